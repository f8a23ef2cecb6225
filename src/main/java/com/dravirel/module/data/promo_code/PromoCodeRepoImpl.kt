/*
 * Validates a promo code by passing the parameters to the promo code API on the IO dispatcher and
 * returning its result bean without change or caching.
 */
package com.dravirel.module.data.promo_code

import app.api2.PromoCodeApi
import com.dravirel.module.pojos.services.PromoCodeParam
import com.dravirel.module.pojos.services.PromoResultBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import promocode.PromoCodeRepo

class PromoCodeRepoImpl(private val api: PromoCodeApi) : PromoCodeRepo {
    override suspend fun validatePromoCode(params: PromoCodeParam): PromoResultBean {
        return withContext(Dispatchers.IO) {
            api.validatePromoCode(params)
        }
    }
}
