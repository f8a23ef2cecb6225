/*
 * Declares a Retrofit endpoint that posts a promo code request and suspends until the parsed
 * result returns.
 */
package app.api2

import com.dravirel.module.pojos.services.PromoCodeParam
import com.dravirel.module.pojos.services.PromoResultBean
import retrofit2.http.Body
import retrofit2.http.POST

interface PromoCodeApi {
    @POST("validatePromoCode")
    suspend fun validatePromoCode(
        @Body params: PromoCodeParam
    ): PromoResultBean
}
