/*
 * Stores, reads back and deletes search history rows through the DevRing greenDAO table manager,
 * and returns them newest first on read. Failures are caught and logged, and each method then
 * returns false or an empty list.
 */
package com.valdanix.westlink.mvp.dbutils;

import com.valdanix.westlink.db.SearchHistory;
import com.valdanix.westlink.db.greendao.SearchHistoryDao;
import com.jalletia.devring.DevRing;
import com.jalletia.devring.db.GreenTableManager;
import com.jalletia.devring.other.RingLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchHistoryUtils {

    public static Boolean insertSearchHistory(String ids, int type, String title, String address, int _distance , String location) {
        Boolean inserted = false;
        try {
            SearchHistory searchHistory = new SearchHistory();
            searchHistory.ids = ids;
            searchHistory.title = title;
            searchHistory.type = type;
            searchHistory.address = address;
            searchHistory._distance = _distance;
            searchHistory.location = location;
            // Timestamp in milliseconds that selectSearchHistory orders by; unlike collections, no
            // composite key is built here.
            searchHistory.update_at = System.currentTimeMillis();
            // The manager's result is returned as is; an exception leaves the default false.
            inserted = ((GreenTableManager) DevRing.tableManager(SearchHistory.class)).insertOrReplaceOne(searchHistory);
        } catch (Exception e) {
            RingLog.e("保存指令异常： " + e.getMessage());
        }
        return inserted;
    }

    public static List<SearchHistory> selectSearchHistory() {
        QueryBuilder queryBuilder;
        List<SearchHistory> searchHistories = new ArrayList<>();
        try {
            queryBuilder = ((GreenTableManager) DevRing.tableManager(SearchHistory.class)).queryBuilder();
            // Largest update_at first, so the latest search heads the list; a failure returns the
            // empty list created above.
            queryBuilder.orderDesc(SearchHistoryDao.Properties.Update_at);
            searchHistories = queryBuilder.list();
        } catch (Exception e) {
            RingLog.e("SearchHistory异常：" + e.getMessage());
        }
        return searchHistories;
    }

    public static Boolean deleteOneSearchHistory(String id) {
        Boolean deletedOne = false;
        try {
            // unique() throws when several rows share this ids; that is caught and reported as
            // false, as is a lookup with no match.
            SearchHistory searchHistory = (SearchHistory) ((GreenTableManager) DevRing.tableManager(SearchHistory.class)).queryBuilder()
                    .where(SearchHistoryDao.Properties.Ids.eq(id)).unique();
            if (searchHistory != null) {
                deletedOne = ((GreenTableManager) DevRing.tableManager(SearchHistory.class)).deleteOne(searchHistory);
            }
        } catch (Exception e) {
            RingLog.e("删除记录userauthorize异常：" + e.getMessage());
        }
        return deletedOne;
    }

    public static Boolean deleteAllSearchHistory() {
        Boolean deletedAll = false;
        try {
            // Clears the whole table; the manager's result is returned, or false if it throws.
            deletedAll = ((GreenTableManager) DevRing.tableManager(SearchHistory.class)).deleteAll();
        } catch (Exception e) {
            RingLog.e("删除记录userauthorize异常：" + e.getMessage());
        }
        return deletedAll;
    }
}
