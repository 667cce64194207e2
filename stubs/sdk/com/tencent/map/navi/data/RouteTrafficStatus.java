/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * live traffic along a route, which this stand-in has no feed for.
 */
package com.tencent.map.navi.data;

public class RouteTrafficStatus {
}
