package app.net;

import android.text.TextUtils;

import app.locator.Config;

// Returns the server URL without its http:// or https:// scheme
public class ServerAddress {

    public static String stripScheme() {
        // TextUtils.isEmpty covers both null and "", so either yields null; other schemes, or
        // none, pass through unchanged.
        if (!TextUtils.isEmpty(Config.serverUrl))
            if(Config.serverUrl.startsWith("http://"))
                return Config.serverUrl.substring(7);
            else if (Config.serverUrl.startsWith("https://"))
                return Config.serverUrl.substring(8);
            else
                return Config.serverUrl;
        else
            return null;
    }
}
