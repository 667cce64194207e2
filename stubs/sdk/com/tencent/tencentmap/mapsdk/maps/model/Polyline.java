/*
 * Stand-in for the Tencent map SDK (a renderer that no registry serves): a line the app added;
 * TencentMap lists it until it is removed.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class Polyline {
    private final PolylineOptions options;
    private boolean removed;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public PolylineOptions.Text getText() {
        return options.getText();
    }

    public void setText(PolylineOptions.Text text) {
        options.text(text);
    }

    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
