/*
 * Gson type token for reading a WebMsgData; the constructor's argument is not kept.
 */
package app.v2x.net;

import com.google.gson.reflect.TypeToken;
import com.tencent.v2xlib.bean.webMsg.WebMsgData;

public class WebMsgDataTypeToken extends TypeToken<WebMsgData> {

    public WebMsgDataTypeToken(CloudWebSocketListener cloudWebSocketListener) {
    }
}
