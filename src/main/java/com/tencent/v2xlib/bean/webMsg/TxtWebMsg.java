/*
 * Text message whose txtNum tells whether texts holds one line or two parts. toString prints the
 * array's elements, or null when texts is unset.
 */
package com.tencent.v2xlib.bean.webMsg;

import java.util.Arrays;

public class TxtWebMsg {
    public int txtNum; //1 : single text; 2 :speed1 + speed2
    public String[] texts;// '今天天气好，适合起早床'{"限速", "100KM/H"]

    @Override
    public String toString() {
        return getClass().getSimpleName() + "&" + super.hashCode() + "[" +
                "txtNum=" + txtNum +
                ", texts=" + Arrays.toString(texts) +
                "]";
    }
}
