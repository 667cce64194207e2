/*
 * Stand-in for the WeChat OpenSDK (a sign-in service no registry serves): a request sent to WeChat.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
