/*
 * Declares the Room database, whose two abstract accessors supply the ProductDao and the StoreDao.
 */
package com.dravirel.module.core.data

import androidx.room.RoomDatabase
import app.product.store.ProductDao
import app.stores.data.StoreDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun getPrimaryDao(): ProductDao
    abstract fun getSecondaryDao(): StoreDao
}
