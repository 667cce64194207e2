/*
 * Serializable holder of two public float fields, lat and lng.
 */
package com.valdanix.westlink.bean;

import java.io.Serializable;

public class TxLocation implements Serializable {
   public float lat;
    public float lng;
}
