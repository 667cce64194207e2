package com.valdanix.westlink.bean;

/**
 *    desc   : 收藏夹中的一个地点
 */
public class TxMyCollectionBean {

    public String id;
    public String title;
    public String address;
    /**
     * 2 subway, 1 and 3 bus, others a plain place; in a "location_route" event it carries the
     * route screen's request code instead.
     */
    public int type;
    public int _distance;
    public TxLocation location;
    /**
     * How the row is drawn: 2 editing and unchecked, 3 all checked, 4 all unchecked, others not
     * editing.
     */
    public int select;
}
