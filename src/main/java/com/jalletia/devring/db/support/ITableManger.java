package com.jalletia.devring.db.support;

/**
 * A manager of one table, kept by its entity class in DevRing's map of tables.
 */
public interface ITableManger {
}
