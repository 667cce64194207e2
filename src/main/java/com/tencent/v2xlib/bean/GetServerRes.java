/*
 * Describes one host with several port numbers and builds address strings from them. The two URL
 * getters prefix a scheme; getWsUrl returns host and port only.
 */
package com.tencent.v2xlib.bean;

import android.text.TextUtils;

public class GetServerRes {
    public String Host;
    public int HttpPort;
    public int HttpsPort;
    public int QuicPort;
    public int LongQuicPort;
    public int WebSocketPort;
    public String getHttpUrl() {
        return String.format("http://%s:%d", Host, HttpPort);
    }
    public String getHttpsUrl() {
        return String.format("https://%s:%d", Host, HttpsPort);
    }
    public String getWsUrl() {
        // Joins Host and HttpsPort with no scheme, e.g. host h with HttpsPort 8443 gives "h:8443".
        return String.format("%s:%d", Host, HttpsPort);
    }

    /**
     * The same reference is equal at once and null never is. Otherwise all five ports and Host
     * must match, and TextUtils.equals counts two null hosts as equal.
     */
    public boolean equals(GetServerRes other) {
        if (this == other) {
            return  true;
        }

        if (other == null) {
            return false;
        }

        if (HttpPort != other.HttpPort ||
            HttpsPort != other.HttpsPort ||
            QuicPort != other.QuicPort ||
            LongQuicPort != other.LongQuicPort ||
            WebSocketPort != other.WebSocketPort ||
            ! TextUtils.equals(Host, other.Host)) {
            return false;
        } else {
            return true;
        }
    }
}
