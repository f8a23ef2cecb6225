/*
 * List row for a footer link that shows more items; its id and label come from the constructor,
 * and a throttled click listener can be attached after construction.
 */
package com.dravirel.module.pojos

import app.home.blocks.ThrottledClickListener
import com.dravirel.module.ui.model.ListItem

// Элемент списка показывается в списке на 'Еще' link
open class FooterShowMoreItem(val id : String, val label : String) : ListItem() {
    var clickListener: ThrottledClickListener? = null
    /**
     * Every footer row returns the same constant view type.
     */
    override fun getItemViewType(): Int {
        return 15
    }

    override fun getIdentifier(): String {
        return id
    }

    override fun getItemLabel(): String {
        return label
    }

    /**
     * Footer rows carry no tag.
     */
    override fun getItemTag(): String {
        return ""
    }

    /**
     * The thumbnail is the image URL inherited from ListItem.
     */
    override fun getItemThumbUrl(): String? {
        return getItemImageUrl()
    }
}
