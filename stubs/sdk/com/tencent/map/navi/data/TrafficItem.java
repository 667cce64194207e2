/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * the traffic (0 smooth, 1 slow, 2 jammed, ...) on the route points fromIndex to toIndex.
 */
package com.tencent.map.navi.data;

public class TrafficItem {
    private int fromIndex;
    private int toIndex;
    private int traffic;

    public int getFromIndex() {
        return fromIndex;
    }

    public void setFromIndex(int fromIndex) {
        this.fromIndex = fromIndex;
    }

    public int getToIndex() {
        return toIndex;
    }

    public void setToIndex(int toIndex) {
        this.toIndex = toIndex;
    }

    public int getTraffic() {
        return traffic;
    }

    public void setTraffic(int traffic) {
        this.traffic = traffic;
    }
}
