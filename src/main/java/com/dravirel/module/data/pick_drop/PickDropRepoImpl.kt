/*
 * Fetches a dynamic delivery charge by passing the caller's parameters unchanged to the delivery
 * charge API, with the network call moved onto the IO dispatcher.
 */
package com.dravirel.module.data.pick_drop

import app.pickdrop.api.DeliveryChargeApi
import app.pick_drop.repo.PickDropRepo
import com.dravirel.module.pojos.DeliveryChargeResponseBean
import com.dravirel.module.pojos.PickDropGetDynamicDeliveryChargeParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PickDropRepoImpl(private val pickDropApi: DeliveryChargeApi) : PickDropRepo {
    override suspend fun getDynamicDeliveryCharge(params: PickDropGetDynamicDeliveryChargeParam): DeliveryChargeResponseBean {
        // Switching to IO lets callers invoke this from the main thread, and any exception from
        // the API is rethrown to them.
        return withContext(Dispatchers.IO) {
            pickDropApi.getDynamicDeliveryCharge(params)
        }
    }
}
