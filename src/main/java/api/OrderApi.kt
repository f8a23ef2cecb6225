package api

import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.pojos.RateOrderParam
import com.dravirel.module.pojos.ResponseBean
import dz.a_2
import dz.f_2
import dz.o_2
import dz.s_2

/**
 * Both calls are suspend functions, so callers must invoke them from a coroutine.
 */
interface OrderApi {

    @o_2("rateOrder")
    suspend fun rateOrder(@a_2 param: RateOrderParam): ResponseBean

    @f_2("getOrderFeedback/{uid}")
    suspend fun getOrderFeedback(@s_2("uid") uid: String): FeedbackDto

}
