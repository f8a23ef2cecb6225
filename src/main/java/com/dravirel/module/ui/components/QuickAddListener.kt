/*
 * Handles a quick-add tap on a product row in listView and picks one of three paths from the
 * item's state. Items with customizations go to the product screen, or to a ProductRepeatSheet
 * when the showProductRepeatSheet flag is on and findInBasket matched a basket entry. Out-of-stock
 * items with notify-me enabled have their notify-me state toggled through the API. Any other item
 * is added to the cart with one more unit. The last two paths then refresh the row at index and
 * broadcast updateGridItem.
 */
package com.dravirel.module.ui.components

import app.home.blocks.ThrottledAction
import app.product.sheets.ProductRepeatSheet
import com.dravirel.module.api.Api
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.ixvadex.barista.R

class QuickAddListener(val listView: ProductListView): ThrottledAction<MenuItemObject>() {


    override fun onAction(item: MenuItemObject, index: Int?) {

        if (item.hasCustomizations()) {

            val pendingOrderObj = ServicesModel.instance().findInBasket(item)

            // Opens the product screen so the item can be customized again
            val viewProduct = {
                ViewRouter.instance.viewProduct(listView.findActivity(listView.context), item, listView.collectionData, true, true)
            }

            if (listView.resources.getBoolean(R.bool.showProductRepeatSheet) && pendingOrderObj != null) {
                 // The sheet gets the matched basket entry, the adapter, the row index and the
                 // viewProduct lambda, and the class name serves as its fragment tag.
                 ProductRepeatSheet(pendingOrderObj, listView.adapter , index, viewProduct).show(listView.findActivity(listView.context).supportFragmentManager, QuickAddListener::class.java.name)

            } else {
                ViewRouter.instance.viewProduct(listView.findActivity(listView.context), item, listView.collectionData, true, true)
            }
            return
        }

        item.apply {
            if (this.isOutOfStock() && ServicesModel.instance().enableNotifyMe) {
                // Refreshes the item's row once the notify-me state changed
                val callback = { _: Boolean ->
                    index?.let { listView.adapter?.notifyItemChanged(it) }
                    EventManager.instance.updateGridItem(id)
                }
                // It passes the negation of isNotifyMeProduct, so each tap flips the subscription,
                // and the row refresh waits for the callback.
                Api.instance.addToNotifyProducts(listView.findActivity(listView.context), listView.binding.root, this, !this.isNotifyMeProduct(), callback)
            } else {
                // The new quantity is itemsOrdered + 1, so 2 already ordered becomes 3.
                ServicesModel.instance().addToCart(listView.findActivity(listView.context), this, this.itemsOrdered + 1, listView.collectionData, null)
                // Both adapter and index must be non-null here, or the !! throws.
                listView.adapter!!.notifyItemChanged(index!!)
                EventManager.instance.updateGridItem(id)
            }
        }

    }
}
