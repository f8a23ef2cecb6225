package favorites

import com.dravirel.module.domain.model.request.AddToFavoritesParam

/** Where a product is made a favourite, or no longer: the server's count of what changed. */
interface FavoriteRepo {
    suspend fun addProductToFavorites(addToFavoritesParam: AddToFavoritesParam): Number
}
