/*
 * Route model with start and destination points, a traffic light count and an ordered list of
 * roads, each holding distance, exit action, name, endpoints and its own sub-roads with name and
 * endpoints.
 */
package com.valdanix.westlink.bean;

import java.io.Serializable;
import java.util.List;

public class Navigation {

    public Location startPoint;
    public Location destPoint;
    public int trafficLightNum;
    public List<Road> roads;

    public static class Road implements Serializable{
        public int distance;
        public String exitAction;
        public String name;
        public Location startPoint;
        public Location endPoint;

        public List<SubRoad> subRoads;
    }

    public static class SubRoad implements Serializable{
        public String name;
        public Location startPoint;
        public Location endPoint;
    }

    public static class Location implements Serializable{
        public double latitude = 0.0;
        public double longitude;
        /**
         * The constructor does not set this, so it stays 0.0 unless assigned.
         */
        public double altitude;

        public Location(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
