/*
 * Callback that receives CollisionData entries as an array, plus a message.
 */
package com.tencent.v2xlib.listener;

import com.tencent.v2xlib.bean.collision.CollisionData;

public interface CollisionInfoListener {
    void onCollisionData(CollisionData[] data, String message);
}
