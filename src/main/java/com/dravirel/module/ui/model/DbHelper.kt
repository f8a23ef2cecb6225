/*
 * Owns the SQLite file products.db, which holds FTS4 full-text tables for brands, products and
 * categories, plus stores when the app is not single-store. Any schema version change, up or down,
 * drops every table and creates it again empty, so no rows survive either change.
 */
package com.dravirel.module.ui.model

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DbHelper(context: Context): SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        const val DATABASE_NAME = "products.db"
        /**
         * Changing this number makes onUpgrade or onDowngrade run, and both rebuild all tables.
         */
        const val DATABASE_VERSION = 12
    }

    /**
     * Each table declares id UNINDEXED, so the id is stored with every row but ignored by
     * full-text matching.
     */
    private fun createTables(database: SQLiteDatabase) {
    // Create a virtual table to enable full-text search.
        var query = "CREATE VIRTUAL TABLE brands USING FTS4(id UNINDEXED, brand)"
        database.execSQL(query)
        query = "CREATE VIRTUAL TABLE products USING FTS4(id UNINDEXED, label, keywords)"
        database.execSQL(query)
        query = "CREATE VIRTUAL TABLE categories USING FTS4(id UNINDEXED, category)"
        database.execSQL(query)

        query = "CREATE VIRTUAL TABLE stores USING FTS4(id UNINDEXED, name, tags, slug)"

        // The stores table is skipped for a single store, so whether it exists depends on
        // ServicesModel at creation time.
        if (!ServicesModel.instance().singleStore)
            database.execSQL(query)

    }

    private fun dropTables(database: SQLiteDatabase) {
        // IF EXISTS lets these drops run even when the stores table was never created.
        database.execSQL("DROP TABLE IF EXISTS products")
        database.execSQL("DROP TABLE IF EXISTS brands")
        database.execSQL("DROP TABLE IF EXISTS categories")
        database.execSQL("DROP TABLE IF EXISTS stores")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        dropTables(db)
        createTables(db)
    }

    override fun onCreate(db: SQLiteDatabase) {
        createTables(db)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onUpgrade(db, oldVersion, newVersion)
    }

}
