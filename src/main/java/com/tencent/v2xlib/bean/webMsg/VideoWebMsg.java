/*
 * Video message holding a list of URLs and a list of VideoInfo entries, each with a distance, a
 * latitude and a longitude. Every setter stores the list reference it is given, and every getter
 * returns that same reference.
 */
package com.tencent.v2xlib.bean.webMsg;

import java.util.List;

public class VideoWebMsg {

    private List<String> urls;
    private List<VideoInfo> videos;

    public List<String> getUrls() {
        return urls;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public void setVideos(List<VideoInfo> videos) {
        this.videos = videos;
    }

    /**
     * The fields are boxed Double, so a value that was never set stays null and toString prints
     * "null" for it. Unboxing such a getter result into a primitive double throws
     * NullPointerException.
     */
    public static class VideoInfo{
        private Double dist;

        private Double lat;

        private Double lng;

        public Double getDist() {
            return dist;
        }

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }

        public void setDist(Double dist) {
            this.dist = dist;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        @Override
        public String toString() {
            return "VideoInfo{" +
                    "dist=" + dist +
                    ", lat=" + lat +
                    ", lng=" + lng +
                    '}';
        }
    }
}
