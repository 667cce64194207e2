package com.valdanix.westlink.bean;

import com.tencent.v2xlib.bean.wx.WxUserInfoBean;

/**
 * The WeChat user the app logs in with: the SDK's third-party user bean under the app's name.
 */
public class ThirdpartyInfoEntity extends WxUserInfoBean {
}
