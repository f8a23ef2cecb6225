/*
 * Retrofit POST of a GetMarketStoreParam body to services/store, answered with a ServicesBean
 * catalogue.
 */
package servicesstoreapi

import com.dravirel.module.pojos.GetMarketStoreParam
import com.dravirel.module.pojos.services.ServicesBean
import retrofit2.http.Body
import retrofit2.http.POST

interface ServicesStoreApi {
    @POST("services/store")
    suspend fun loadService(@Body params: GetMarketStoreParam): ServicesBean
}
