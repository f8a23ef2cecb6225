package com.dravirel.module.ui.lists.items

import com.dravirel.module.components.IDiffItem
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.IListItemGroup

/**
 * Placeholder row for an empty result. It has no data, label, image or child items.
 */
class NoResultsItem: IListItemGroup {
    /**
     * The view type 9021 has to stay distinct from other row types so the adapter can pick this
     * layout.
     */
    override val itemViewType: Int
        get() = 9021
    override val collectionData: CollectionData?
        get() = null
    override val identifier: String?
        get() = null
    override val itemImageUrl: String?
        get() = null
    override val itemThumbUrl: String?
        get() = null
    override val itemTag: String?
        get() = null
    override val itemLabel: String
        get() = ""
    override val itemDescription: String?
        get() = null
    override val itemIcon: Int
        get() = 0
    override val colorizeIcon: Boolean
        get() = false
    override val action: String?
        get() = null
    override val itemSorting: Int?
        get() = null
    override val items: List<IListItem>
        get() = emptyList()
    override val discount: String?
        get() = null

    /**
     * Both diff checks always return false, so this row never matches a previous one and is always
     * treated as new.
     */
    override fun areItemsTheSame(item: IDiffItem): Boolean {
        return false
    }

    override fun isSameContent(iListItem: IDiffItem): Boolean {
        return false
    }
}
