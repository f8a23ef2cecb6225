/*
 * Retrofit GET whose limit fills the path, so 5 requests recentOrders/5.
 */
package recentorderapi

import com.dravirel.module.pojos.RecentOrdersDto
import retrofit2.http.GET
import retrofit2.http.Path

interface RecentOrderApi {
    @GET("recentOrders/{limit}")
    suspend fun fetchRecentOrders(@Path("limit") limit: Int): List<RecentOrdersDto>
}
