/*
 * Gson type token for reading a TrafficLightData; the constructor's argument is not kept.
 */
package app.v2x.net;

import com.google.gson.reflect.TypeToken;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightData;

public class TrafficLightDataTypeToken extends TypeToken<TrafficLightData> {

    public TrafficLightDataTypeToken(CloudWebSocketListener webSocketListener) {
    }
}
