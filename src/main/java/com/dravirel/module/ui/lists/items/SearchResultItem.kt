package com.dravirel.module.ui.lists.items

import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ListItem

/**
 * A row of the app's pick lists (addresses, places, cards, pickup stores, a product's extras):
 * its texts and icon, what it stands for (data) and of which kind (type).
 */
class SearchResultItem() : ListItem() {
    var uid: String? = null
    @JvmField
    var label: String? = null
    @JvmField var description: String? = null
    var actionLabel: String? = null
    @JvmField var icon = 0
    override var colorizeIcon = false
    @JvmField var type: String? = null
    @JvmField var data: Any? = null

    /** A row for an item of another list, which stays its data; a saved address's row is of kind DRAVIREL. */
    constructor(item: IListItem) : this() {
        uid = item.getIdentifier()
        label = item.getItemLabel()
        description = item.getItemDescription()
        data = item
        if (item is AddressObject) type = "DRAVIREL"
    }

    override val discount: String? get() = null
    override val itemIcon: Int get() = icon

    override fun getIdentifier(): String? = uid ?: label
    override fun getItemLabel(): String? = label
    override fun getItemDescription(): String? = description
}
