/*
 * Gson type token for reading a CollisionData array; the constructor's argument is not kept.
 */
package app.v2x.net;

import com.google.gson.reflect.TypeToken;
import com.tencent.v2xlib.bean.collision.CollisionData;

public class CollisionDataTypeToken extends TypeToken<CollisionData[]> {

    public CollisionDataTypeToken(CloudWebSocketListener cloudWebSocketListener) {
    }
}
