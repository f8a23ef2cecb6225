/*
 * Handles the Boolean result of a quick-add request. On success it logs an analytics event,
 * redraws the item's row and broadcasts the item id for other lists.
 */
package com.dravirel.module.ui.components

import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.EventManager

internal class QuickAddResultHandler(private val item: MenuItemObject, private val productListView: ProductListView, private val position: Int?) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val isSuccess : Boolean = p1 as Boolean
        if(isSuccess) {
            Segment.productNotifyMe(item, productListView.collectionData)
            // position must be non-null and the adapter must exist, or this throws.
            productListView.adapter!!.notifyItemChanged(position!!)
            EventManager.instance.updateGridItem(item.id)
        }
    }

}
