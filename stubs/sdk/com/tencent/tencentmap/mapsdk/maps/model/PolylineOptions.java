/*
 * Stand-in for the Tencent map SDK (a renderer that no registry serves): what a line is made of -
 * its points, width, arrow, the colour from each point on, and the texts written along it.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width;
    private boolean arrow;
    private int[] colors;
    private int[] colorIndexes;
    private float zIndex;
    private Text text;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions arrow(boolean arrow) {
        this.arrow = arrow;
        return this;
    }

    public PolylineOptions colors(int[] colors, int[] indexes) {
        this.colors = colors;
        this.colorIndexes = indexes;
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions text(Text text) {
        this.text = text;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public boolean isArrow() {
        return arrow;
    }

    public int[] getColors() {
        return colors;
    }

    public int[] getColorIndexes() {
        return colorIndexes;
    }

    public float getZIndex() {
        return zIndex;
    }

    public Text getText() {
        return text;
    }

    /** A text written along the points from startIndex to endIndex. */
    public static class SegmentText {
        private final int startIndex;
        private final int endIndex;
        private final String text;

        public SegmentText(int startIndex, int endIndex, String text) {
            this.startIndex = startIndex;
            this.endIndex = endIndex;
            this.text = text;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public int getEndIndex() {
            return endIndex;
        }

        public String getText() {
            return text;
        }
    }

    public enum TextPriority {
        NORMAL, HIGH
    }

    public static class Text {
        private final List<SegmentText> segmentTexts;
        private TextPriority priority = TextPriority.NORMAL;
        private float textSize;
        private int textColor;

        Text(List<SegmentText> segmentTexts) {
            this.segmentTexts = segmentTexts;
        }

        public void setPriority(TextPriority priority) {
            this.priority = priority;
        }

        public void setTextSize(float textSize) {
            this.textSize = textSize;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public List<SegmentText> getSegmentTexts() {
            return segmentTexts;
        }

        public TextPriority getPriority() {
            return priority;
        }

        public float getTextSize() {
            return textSize;
        }

        public int getTextColor() {
            return textColor;
        }

        public static class Builder {
            private final List<SegmentText> segmentTexts;

            public Builder(List<SegmentText> segmentTexts) {
                this.segmentTexts = segmentTexts;
            }

            public Text build() {
                return new Text(segmentTexts);
            }
        }
    }
}
