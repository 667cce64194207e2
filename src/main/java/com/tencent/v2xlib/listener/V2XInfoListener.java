/*
 * Generic callback that pairs delivery of a T with getType, which reports the payload's reflected
 * Type.
 */
package com.tencent.v2xlib.listener;

import java.lang.reflect.Type;

/**
 * V2X信息回调
 */
public interface V2XInfoListener<T> {

    void onV2XInfo(T info);

    Type getType();
}
