/*
 * Defines the contract for a list row that can be diffed. Identity is checked through
 * IDiffItem.Identifiers. Content equality compares the label, description, image URL, thumb URL,
 * sorting and discount. By default a row has no icon (0) and the icon is not tinted.
 */
package com.dravirel.module.ui.model

import androidx.annotation.DrawableRes
import com.dravirel.module.components.IDiffItem
import java.io.Serializable

interface IListItem : IDiffItem, Serializable {

    @get:DrawableRes
    val itemIcon: Int
        get() =0

    val discount: String?
    val colorizeIcon: Boolean
        get() = false

    override fun getIdentifier(): String?

    fun getItemLabel(): String?
    fun getItemDescription(): String?

    val itemSorting: Int?

    fun getItemTag(): String?

    fun getItemViewType(): Int

    fun getItemImageUrl(): String?
    fun getItemThumbUrl(): String?
    fun getAction(): String?


    override fun areItemsTheSame(item: IDiffItem): Boolean {
        return IDiffItem.Identifiers.areIdentifiersEqual(this, item)
    }

    /**
     * The other item is cast to IListItem, so any other IDiffItem throws ClassCastException. Tag,
     * action, view type and icon are not compared, so a change to only those still counts as the
     * same content.
     */
    override fun isSameContent(iListItem: IDiffItem): Boolean {
        val item = iListItem as IListItem

        if (getItemLabel() != item.getItemLabel()) {
            return false
        }
        if (getItemDescription() != item.getItemDescription()) {
            return false
        }
        if (getItemImageUrl() != item.getItemImageUrl()) {
            return false
        }
        if (getItemThumbUrl() != item.getItemThumbUrl()) {
            return false
        }
        if (itemSorting != item.itemSorting) {
            return false
        }
        if (discount != item.discount) {
            return false
        }

        return true
    }
}
