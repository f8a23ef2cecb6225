package bannerdomain

import com.dravirel.module.pojos.services.MenuItemObject

/** The products of the banner shown, a page at a time. */
interface BannerProductsLocalSource {
    suspend fun getBannerProducts(pageIndex: Int, PAGE_LIMIT: Int): ArrayList<MenuItemObject>
}
