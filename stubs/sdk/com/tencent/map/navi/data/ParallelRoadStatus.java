/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * whether a parallel road (main or side road) is near, which this stand-in has no road data for.
 */
package com.tencent.map.navi.data;

public class ParallelRoadStatus {
}
