/*
 * Nests a view model holding two order lists: loadRecentOrders requests one page of recent orders
 * and hands the response to recentOrders through j, while OrderHistoryCallback feeds orderHistory.
 */
package com.dravirel.module.viewmodel

import com.dravirel.module.api.Market
import com.dravirel.module.pojos.RecentOrdersDto
import com.dravirel.module.pojos.services.PurchaseOrderObject

import i.q.d0
import i.q.q_2

class Data {

    class DataViewModel : d0() {

        val recentOrders = q_2<List<RecentOrdersDto>?>()
        val orderHistory = q_2<List<PurchaseOrderObject>?>()

        fun loadRecentOrders(page: Int) {

            Market.api.recentOrders(page).enqueue { res, _error ->

                recentOrders.j(res)
            }
        }
    }
}
