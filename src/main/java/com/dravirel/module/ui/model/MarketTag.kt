/*
 * Mutable row for a market category. It maps id, name, image URL and sort order onto the IListItem
 * getters and reports view type 9022.
 */
package com.dravirel.module.ui.model

import com.dravirel.module.pojos.services.HomePageCategoryBean
import com.dravirel.module.pojos.services.SearchPageCategoryBean

class MarketTag() : IListItem {

    override fun getItemViewType(): Int = 9022
    override fun getIdentifier(): String? = id
    override fun getItemLabel(): String? = name
    var tenantUid: String = ""
    override fun getItemThumbUrl(): String? = TODO("Not yet implemented")
    /**
     * A null imageUrl is returned as an empty string, so this getter never yields null.
     */
    override fun getItemImageUrl(): String? = imageUrl ?: ""
    override fun getItemDescription(): String? = TODO("Not yet implemented")
    /**
     * A null sortOrder is reported as 0, so unsorted tags rank alongside those explicitly set to
     * 0.
     */
    override val itemSorting: Int?
        get() = sortOrder ?: 0
    override fun getItemTag(): String? = TODO("Not yet implemented")
    override fun getAction(): String? = TODO("Not yet implemented")
    override val discount: String?
        get() = TODO("Not yet implemented")
    var isDeleted: Boolean = false
    var isSelected: Boolean = false
    var id: String = ""
    var name: String = ""
    var sortOrder: Int? = null
    var imageUrl: String? = null
    var type: SearchPageCategoryBean.Type? = null
    var textAlignment: String = ""
    var operationUid: String? = null
}
