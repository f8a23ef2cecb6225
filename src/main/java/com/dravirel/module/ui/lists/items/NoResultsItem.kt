/*
 * Describes an empty-result placeholder row as a list-item group in which every field is empty,
 * null or zero and which holds no child items.
 */
package com.dravirel.module.ui.lists.items

import com.dravirel.module.components.IDiffItem
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.IListItemGroup

class NoResultsItem: IListItemGroup {
    /**
     * This fixed view type sets the placeholder row apart from other item types.
     */
    override fun getItemViewType(): Int = 9021
    override fun getCollectionData(): CollectionData? = null
    override fun getIdentifier(): String? = null
    override fun getItemImageUrl(): String? = null
    override fun getItemThumbUrl(): String? = null
    override fun getItemTag(): String? = null
    override fun getItemLabel(): String = ""
    override fun getItemDescription(): String? = null
    override val itemIcon: Int get() = 0
    override val colorizeIcon: Boolean get() = false
    override fun getAction(): String? = null
    override val itemSorting: Int?
        get() = null
    override fun getItems(): List<IListItem> = emptyList()
    override val discount: String? get() = null

    /**
     * Returning false from both diff checks makes a diff treat each placeholder as a new item
     * rather than an unchanged one.
     */
    override fun areItemsTheSame(item: IDiffItem): Boolean {
        return false
    }

    override fun isSameContent(iListItem: IDiffItem): Boolean {
        return false
    }
}
