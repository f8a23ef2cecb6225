package app.promo.state

import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.pojos.services.MenuItemObject

/** The banner screen's data: the banner, its code's redemption, and the products shown. */
class BannerState(
    var banner: BannerDto? = null,
    var promoResult: PromoResultBean? = null,
    var serviceId: Int = 0,
    var categoryId: Int = 0,
    var products: ArrayList<MenuItemObject>? = null,
)
