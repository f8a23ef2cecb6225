package app.network.api

import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.pojos.RateOrderParam
import com.dravirel.module.pojos.ResponseBean

/**
 * The order feedback calls; both suspend, so callers run them from a coroutine.
 */
interface ApiService {
    suspend fun rateOrder(rateOrderParam: RateOrderParam): ResponseBean

    suspend fun fetchFeedback(id: String): FeedbackDto
}
