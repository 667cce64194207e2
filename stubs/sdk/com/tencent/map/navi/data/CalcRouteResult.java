/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * the result of a route calculation, which this stand-in reports through onRouteSearchSuccess and onRouteSearchFailure instead.
 */
package com.tencent.map.navi.data;

public class CalcRouteResult {
}
