/*
 * Retrofit calls for one order: load it with a locale, cancel it, and read its worker's location.
 * The order uid always travels in the path.
 */
package orderdetailsapi

import com.dravirel.module.domain.model.request.CancelOrderParam
import com.dravirel.module.pojos.LocalLocale
import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.pojos.services.WorkerLocationBean
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface OrderDetailsApi {
    @POST("getOrderDetails/{orderUid}")
    suspend fun getOrderDetails(@Path("orderUid") orderUid: String, @Body locale: LocalLocale): PurchaseOrderObject

    @POST("cancelOrder/{orderUid}")
    suspend fun cancelOrder(@Path("orderUid") orderUid: String, @Body cancelOrderParam: CancelOrderParam): PurchaseOrderObject

    /**
     * A POST with no body; both ids go only in the path.
     */
    @POST("workerLocation/{orderUid}/{workerUid}")
    suspend fun getWorkerLocation(@Path("orderUid") orderUid: String, @Path("workerUid") workerUid: String): WorkerLocationBean
}
