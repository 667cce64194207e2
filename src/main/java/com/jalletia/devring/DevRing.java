package com.jalletia.devring;

import android.app.Application;

import androidx.collection.SimpleArrayMap;

import com.jalletia.devring.bus.support.IBusManager;
import com.jalletia.devring.db.GreenTableManager;
import com.jalletia.devring.db.support.ITableManger;
import com.jalletia.devring.di.component.DaggerRingComponent;
import com.jalletia.devring.di.component.RingComponent;
import com.jalletia.devring.http.HttpManager;
import com.jalletia.devring.image.support.IImageManager;
import com.jalletia.devring.other.PermissionManager;
import com.jalletia.devring.other.toast.RingToast;

import org.greenrobot.greendao.AbstractDaoSession;

/**
 * The framework's entry: init at the application's start builds the component that holds the
 * managers, then hands them out.
 */
public class DevRing {

    /**
     * Null until init, and every getter below needs it, so calling one before init throws a
     * NullPointerException.
     */
    private static RingComponent ringComponent;
    private static AbstractDaoSession daoSession;

    /**
     * Builds the component, registers the activity life callback (which follows the fragments too)
     * and keeps the app's database session for {@link #tableManager}.
     */
    public static void init(Application app, AbstractDaoSession session) {
        // The component is built first because the lifecycle callback registered below comes from
        // it.
        ringComponent = DaggerRingComponent.builder().application(app).build();
        daoSession = session;
        RingToast.init(app);
        app.registerActivityLifecycleCallbacks(ringComponent.activityLifeCallback());
    }

    public static RingComponent ringComponent() {
        return ringComponent;
    }

    public static Application application() {
        return ringComponent.application();
    }

    public static HttpManager httpManager() {
        return ringComponent.httpManager();
    }

    public static IImageManager imageManager() {
        return ringComponent.imageManager();
    }

    public static IBusManager busManager() {
        return ringComponent.busManager();
    }

    public static PermissionManager permissionManager() {
        return ringComponent.permissionManager();
    }

    /**
     * The manager of the entity's table, made on first use from the session's DAO for that class.
     */
    public static ITableManger tableManager(Class<?> entityClass) {
        SimpleArrayMap<Object, ITableManger> tables = ringComponent.mapTableManager();
        // Keyed by entity class, so later calls for the same class return the same manager.
        ITableManger table = tables.get(entityClass);
        if (table == null) {
            // Uses the session handed to init; before init, daoSession is null.
            table = new GreenTableManager<>(daoSession.getDao(entityClass));
            tables.put(entityClass, table);
        }
        return table;
    }
}
