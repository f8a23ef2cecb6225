package app.orders.recent

import com.dravirel.module.pojos.RecentOrdersDto

/**
 * The recent orders last loaded; null until the first answer.
 */
data class RecentOrdersDataState(var recentOrders: List<RecentOrdersDto>? = null)
