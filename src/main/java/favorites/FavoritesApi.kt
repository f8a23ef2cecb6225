/*
 * Retrofit service whose suspend call POSTs an AddToFavoritesParam body to addToFavorites and
 * returns a Number.
 */
package favorites

import com.dravirel.module.domain.model.request.AddToFavoritesParam
import retrofit2.http.Body
import retrofit2.http.POST

interface FavoritesApi {

    @POST("addToFavorites")
    suspend fun addToFavorites(@Body addToFavoritesParam: AddToFavoritesParam): Number
}
