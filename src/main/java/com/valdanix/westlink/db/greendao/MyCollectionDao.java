/*
 * Maps MyCollection objects to rows of MY_COLLECTION and back for greenDAO. createTable fixes the
 * column order; bindValues writes an entity's fields in that order for inserts and updates, and
 * readEntity reads a cursor row back by the same positions, so the Properties ordinals, the SQL
 * columns, the bind indexes and the cursor offsets must all change together. The _id key is the
 * entity's id, assigned by SQLite on insert and copied back in updateKeyAfterInsert.
 */
package com.valdanix.westlink.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdanix.westlink.db.MyCollection;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MY_COLLECTION".
 */
public class MyCollectionDao extends AbstractDao<MyCollection, Long> {

    public static final String TABLENAME = "MY_COLLECTION";

    /**
     * Properties of entity MyCollection.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position: offset + ordinal when reading, ordinal + 1 as the
         * bind index when writing.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ids = new Property(1, String.class, "ids", false, "IDS");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property _distance = new Property(5, int.class, "_distance", false, "_DISTANCE");
        public final static Property Location = new Property(6, String.class, "location", false, "LOCATION");
        public final static Property Location_type = new Property(7, int.class, "location_type", false, "LOCATION_TYPE");
        public final static Property Collection_type = new Property(8, int.class, "collection_type", false, "COLLECTION_TYPE");
        public final static Property Ids_unique = new Property(9, String.class, "ids_unique", false, "IDS_UNIQUE");
        public final static Property Update_at = new Property(10, long.class, "update_at", false, "UPDATE_AT");
    }

    public MyCollectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists fails; OpenHelper.onCreate
        // passes false because it runs only on a fresh database.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // IDS_UNIQUE is UNIQUE but nullable, and SQLite lets several rows hold NULL there, so only
        // rows with a value are kept distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_COLLECTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IDS\" TEXT," + // 1: ids
                "\"TITLE\" TEXT," + // 2: title
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"ADDRESS\" TEXT," + // 4: address
                "\"_DISTANCE\" INTEGER NOT NULL ," + // 5: _distance
                "\"LOCATION\" TEXT," + // 6: location
                "\"LOCATION_TYPE\" INTEGER NOT NULL ," + // 7: location_type
                "\"COLLECTION_TYPE\" INTEGER NOT NULL ," + // 8: collection_type
                "\"IDS_UNIQUE\" TEXT UNIQUE ," + // 9: ids_unique
                "\"UPDATE_AT\" INTEGER NOT NULL );"); // 10: update_at
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyCollection entity) {
        // Clearing first matters because the statement is reused: a null field skips its bind and
        // must end up NULL, not the previous entity's value.
        stmt.clearBindings();
        // A null id leaves _id unbound, so SQLite picks the next AUTOINCREMENT value on insert.
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.ids != null) {
            stmt.bindString(2, entity.ids);
        }
        if (entity.title != null) {
            stmt.bindString(3, entity.title);
        }
        // Primitive fields are always bound; their columns are NOT NULL, and an unset int is
        // stored as 0.
        stmt.bindLong(4, entity.type);
        if (entity.address != null) {
            stmt.bindString(5, entity.address);
        }
        stmt.bindLong(6, entity._distance);
        if (entity.location != null) {
            stmt.bindString(7, entity.location);
        }
        stmt.bindLong(8, entity.location_type);
        stmt.bindLong(9, entity.collection_type);
        if (entity.ids_unique != null) {
            stmt.bindString(10, entity.ids_unique);
        }
        stmt.bindLong(11, entity.update_at);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyCollection entity) {
        // The platform statement is wrapped so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MyCollection readEntity(Cursor cursor, int offset) {
        MyCollection entity = new MyCollection();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MyCollection entity, int offset) {
        // offset lets this read an entity that starts part way along a joined row; nullable
        // columns are checked for NULL, while NOT NULL columns are read directly.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.ids = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.title = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.type = cursor.getInt(offset + 3);
        entity.address = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity._distance = cursor.getInt(offset + 5);
        entity.location = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.location_type = cursor.getInt(offset + 7);
        entity.collection_type = cursor.getInt(offset + 8);
        entity.ids_unique = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.update_at = cursor.getLong(offset + 10);
    }

    @Override
    protected final Long updateKeyAfterInsert(MyCollection entity, long rowId) {
        // The new row id is written into the entity, so a later update or delete of the same
        // object finds its row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(MyCollection entity) {
        // A null entity gives a null key rather than throwing.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(MyCollection entity) {
        // An entity with no id is treated as not yet stored.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update() on these entities.
        return true;
    }
}
