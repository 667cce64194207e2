/*
 * Builds one DAO per table from the master's configurations, each with its own identity cache of
 * the chosen scope, and registers it under its entity class.
 */
package com.valdanix.westlink.db.greendao;

import com.valdanix.westlink.db.MyCollection;
import com.valdanix.westlink.db.SearchHistory;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of the app's tables; DevRing finds each by its entity class.
 */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The config is cloned so this session's identity scope is kept apart from other
        // sessions'; if the master did not register the DAO, get returns null and this throws.
        DaoConfig myCollectionDaoConfig = daoConfigMap.get(MyCollectionDao.class).clone();
        myCollectionDaoConfig.initIdentityScope(type);
        registerDao(MyCollection.class, new MyCollectionDao(myCollectionDaoConfig, this));

        DaoConfig searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);
        registerDao(SearchHistory.class, new SearchHistoryDao(searchHistoryDaoConfig, this));
    }
}
