/*
 * Gson type token for reading a TrafficLightStruct object; the constructor's argument is not kept.
 */
package app.v2x.net;

import com.google.gson.reflect.TypeToken;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightStruct;

public class TrafficLightStructTypeToken extends TypeToken<TrafficLightStruct> {

    public TrafficLightStructTypeToken(CloudWebSocketListener webSocketListener) {
    }
}
