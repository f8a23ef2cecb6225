/*
 * Models one search page section, with its label, image, layout, type and item beans, and presents
 * it to a list as a group item. The adapter gets an integer view type chosen from the layout, or
 * from the type when no layout is set, and gets the children from getItems. The children are
 * copied into listItems from items on the first call, so items should be filled before the list
 * reads them.
 */
package com.dravirel.module.pojos.services

import com.dravirel.module.components.IDiffItem
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.IListItemGroup
import com.dravirel.module.ui.model.ListItem

class SearchPageCategoryBean : ListItem(), IListItemGroup {

    var description: String? = null

    @JvmField
    var sortOrder: Int = 0

    var id: String? = null

    var imageUrl: String? = null

    @JvmField
    var label: String? = null

    var layout: Layout? = null

    @JvmField
    var pageId: String? = null

    var textAlignment: String? = null

    @JvmField
    var type: Type? = null

    @JvmField
    var items: ArrayList<SearchPageItemBean> = ArrayList()

    var showActionText: Boolean = true

    var showLabel: Boolean = true

    @JvmField
    var listItems: ArrayList<IListItem>? = ArrayList()

    /**
     * Both supertypes supply this comparison, so it is resolved explicitly to the IListItemGroup
     * version.
     */
    override fun areItemsTheSame(item: IDiffItem): Boolean = super<IListItemGroup>.areItemsTheSame(item)

    override fun getItemLabel(): String {
        // A null or empty label yields an empty string, so callers never get null.
        return if (label.isNullOrEmpty()) "" else label!!
    }

    // View type codes used by the list adapter; a set layout takes precedence over the type
    override fun getItemViewType(): Int {
        // A vertical stores section yields 400. Any other non-null layout besides the six grids
        // (HORIZONTAL, NO_RESULTS, or VERTICAL for other types) yields -1.
        return if (layout != null) when (layout) {
            Layout.VERTICAL -> if (Type.STORES == type) 400 else -1
            // Grid codes are 50 followed by the column count, and the white variants append 1;
            // GRID_3_WHITE gives 5031.
            Layout.GRID_2 -> 502
            Layout.GRID_3 -> 503
            Layout.GRID_4 -> 504
            Layout.GRID_2_WHITE -> 5021
            Layout.GRID_3_WHITE -> 5031
            Layout.GRID_4_WHITE -> 5041
            else -> -1
        } else {
            when (type) {
                Type.PRODUCTS -> 700
                // In this branch layout is null, so a stores section gets 300 here.
                Type.STORES -> if (Layout.VERTICAL == layout) 400 else 300
                Type.BANNERS -> 800
                Type.FAVORITES -> 900
                Type.COLLECTIONS -> 600
                Type.NO_SERVICES -> 200
                Type.TAGS -> 9022
                Type.NO_SERVICE_PICKUP -> 1200
                else -> 500
            }
        }
    }

    override fun getItems(): ArrayList<IListItem> {
        // The copy is made only while listItems is null or empty. After that, later changes to
        // items are not reflected; with three beans, the first call copies three.
        if (listItems.isNullOrEmpty()) listItems = ArrayList(items)
        return listItems!!
    }

    override fun getCollectionData(): CollectionData {
        // Requires a non-null label, while id may stay null.
        return CollectionData(id, label!!, CollectionData.Type.HOME_PAGE)
    }

    override val discount: String get() {
        return ""
    }

    override fun getIdentifier(): String? {
        return id
    }

    override fun getItemImageUrl(): String? {
        return imageUrl
    }

    override val itemSorting: Int? get() {
        return sortOrder
    }

    override fun getItemTag(): String? {
        return null
    }

    override fun getItemThumbUrl(): String? {
        // The thumbnail reuses the full image URL.
        return getItemImageUrl()
    }

    enum class Layout {
        VERTICAL, HORIZONTAL, GRID_2, GRID_3, GRID_4,
        GRID_2_WHITE, GRID_3_WHITE, GRID_4_WHITE,
        NO_RESULTS
    }

    enum class Type {
        PRODUCTS, BANNERS, STORES, BLOCKS, CATEGORIES, COLLECTIONS, FAVORITES, NO_SERVICES, TAGS, NO_SERVICE_PICKUP
    }
}
