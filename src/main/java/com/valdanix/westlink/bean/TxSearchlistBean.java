package com.valdanix.westlink.bean;

import java.io.Serializable;

/**
 *    desc   : 搜索结果中的一个地点
 */
public class TxSearchlistBean implements Serializable {

    public String id;
    public String title;
    public String address;
    /**
     * 2 subway, 1 and 3 bus, others a plain place.
     */
    public int type;
    /**
     * Distance from the search's centre in metres.
     */
    public int _distance;
    /**
     * TxLocation must be Serializable too, or writing this bean throws.
     */
    public TxLocation location;
}
