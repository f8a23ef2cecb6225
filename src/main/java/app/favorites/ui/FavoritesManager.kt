package app.favorites.ui

import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel

/** The user's favourite products, by the store they come from. */
object FavoritesManager {

    /** The favourite products of the store with this third-party uid. */
    fun getMenuItemsByThirdPartyUid(thirdPartyUid: String?): List<IListItem> =
        ServicesModel.instance().favoritesProducts.filter { it.service?.thirdPartyUid == thirdPartyUid }
}
