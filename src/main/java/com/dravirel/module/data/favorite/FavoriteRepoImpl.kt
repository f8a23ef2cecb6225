/*
 * Sends an add-to-favorites request to the injected API on the IO dispatcher and returns the API's
 * Number result unchanged.
 */
package com.dravirel.module.data.favorite

import com.dravirel.module.domain.model.request.AddToFavoritesParam
import favorites.FavoriteRepo
import favorites.FavoritesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteRepoImpl(
    private val favoriteApi: FavoritesApi
): FavoriteRepo {
    override suspend fun addProductToFavorites(addToFavoritesParam: AddToFavoritesParam): Number {
        // The caller suspends until the API call returns, and any exception it throws reaches the
        // caller uncaught.
        return withContext(Dispatchers.IO) {
            favoriteApi.addToFavorites(addToFavoritesParam)
        }
    }

}
