package com.dravirel.module.data.order.recent

import com.dravirel.module.pojos.RecentOrdersDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import recentorderapi.RecentOrderApi
import recentorderrepo.RecentOrderRepo

class RecentOrderRepoImpl(private val recentOrderApi: RecentOrderApi) : RecentOrderRepo {
    /**
     * The limit is forwarded unchanged to the api, which runs on Dispatchers.IO.
     */
    override suspend fun fetchRecentOrders(limit: Int): List<RecentOrdersDto> =
        withContext(Dispatchers.IO) {
            recentOrderApi.fetchRecentOrders(limit = limit)
        }
}
