/*
 * A list row for a section header, keyed by id and showing a label plus an optional action text.
 */
package com.dravirel.module.pojos

import app.home.blocks.ThrottledClickListener
import com.dravirel.module.ui.model.ListItem

open class SectionHeaderItem(val id: String, private val label: String, val actionText: String? = null) :
    ListItem() {
    override fun getIdentifier(): String {
        return id
    }

    /**
     * The thumbnail is whatever getItemImageUrl from ListItem returns.
     */
    override fun getItemThumbUrl(): String? {
        return getItemImageUrl()
    }

    override fun getItemViewType(): Int {
        return 12
    }

    override fun getItemLabel(): String? {
        return label
    }

    /**
     * The action text is exposed as the item tag.
     */
    override fun getItemTag(): String? {
        return actionText
    }

    /**
     * Null until assigned after construction.
     */
    var clickListener: ThrottledClickListener? = null
}
