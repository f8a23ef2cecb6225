/*
 * A sealed set of recent-order actions whose only case requests orders up to a limit.
 */
package app.orders.recent

sealed class RecentOrdersAction{
    data class CallRecentOrders(val limit: Int): RecentOrdersAction()
}
