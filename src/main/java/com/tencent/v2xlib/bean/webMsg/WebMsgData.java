/*
 * Bundles one text, one image and one voice message. toString nests each part's own toString, and
 * a part that is null prints as null.
 */
package com.tencent.v2xlib.bean.webMsg;

public class WebMsgData {
    public TxtWebMsg txtMsg;
    public ImgWebMsg imgMsg;
    public VoiWebMsg voiMsg;

    @Override
    public String toString() {
        return getClass().getSimpleName() + "&" + super.hashCode() + "[" +
                "txtMsg=" + txtMsg +
                ", imgMsg=" + imgMsg +
                ", voiMsg=" + voiMsg +
                ", voiMsg=" + voiMsg +
                "]";
    }
}
