/*
 * Sends order ratings and feedback lookups to the injected OrderApi, running each call on the IO
 * dispatcher and returning its result unchanged.
 */
package com.dravirel.module.data.feedback

import api.OrderApi
import app.network.api.ApiService
import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.pojos.RateOrderParam
import com.dravirel.module.pojos.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderFeedbackRepoImpl(
    private val orderFeedbackApi: OrderApi,
): ApiService {
    override suspend fun rateOrder(rateOrderParam: RateOrderParam): ResponseBean {
        return withContext(Dispatchers.IO) {
            orderFeedbackApi.rateOrder(rateOrderParam)
        }
    }

    override suspend fun fetchFeedback(uid: String): FeedbackDto {
        return withContext(Dispatchers.IO) {
            // The uid is not checked here, so an empty string reaches the API as it is.
            orderFeedbackApi.getOrderFeedback(uid)
        }
    }
}
