package app.pickdrop.api

import com.dravirel.module.pojos.DeliveryChargeResponseBean
import com.dravirel.module.pojos.PickDropGetDynamicDeliveryChargeParam

import dz.o_2
import dz.a_2

interface DeliveryChargeApi {

    /**
     * Suspends until the call completes, so it must be invoked from a coroutine.
     */
    @o_2("getDynamicDeliveryCharge")
    suspend fun getDynamicDeliveryCharge(
        @a_2 pickDropGetDynamicDeliveryChargeParam: PickDropGetDynamicDeliveryChargeParam,
    ): DeliveryChargeResponseBean

}
