package app.pick_drop.repo

import com.dravirel.module.pojos.DeliveryChargeResponseBean
import com.dravirel.module.pojos.PickDropGetDynamicDeliveryChargeParam

/** The courier's price for a trip, from the server. */
interface PickDropRepo {
    suspend fun getDynamicDeliveryCharge(params: PickDropGetDynamicDeliveryChargeParam): DeliveryChargeResponseBean
}
