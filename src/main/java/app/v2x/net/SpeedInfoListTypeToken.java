/*
 * Gson type token for reading a List of SpeedInfo; the constructor's argument is not kept.
 */
package app.v2x.net;

import com.google.gson.reflect.TypeToken;
import com.tencent.v2xlib.bean.lane.SpeedInfo;

import java.util.List;

public class SpeedInfoListTypeToken extends TypeToken<List<SpeedInfo>> {

    public SpeedInfoListTypeToken(CloudWebSocketListener cloudWebSocketListener) {
    }
}
