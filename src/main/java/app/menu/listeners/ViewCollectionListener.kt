/*
 * On a throttled click, opens the product collection view with the list's displayed items and its
 * collection data.
 */
package app.menu.listeners

import android.view.View
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.components.ProductListView
import com.dravirel.module.ui.model.ViewRouter
import app.home.blocks.ThrottledClickListener

class ViewCollectionListener constructor(val listView: ProductListView): ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        // Every displayed item is cast to MenuItemObject, so an item of any other type throws.
        ViewRouter.getInstance().viewProductCollection(listView.findActivity(listView.context), listView.adapter!!.displayItems.map { it as MenuItemObject }, listView.collectionData)
    }
}
