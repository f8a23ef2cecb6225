/*
 * Handles a notify-me tap on a grid item. When the model enables notify-me, it asks the Api to
 * flip the item's current notify state. Once the callback reports success, it logs a Segment event
 * and redraws the row; otherwise it only redraws the row.
 */
package com.dravirel.module.presentation.final_grid_fragment

import com.dravirel.module.api.Api
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import app.home.blocks.ClickListener

class NotifyClickListener(
    private val fragment: PageObjectFragment,
    private val item: MenuItemObject,
    private val position: Int?,
    private val categoryCollection: CollectionData?
) : ClickListener<Any?> {
    override fun click(value: Any?) {
        if (fragment.model.enableNotifyMe) {
            Api.getInstance().addToNotifyProducts(
                fragment.requireActivity(),
                fragment.binding.root,
                item,
                !item.isNotifyMeProduct()
            ) { added ->
                if (added) {
                    Segment.productNotifyMe(item,categoryCollection)

                    val adapter = fragment.adapter
                    // The fragment's adapter and position must both be set, or !! throws here and
                    // in the else branch.
                    adapter!!.notifyItemChanged(position!!)
                } else Unit
            }
        } else {
            val adapter = fragment.adapter
            adapter!!.notifyItemChanged(position!!)
        }

    }
}
