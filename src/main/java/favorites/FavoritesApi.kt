package favorites

import com.dravirel.module.domain.model.request.AddToFavoritesParam
import dz.a_2
import dz.o_2

interface FavoritesApi {

    /**
     * Call from a coroutine; the result comes back as a Number, not a fixed numeric type.
     */
    @o_2("addToFavorites")
    suspend fun addToFavorites(@a_2 addToFavoritesParam: AddToFavoritesParam): Number
}
