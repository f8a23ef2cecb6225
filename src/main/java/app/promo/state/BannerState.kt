package app.promo.state

import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.pojos.services.MenuItemObject

/** The banner screen's data: the banner asked for (by id or as JSON), its code's redemption, and the products shown. */
class BannerState(
    var bannerId: String? = null,
    var bannerData: String? = null,
    var banner: BannerDto? = null,
    var promoResult: PromoResultBean? = null,
    var products: ArrayList<MenuItemObject>? = null,
    /** Where the next page of the banner's products starts, how many a page holds, and whether the last one came. */
    var pageIndex: Int = 0,
    var pageLimit: Int = 20,
    var endReached: Boolean = false,
)
