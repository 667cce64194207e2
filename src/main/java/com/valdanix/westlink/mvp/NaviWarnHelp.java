/*
 * Translates an incoming warning type code into the app's own code through a fixed chain of
 * equality checks; codes without a mapping pass through unchanged.
 */
package com.valdanix.westlink.mvp;

public class NaviWarnHelp {//实现对应应用健警告的逻辑
    // 将告警类型转换为应用内的告警类型，未匹配的原样返回
    public static int setHighSpeedAppWarmType(int warmType) {
        // Each branch swaps one exact code for another, so 13001 returns 10401, while a code such
        // as 13002, which matches no branch, is returned as given.
        if (warmType == 13001) {
            warmType = 10401;
        } else if (warmType == 43001) {
            warmType = 40401;
        } else if (warmType == 13101) {
            warmType = 10301;
        } else if (warmType == 13201) {
            warmType = 11901;
        } else if (warmType == 13301) {
            warmType = 10107;
        } else if (warmType == 43301) {
            warmType = 40101;
        } else if (warmType == 13401) {
            warmType = 10201;
        } else if (warmType == 43401) {
            warmType = 40201;
        } else if (warmType == 13506) {
            warmType = 11406;
        } else if (warmType == 13508) {
            warmType = 11408;
        } else if (warmType == 450001) {
            warmType = 210101;
        } else if (warmType == 470001) {
            warmType = 200101;
        } else if (warmType == 550001) {
            warmType = 440001;
        } else if (warmType == 560001) {
            warmType = 110001;
        } else if (warmType == 620101) {
            warmType = 220101;
        } else if (warmType == 630001) {
            warmType = 310001;
        } else if (warmType == 460001) {
            warmType = 100101;
        } else if (warmType == 500001) {
            warmType = 90101;
        } else if (warmType == 510001) {
            warmType = 300001;
        } else if (warmType == 580001) {
            warmType = 180001;
        } else if (warmType == 520001) {
            warmType = 150101;
        }
        // At most one branch fires, since the chain is else-if and the value is reassigned once.
        return warmType;
    }

}
