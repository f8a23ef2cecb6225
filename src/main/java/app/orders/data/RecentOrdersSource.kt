package app.orders.data

import com.dravirel.module.pojos.RecentOrdersDto

interface RecentOrdersSource {

    /**
     * Yields a list of RecentOrdersDto.
     */
    suspend fun fetchRecentOrders(limit: Int): List<RecentOrdersDto>
}
