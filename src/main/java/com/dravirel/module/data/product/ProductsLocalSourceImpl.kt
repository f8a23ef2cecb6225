/*
 * Deletes and inserts local products through the database's primary DAO, running each call on the
 * IO dispatcher so callers need not switch threads themselves.
 */
package com.dravirel.module.data.product

import app.product.repo.Products
import app.product.repo.ProductsRepository
import com.dravirel.module.core.data.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductsLocalSourceImpl(private val database: AppDatabase) : ProductsRepository {
    override suspend fun deleteProducts(): Int {
        return withContext(Dispatchers.IO) {
            // The Int that the DAO's deleteAll returns is handed back unchanged.
            database.getPrimaryDao().deleteAll()
        }
    }

    override suspend fun insertProducts(products: Products) {
        return withContext(Dispatchers.IO) {
            database.getPrimaryDao().insert(products)
        }
    }

}
