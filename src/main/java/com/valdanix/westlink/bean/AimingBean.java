/*
 * Plain holder pairing a name with start and destination latitude-longitude coordinates.
 */
package com.valdanix.westlink.bean;

/**
 * 目标类
 */
public class AimingBean {
    public String name;
    public double startLatitude;
    public double startLongitude;
    public double destLatitude;
    public double destLongitude;
}
