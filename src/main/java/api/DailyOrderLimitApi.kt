/*
 * A Retrofit interface that posts OrderCountParams to checkDailyOrderCount and suspends until the
 * OrderCountResponse arrives.
 */
package api

import com.dravirel.module.domain.model.request.OrderCountParams
import com.dravirel.module.domain.model.response.OrderCountResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface DailyOrderLimitApi {
    @POST("checkDailyOrderCount")
    suspend fun fetchOrderCount(@Body params: OrderCountParams): OrderCountResponse
}
