/*
 * Wraps a product id as a list item: every IProductItem getter reads the MenuItemObject looked up
 * by id in the shared ServicesModel product map. Items sort by sortOrder, then by label. When the
 * map has no entry for the id, getters fall back to null, empty-string, zero or false defaults.
 */
package com.dravirel.module.pojos

import android.content.Context
import com.dravirel.module.components.IDiffItem
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.IProductItem
import com.dravirel.module.ui.model.ServicesModel
import java.io.Serializable

class MarketStoreProduct(val id : String) : Serializable, Comparable<MarketStoreProduct> , IProductItem {

    /**
     * Caches the looked-up product. While the map has no entry for id it stays null, so each
     * access repeats the lookup.
     */
    private var product : MenuItemObject? = null
    var groupId: String? = null
    var groupName: String? = null
    /**
     * Items left unset keep Int.MAX_VALUE and so sort after any item given an explicit order.
     */
    var sortOrder: Int = Int.MAX_VALUE

    val productItem: MenuItemObject?
        get() {
            if (product == null) {
                product =
                    ServicesModel.instance().productsMap[id]
            }
            return product
        }

    override fun compareTo(other: MarketStoreProduct): Int {
        val order = compareValues(sortOrder, other.sortOrder)
        if(order==0){
            // Equal sort orders fall back to label. compareValues places a null label, as from a
            // missing product, before any non-null label.
            return compareValues(productItem?.label, other.productItem?.label)
        }
        return order
    }

    override fun getAction() : String? = productItem?.action

    override val colorizeIcon: Boolean get() = productItem?.colorizeIcon  ?: false

    override val discount: String? get() = productItem?.discount ?: ""

    override fun getIdentifier() : String = id

    override fun getItemDescription() : String? = productItem?.getItemDescription()

    override val itemIcon: Int get() = productItem?.itemIcon ?: 0

    override fun getItemImageUrl() : String? = productItem?.getItemImageUrl()

    override fun getItemLabel() : String? = productItem?.getItemLabel() ?: ""

    override fun getItemPrice(context: Context) : String?  = productItem?.getItemPrice(context)

    override fun getItemQty() : String? = productItem?.getItemQty()

    override val itemSorting: Int? get() = productItem?.itemSorting

    override fun getItemTag() : String? = productItem?.getItemTag()

    override fun getItemThumbUrl() : String? = productItem?.getItemThumbUrl()

    override fun getItemViewType() : Int = productItem?.getItemViewType() ?: 0

    override fun getPriceLabel(context: Context) : String? = productItem?.getPriceLabel(context)

    /**
     * The class does not override equals, so this compares identity: only the same instance counts
     * as the same content.
     */
    override fun isSameContent(iListItem: IDiffItem) : Boolean = this == iListItem

}
