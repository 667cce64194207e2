/*
 * Ticket request record: position, heading, identity, token, a type code and a mark. The two
 * constructors differ in what they fill, so defaults depend on which one is used.
 */
package com.tencent.v2xlib.bean.ticket;

public class TicketInfo {

    private double lat;         //纬度
    private double lng;         //经度
    private double ele;         //海拔
    private String token;
    private String open_id;
    private int ws_type;
    private double heading;
    private String type_id;
    private String mark;
    private String remark;

    /**
     * Only the open id is set; lat, lng, ele, heading and ws_type stay 0 and the other strings
     * stay null.
     */
    public TicketInfo(String open_id){
        this.open_id = open_id;
    }

    /**
     * Parameter order is lat, lng, heading, then the ids and mark, then token; mark is copied into
     * both mark and remark.
     */
    public TicketInfo(double lat, double lng, double heading, String open_id, String type_id, String mark, String token) {
        // Elevation is not a parameter, so it always starts at 0.0 here; setEle changes it.
        this.ele = 0.0;
        // ws_type starts at 1 with this constructor but stays 0 with the open-id-only one.
        this.ws_type = 1;
        this.lat = lat;
        this.lng = lng;
        this.heading = heading;
        this.open_id = open_id;
        this.type_id = type_id;
        this.mark = mark;
        // remark has no getter or setter, so it keeps this constructor's mark even after setMark
        // changes mark.
        this.remark = mark;
        this.token = token;
    }

    public double getEle() {
        return ele;
    }

    public double getHeading() {
        return heading;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getMark() {
        return mark;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getToken() {
        return token;
    }

    public String getType_id() {
        return type_id;
    }

    public int getWs_type() {
        return ws_type;
    }

    public void setEle(double ele) {
        this.ele = ele;
    }

    public void setHeading(double heading) {
        this.heading = heading;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setWs_type(int ws_type) {
        this.ws_type = ws_type;
    }

}
