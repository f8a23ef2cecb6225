package promocode

import com.dravirel.module.pojos.services.PromoCodeParam
import com.dravirel.module.pojos.services.PromoResultBean

/** Where a promo or voucher code is checked: the server's answer for the code. */
interface PromoCodeRepo {
    suspend fun validatePromoCode(params: PromoCodeParam): PromoResultBean
}
