package com.jalletia.devring.db;

import com.jalletia.devring.db.support.ITableManger;
import com.jalletia.devring.other.RingLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * One table through its greenDAO DAO. The writes give true when done, false when the database
 * refused (the error is logged).
 */
public class GreenTableManager<M, K> implements ITableManger {

    private final AbstractDao<M, K> dao;

    public GreenTableManager(AbstractDao<M, K> dao) {
        this.dao = dao;
    }

    /**
     * Queries bypass write(), so their errors reach the caller instead of coming back as false.
     */
    public QueryBuilder<M> queryBuilder() {
        return dao.queryBuilder();
    }

    /**
     * Replaces the row that has the same key or the same unique column.
     */
    public boolean insertOrReplaceOne(M model) {
        return write(() -> dao.insertOrReplace(model));
    }

    public boolean updateOne(M model) {
        return write(() -> dao.update(model));
    }

    public boolean deleteOne(M model) {
        return write(() -> dao.delete(model));
    }

    public boolean deleteAll() {
        return write(dao::deleteAll);
    }

    /**
     * Only RuntimeException is caught, so an Error still propagates. The log line is the table
     * name, a full-width colon, then the message.
     */
    private boolean write(Runnable write) {
        try {
            write.run();
            return true;
        } catch (RuntimeException e) {
            RingLog.e(dao.getTablename() + "：" + e.getMessage());
            return false;
        }
    }
}
