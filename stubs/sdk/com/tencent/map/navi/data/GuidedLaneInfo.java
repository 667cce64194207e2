/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * the lanes to take at a junction, which this stand-in has no lane data for.
 */
package com.tencent.map.navi.data;

public class GuidedLaneInfo {
}
