/*
 * Stand-in for the Tencent map SDK (a renderer that no registry serves): what a line is made of.
 * Nothing is drawn, so of its points, width, arrow, colours and texts only the text object is kept,
 * for the app to style.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public class PolylineOptions {
    private Text text;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions arrow(boolean arrow) {
        return this;
    }

    public PolylineOptions colors(int[] colors, int[] indexes) {
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        return this;
    }

    public PolylineOptions text(Text text) {
        this.text = text;
        return this;
    }

    public Text getText() {
        return text;
    }

    /** A text written along the points from startIndex to endIndex. */
    public static class SegmentText {

        /**
         * The SDK writes this text along the line; here the arguments are dropped.
         */
        public SegmentText(int startIndex, int endIndex, String text) {
        }
    }

    public enum TextPriority {
        NORMAL, HIGH
    }

    public static class Text {

        public void setPriority(TextPriority priority) {
        }

        public void setTextSize(float textSize) {
        }

        public void setTextColor(int textColor) {
        }

        public static class Builder {

            public Builder(List<SegmentText> segmentTexts) {
            }

            public Text build() {
                return new Text();
            }
        }
    }
}
