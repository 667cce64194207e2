/*
 * Single-method callback delivering a ColNotifyInfo notification to the implementer.
 */
package com.tencent.v2xlib.listener;

import com.tencent.v2xlib.bean.notify.ColNotifyInfo;

public interface IColNotifyListener {
    void onColNotify(ColNotifyInfo info);
}
