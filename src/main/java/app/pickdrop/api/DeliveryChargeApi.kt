/*
 * Declares a Retrofit service with one suspend POST call that sends a dynamic delivery-charge
 * parameter body and returns the charge response.
 */
package app.pickdrop.api

import com.dravirel.module.pojos.DeliveryChargeResponseBean
import com.dravirel.module.pojos.PickDropGetDynamicDeliveryChargeParam

import retrofit2.http.POST
import retrofit2.http.Body

interface DeliveryChargeApi {

    /**
     * The relative path is resolved against the Retrofit base URL, and the body is serialized by
     * the configured converter.
     */
    @POST("getDynamicDeliveryCharge")
    suspend fun getDynamicDeliveryCharge(
        @Body pickDropGetDynamicDeliveryChargeParam: PickDropGetDynamicDeliveryChargeParam,
    ): DeliveryChargeResponseBean

}
