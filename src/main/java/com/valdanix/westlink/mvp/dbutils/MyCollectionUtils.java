/*
 * Saves, finds, updates and removes MyCollection rows through the DevRing greenDAO table manager.
 * Single entries are looked up by ids_unique, which is the ids string with location_type appended,
 * so insert, the single lookup and the keyed delete must build it the same way. Every method
 * catches exceptions, logs them and returns a fallback instead: null, an empty list or false.
 */
package com.valdanix.westlink.mvp.dbutils;

import com.valdanix.westlink.db.MyCollection;
import com.valdanix.westlink.db.greendao.MyCollectionDao;
import com.jalletia.devring.DevRing;
import com.jalletia.devring.db.GreenTableManager;
import com.jalletia.devring.other.RingLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MyCollectionUtils {

    /**
     * @param ids  标识
     * @param type 类型
     * @param _distance 搜索点距我的距离
     * @return 保存成功的收藏，失败为null
     */
    public static MyCollection insertMyCollection(String ids, int type, String title, String address, int _distance , int location_type, int collection_type ,String location) {
        MyCollection saved = null;
        try {
            MyCollection myCollection = new MyCollection();
            myCollection.ids = ids;
            myCollection.title = title;
            myCollection.type = type;
            myCollection.address = address;
            myCollection._distance = _distance;
            myCollection.location = location;
            myCollection.location_type = location_type;
            myCollection.collection_type = collection_type;
            // Composite key read back by selectOneMyCollection and deleteOneMyCollection; for ids
            // "abc" and location_type 2 it is "abc2".
            myCollection.ids_unique = ids + location_type;
            // Save time in milliseconds; selectMyCollection() sorts on it, newest first.
            myCollection.update_at = System.currentTimeMillis();
            // The entity is returned only when the manager reports success; a false result or an
            // exception gives null.
            boolean insert = ((GreenTableManager) DevRing.tableManager(MyCollection.class)).insertOrReplaceOne(myCollection);
            if (insert) {
                saved = myCollection;
            }
        } catch (Exception e) {
            RingLog.e("保存指令异常： " + e.getMessage());
        }
        return saved;
    }

    public static List<MyCollection> selectMyCollection(String ids) {
        List<MyCollection> list = new ArrayList<>();
        try {
            // Matches on ids alone, so one ids saved under several location types returns all of
            // them; on failure the empty list created above is returned.
            list = ((GreenTableManager) DevRing.tableManager(MyCollection.class)).queryBuilder()
                    .where(MyCollectionDao.Properties.Ids.eq(ids)).list();
        } catch (Exception e) {
            RingLog.e("异常：" + e.getMessage());
        }
        return list;
    }

    public static MyCollection selectOneMyCollection(int location_type, String ids) {
        MyCollection collection = null;
        try {
            // Uses the same concatenation as insertMyCollection. No match yields null, and any
            // failure, including more than one matching row from unique(), is caught and also
            // yields null.
            collection = (MyCollection) ((GreenTableManager) DevRing.tableManager(MyCollection.class)).queryBuilder()
                    .where(MyCollectionDao.Properties.Ids_unique.eq(ids + location_type)).unique();
        } catch (Exception e) {
            RingLog.e("异常：" + e.getMessage());
        }
        return collection;
    }

    public static MyCollection selectEqOneMyCollection(int collection_type) {
        MyCollection collection = null;
        try {
            // The argument is compared against collection_type. unique() throws if
            // more than one row matches, and that is caught and returned as null.
            collection = (MyCollection) ((GreenTableManager) DevRing.tableManager(MyCollection.class)).queryBuilder()
                    .where(MyCollectionDao.Properties.Collection_type.eq(collection_type)).unique();
        } catch (Exception e) {
            RingLog.e("异常：" + e.getMessage());
        }
        return collection;
    }

    public static List<MyCollection> selectMyCollection() {
        QueryBuilder queryBuilder;
        List<MyCollection> myCollection = new ArrayList<>();
        try {
            queryBuilder = ((GreenTableManager) DevRing.tableManager(MyCollection.class)).queryBuilder();
            // Rows with the largest update_at come first; a failure returns the empty list created
            // above.
            queryBuilder.orderDesc(MyCollectionDao.Properties.Update_at);
            myCollection = queryBuilder.list();
        } catch (Exception e) {
            RingLog.e("SearchHistory异常：" + e.getMessage());
        }
        return myCollection;
    }


    public static Boolean updateOneMyCollection(MyCollection collection) {
        Boolean updated = false;
        try {
            // Writes the given entity back through the manager; the result is false when the
            // manager reports failure or throws.
            updated = ((GreenTableManager) DevRing.tableManager(MyCollection.class)).updateOne(collection);
        } catch (Exception e) {
            RingLog.e("异常：" + e.getMessage());
        }
        return updated;
    }

    public static Boolean deleteOneMyCollection(int location_type, String ids) {
        Boolean deleted = false;

        try {
            // The row is looked up first because deleteOne takes the entity; a key with no match
            // leaves the result false.
            MyCollection collection = (MyCollection) ((GreenTableManager) DevRing.tableManager(MyCollection.class)).queryBuilder()
                    .where(MyCollectionDao.Properties.Ids_unique.eq(ids + location_type)).unique();
            if (collection != null) {
                deleted = ((GreenTableManager) DevRing.tableManager(MyCollection.class)).deleteOne(collection);
            }
            // Logs the outcome, true or false, at error level.
            RingLog.e("删除收藏："+deleted);
        } catch (Exception e) {
            RingLog.e("异常：" + e.getMessage());
        }
        return deleted;
    }
    public static Boolean deleteOneMyCollection(MyCollection item) {
        Boolean deleted = false;

        try {
            // A null item skips the delete and returns false.
            if (item != null) {
                deleted = ((GreenTableManager) DevRing.tableManager(MyCollection.class)).deleteOne(item);
            }
            RingLog.e("删除收藏："+ deleted);
        } catch (Exception e) {
            RingLog.e("异常：" + e.getMessage());
        }
        return deleted;
    }
}
