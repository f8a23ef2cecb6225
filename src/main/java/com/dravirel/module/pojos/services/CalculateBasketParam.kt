/*
 * Holds the parameters sent to price a basket, serializable and marked as a JSON parameter, built
 * from ordered menu items. populateItems copies menu item fields into Item entries, and setLocale
 * fills the language from the shared ServicesModel default locale.
 */
package com.dravirel.module.pojos.services

import com.dravirel.module.pojos.IJsonParam
import com.dravirel.module.ui.model.ServicesModel
import java.io.Serializable

data class CalculateBasketParam(var serviceProviderId: String?, var dynamicDeliveryParam: DynamicDeliveryParam?, var promoCodeUid: String?,
                                var orderHasDelivery: Boolean?, var tip: Double? = null, var promoCodeParam: PromoCodeParam? = null,
                                var isPayWithWallet: Boolean? = null) : Serializable, IJsonParam {

    var locale: String? = null
    /**
     * Starts empty and is only appended to, so calling populateItems twice adds each menu item
     * twice.
     */
    var items: MutableList<Item> = ArrayList()

    data class Item(var id: String, var groupId: String?, var groupLabel: String?, var collectionId: String?, var collectionName: String?,
                    var price: Double? = 0.0, var itemsOrdered: Int? = 0, var vatFree: Boolean? = false, var vatPercent: Double? = 0.0,
                    val hasPriceRange: Boolean? = null, var customizationItems: List<ProductCustomizationGroup>?)

    override fun setLocale() {
        locale = ServicesModel.instance().defaultLocale.language
    }

    /**
     * Returns the addAll result, so an empty input list gives false.
     */
    fun populateItems(menuItemObjects: List<MenuItemObject>): Boolean {
        return items.addAll(menuItemObjects.map { Item(it.id, it.groupId, it.groupLabel, it.collectionId, it.collectionName, it.price, it.itemsOrdered, it.vatFree, it.vatPercent, it.hasPriceRange, it.customizationItems) })
    }
}
