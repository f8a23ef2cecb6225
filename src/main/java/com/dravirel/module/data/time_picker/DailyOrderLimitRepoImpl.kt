/*
 * Implements OrderCountService by forwarding the order count request to DailyOrderLimitApi on the
 * IO dispatcher and returning its response unchanged; any exception from the API propagates to the
 * caller.
 */
package com.dravirel.module.data.time_picker

import api.DailyOrderLimitApi
import com.dravirel.module.domain.model.request.OrderCountParams
import com.dravirel.module.domain.model.response.OrderCountResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import data.api.OrderCountService

class DailyOrderLimitRepoImpl(private val dailyOrderLimitApi: DailyOrderLimitApi):
    OrderCountService {
    override suspend fun fetchOrderCount(params: OrderCountParams): OrderCountResponse {
        return withContext(Dispatchers.IO) { dailyOrderLimitApi.fetchOrderCount(params) }
    }
}
