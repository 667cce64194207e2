/*
 * Starts the on-board unit's service inside this app's package and copies its files out of the
 * APK. The service is started by an explicit component name. Each file in the assets folder is
 * copied byte for byte into the app's private files folder under the same name, overwriting what
 * is there. These calls share no state, so nothing here sets their order.
 */
package app.obu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.nordarix.ilog.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Starts the on-board unit's service (local compute mode) and puts its configuration files, the
 * assets' obu folder, where it reads them.
 */
public class ObuServiceManager {

    private static final String TAG = "ObuServiceManager";
    /**
     * Class name of the service, resolved inside this app's own package.
     */
    public static final String OBU_SERVICE = "com.tencent.cv2x.obu.Cv2xService";

    public static void startObuService(Context context) {
        Intent intent = new Intent();
        // An explicit package and class means only that component can receive the intent.
        intent.setComponent(new ComponentName(context.getPackageName(), OBU_SERVICE));
        context.startService(intent);
    }

    public static void copyObuAssets(Context context) {
        try {
            // A missing or empty assets folder gives no names, so the loop does nothing and no
            // folder is made.
            String[] names = context.getAssets().list("obu");
            File dir = new File(context.getFilesDir(), "obu");
            for (String name : names) {
                // Made inside the loop, so the folder exists only when at least one file is
                // copied.
                dir.mkdirs();
                try (InputStream in = context.getAssets().open("obu/" + name);
                     OutputStream out = new FileOutputStream(new File(dir, name))) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // read returns -1 at the end of the asset, which ends the loop.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            // The first failing file stops the copy; files already written stay in place.
            Logger.error(TAG, "copyObuAssets: " + e.getMessage());
        }
    }
}
