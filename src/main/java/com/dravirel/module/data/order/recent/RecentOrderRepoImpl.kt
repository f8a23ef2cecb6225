/*
 * Fetches recent orders through the recent-order API on the IO dispatcher, passing the limit
 * through without validation or clamping.
 */
package com.dravirel.module.data.order.recent

import com.dravirel.module.pojos.RecentOrdersDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import recentorderapi.RecentOrderApi
import app.orders.data.RecentOrdersSource

class RecentOrderRepoImpl(private val recentOrderApi: RecentOrderApi) : RecentOrdersSource {
    override suspend fun fetchRecentOrders(limit: Int): List<RecentOrdersDto> =
        withContext(Dispatchers.IO) {
            recentOrderApi.fetchRecentOrders(limit = limit)
        }
}
