/*
 * Adds a tapped product list item to the cart through the services model, then refreshes the list
 * and the matching grid entry.
 */
package app.menu.listeners

import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.components.ProductListView
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import app.home.blocks.ThrottledAction

class AddToCartListener constructor(val listView:ProductListView) : ThrottledAction<MenuItemObject>() {
    override fun onAction(item: MenuItemObject, tag: Int?) {
        item.apply {
            // itemsOrdered resolves on the item through apply; the value passed is one below it,
            // so 3 becomes 2.
            ServicesModel.instance().addToCart(listView.findActivity(listView.context),
                item,
                itemsOrdered - 1,
                listView.collectionData,
                null
            )
            listView.adapter!!.notifyDataSetChanged()
            EventManager.getInstance().updateGridItem(item.id)
        }
    }
}
