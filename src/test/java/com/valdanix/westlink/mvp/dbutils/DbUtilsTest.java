/*
 * Exercises MyCollectionUtils and SearchHistoryUtils against the app's SQLite database under
 * Robolectric: rows are inserted, read back by ids and type, updated and deleted. One update is
 * checked by opening westlink.db directly with SQL. The delete calls report whether a row was
 * removed, so a second delete of the same row gives false.
 */
package com.valdanix.westlink.mvp.dbutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valdanix.westlink.db.MyCollection;
import com.valdanix.westlink.db.SearchHistory;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Favourites and search history stored in the app's SQLite database.
 */
@RunWith(RobolectricTestRunner.class)
public class DbUtilsTest {

    private static final String LOCATION = "{\"lat\":23.1,\"lng\":113.4}";

    @Test
    public void collectionsAreStoredFoundUpdatedAndDeleted() {
        assertNotNull(MyCollectionUtils.insertMyCollection("p1", 0, "家", "天河路", 100, 0, 1, LOCATION));
        // Same ids and location type: replaces the row.
        MyCollectionUtils.insertMyCollection("p1", 0, "新家", "天河路", 100, 0, 1, LOCATION);
        MyCollectionUtils.insertMyCollection("p2", 1, "公司", "珠江路", 200, 2, 2, LOCATION);

        // After the replace, one p1 row remains and it carries the newer title 新家.
        assertEquals(1, MyCollectionUtils.selectMyCollection("p1").size());
        assertEquals("新家", MyCollectionUtils.selectOneMyCollection(0, "p1").title);
        assertEquals(2, MyCollectionUtils.selectMyCollection().size());
        // Looks up by the last number passed to insert, 2 for p2; the second test shows that two
        // rows sharing that number give null.
        MyCollection company = MyCollectionUtils.selectEqOneMyCollection(2);
        assertEquals("公司", company.title);

        company.setLocation_type(3);
        assertTrue(MyCollectionUtils.updateOneMyCollection(company));
        // Reads the column straight from westlink.db, so the update is proven to reach the
        // database and not just the object.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("westlink.db").getPath(), null, 0);
        try (Cursor cursor = db.rawQuery("SELECT LOCATION_TYPE FROM MY_COLLECTION WHERE IDS = ?", new String[]{"p2"})) {
            assertTrue(cursor.moveToFirst());
            assertEquals(3, cursor.getInt(0));
        }
        db.close();

        assertTrue(MyCollectionUtils.deleteOneMyCollection(0, "p1"));
        // The row is already gone, so the second delete returns false.
        assertFalse(MyCollectionUtils.deleteOneMyCollection(0, "p1"));
        assertTrue(MyCollectionUtils.deleteOneMyCollection(company));
        assertTrue(MyCollectionUtils.selectMyCollection().isEmpty());
    }

    @Test
    public void twoCollectionsOfOneTypeGiveNoneForThatType() {
        MyCollectionUtils.insertMyCollection("p1", 0, "家", "天河路", 100, 0, 1, LOCATION);
        MyCollectionUtils.insertMyCollection("p2", 0, "家", "珠江路", 100, 0, 1, LOCATION);
        // Both rows were inserted with 1 as the last number, so the single-row lookup returns null
        // rather than picking one.
        assertNull(MyCollectionUtils.selectEqOneMyCollection(1));
    }

    @Test
    public void historyIsNewestFirstAndDeletedOneOrAll() throws Exception {
        assertTrue(SearchHistoryUtils.insertSearchHistory("p1", 0, "公园", "天河路", 100, LOCATION));
        // The short sleeps give each insert a later time, so the newest-first order does not rest
        // on equal times.
        Thread.sleep(5);
        assertTrue(SearchHistoryUtils.insertSearchHistory("p2", 0, "车站", "天河路", 300, LOCATION));
        Thread.sleep(5);
        // Picking p1 again replaces its row and puts it first.
        assertTrue(SearchHistoryUtils.insertSearchHistory("p1", 0, "公园", "天河路", 100, LOCATION));

        List<SearchHistory> history = SearchHistoryUtils.selectSearchHistory();
        assertEquals(2, history.size());
        assertEquals("p1", history.get(0).ids);

        assertTrue(SearchHistoryUtils.deleteOneSearchHistory("p2"));
        assertFalse(SearchHistoryUtils.deleteOneSearchHistory("p2"));
        // Returns true here with only p1 left, and the table is then empty.
        assertTrue(SearchHistoryUtils.deleteAllSearchHistory());
        assertTrue(SearchHistoryUtils.selectSearchHistory().isEmpty());
    }
}
