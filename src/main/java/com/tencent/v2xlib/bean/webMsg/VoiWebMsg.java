/*
 * Voice prompt message. resType picks the prompt kind from the codes listed on it, support is a
 * plain flag, and voiUrl locates the audio. The fields are public and also have getters and
 * setters.
 */
package com.tencent.v2xlib.bean.webMsg;

public class VoiWebMsg {
    //1 : 警前提示音 2: 盲区预警提示音 3: 动态预警提示音 4[区别于动态预警提示音]：ETC缴费 5:联网支付反馈报文（包括ETC、微信支付、闪付） 6: 预警提示音
    public int resType;

    public boolean support;

    public String voiUrl;

    public int getResType() {
        return resType;
    }

    public String getVoiUrl() {
        return voiUrl;
    }

    public boolean isSupport() {
        return support;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }

    public void setVoiUrl(String voiUrl) {
        this.voiUrl = voiUrl;
    }
}
