/*
 * Declares a Retrofit endpoint that POSTs to getOrderHistory with no body and suspends until the
 * purchase order list is returned.
 */
package app.api

import com.dravirel.module.pojos.services.PurchaseOrderObject

import retrofit2.http.POST

interface OrderApi {
    @POST("getOrderHistory")
    suspend fun getOrderHistory(): List<PurchaseOrderObject>
}
