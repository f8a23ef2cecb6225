/*
 * Wraps a search term as a diffable item whose identifier is the term itself.
 */
package com.dravirel.module.pojos

import com.dravirel.module.components.IDiffItem

class PopularSearchItem(var value: String) : IDiffItem {

    override fun isSameContent(iListItem: IDiffItem): Boolean {
        // Plain class, so this is reference equality.
        return iListItem == this
    }

    override fun getIdentifier(): String {
        return value
    }

    override fun areItemsTheSame(item: IDiffItem): Boolean {
        return super.areItemsTheSame(item)
    }
}
