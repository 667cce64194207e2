/*
 * Mutable notification record: text, type and level, plus two flags that ask for a speech prompt
 * and an alert prompt. The getters and setters only copy values; toString renders all five fields.
 */
package com.tencent.v2xlib.bean.notify;

public class ColNotifyInfo {

    private String text;         // 通知内容
    private int type;            // 通知种类
    private int level;           // 通知等级
    private boolean needSpeech;  //是否需要语音提示
    private boolean needAlert;   //是否需要弹窗提示

    public int getLevel() {
        return level;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public boolean isNeedAlert() {
        return needAlert;
    }

    public boolean isNeedSpeech() {
        return needSpeech;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNeedAlert(boolean needAlert) {
        this.needAlert = needAlert;
    }

    public void setNeedSpeech(boolean needSpeech) {
        this.needSpeech = needSpeech;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The text is wrapped in single quotes so empty text stays visible; null text prints as
        // 'null'.
        return "ColNotifyInfo{" +
                "text='" + text + '\'' +
                ", type=" + type +
                ", level=" + level +
                ", needSpeech=" + needSpeech +
                ", needAlert=" + needAlert +
                '}';
    }
}
