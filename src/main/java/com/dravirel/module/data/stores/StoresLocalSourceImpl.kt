/*
 * Inserts a store into and clears stores from the database's secondary DAO, switching each call
 * onto the IO dispatcher so callers can use it from any coroutine; deleteStores returns the Int
 * that the DAO's deleteAll reports.
 */
package com.dravirel.module.data.stores

import com.dravirel.module.core.data.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.stores.domain.Store
import app.stores.domain.StoresLocalSource

class StoresLocalSourceImpl(private val database: AppDatabase): StoresLocalSource {
    override suspend fun insertStores(stores: Store) {
        return withContext(Dispatchers.IO) {
            database.getSecondaryDao().insert(stores)
        }
    }
    override suspend fun deleteStores(): Int {
        return withContext(Dispatchers.IO) {
            return@withContext database.getSecondaryDao().deleteAll()
        }
    }
}
