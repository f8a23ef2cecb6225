/*
 * Base row that returns null for every optional field and view type 1. Subclasses must still
 * supply the identifier and label.
 */
package com.dravirel.module.ui.model

import com.dravirel.module.components.IDiffItem

abstract class ListItem : IListItem {
    override fun getItemImageUrl(): String? {
        return null
    }

    override fun getItemDescription(): String? {
        return null
    }

    override val itemSorting: Int?
        get() = null

    override fun getItemTag(): String? {
        return null
    }

    override fun getItemThumbUrl(): String? {
        return null
    }

    override fun getAction(): String? {
        return null
    }

    override fun getItemViewType(): Int {
        return 1
    }

    override fun areItemsTheSame(item: IDiffItem): Boolean {
        return IDiffItem.Identifiers.areIdentifiersEqual(this, item)
    }

    /**
     * This always reports different content, so a diff treats every pair with equal identifiers as
     * changed. It overrides the field-by-field check in IListItem.
     */
    override fun isSameContent(iListItem: IDiffItem): Boolean {
        return false
    }

    override val discount: String?
        get() = null

    abstract override fun getIdentifier(): String?
}
