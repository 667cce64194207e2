/*
 * Supplies Gson the generic type V2XEvent<String>; the constructor ignores its listener argument.
 */
package app.v2x.net;

import com.google.gson.reflect.TypeToken;
import com.tencent.v2xlib.bean.V2XEvent;

public class V2XEventStringToken extends TypeToken<V2XEvent<String>> {
    public V2XEventStringToken(CloudWebSocketListener listener) {}
}
