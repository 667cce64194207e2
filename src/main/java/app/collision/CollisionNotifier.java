/*
 * Holds the throttling and de-duplication state for collision alerts. dispatchNotify marks a
 * ColNotifyInfo as alerting with the given type and level, records the send time and hands the
 * info to the listener, which must be assigned before the first call. isNotifyDue checks that time
 * against the shared minimum interval, and the two isSame methods compare each input with the one
 * passed on the previous call.
 */
package app.collision;

import android.content.Context;
import android.text.TextUtils;

import com.nordarix.ilog.Logger;
import com.tencent.v2xlib.bean.around.ObjectInfo;
import com.tencent.v2xlib.bean.collision.CollisionData;
import com.tencent.v2xlib.bean.notify.ColNotifyInfo;
import com.tencent.v2xlib.listener.IColNotifyListener;

import app.util.ActivityTracker;

public class CollisionNotifier {

    /**
     * 最小通知间隔（毫秒）
     */
    public static int notifyIntervalMs = 1000;

    public long lastNotifyTime;

    public ObjectInfo lastObject;
    public CollisionData lastCollision;

    public IColNotifyListener listener;

    public Context context;

    public CollisionNotifier() {
        context = ActivityTracker.getContext();
    }

    /**
     * 分发碰撞消息
     */
    public final void dispatchNotify(ColNotifyInfo colNotifyInfo, int type, int level) {
        colNotifyInfo.setNeedAlert(true);
        colNotifyInfo.setType(type);
        colNotifyInfo.setLevel(level);

        // Stamped before the listener runs, so isNotifyDue measures from the start of this
        // dispatch.
        lastNotifyTime = System.currentTimeMillis();
        Logger.debug("NotifyProcessImpl", "onColNotify: " + colNotifyInfo.toString());

        listener.onColNotify(colNotifyInfo);
    }

    public final boolean isNotifyDue() {
        // lastNotifyTime starts at 0, so the first check is due; with the default 1000 ms, a check
        // 999 ms after a dispatch returns false.
        return System.currentTimeMillis() - lastNotifyTime >= notifyIntervalMs;
    }

    public final boolean isSameObject(ObjectInfo object) {
        boolean same = lastObject != null && object != null
                && TextUtils.equals(lastObject.getSid(), object.getSid())
                && lastObject.getCollision().getColtype() == object.getCollision().getColtype();
        // Stored even on a mismatch or null, so each call compares against the immediately
        // preceding argument, and a null breaks the chain.
        lastObject = object;
        return same;
    }

    public final boolean isSameCollision(CollisionData collision) {
        boolean same = lastCollision != null && collision != null
                && lastCollision.coltype == collision.coltype
                && lastCollision.objtype == collision.objtype;
        lastCollision = collision;
        return same;
    }


}
