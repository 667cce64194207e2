/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * a sentence navigation wants spoken.
 */
package com.tencent.map.navi.data;

public class NaviTts {
    private final String text;

    public NaviTts(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
