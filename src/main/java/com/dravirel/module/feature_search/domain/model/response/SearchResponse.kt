/*
 * Holds a paged search result: page counters plus an item list, which the data source filters and
 * replaces.
 */
package com.dravirel.module.feature_search.domain.model.response

import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.pojos.services.MenuItemObject

data class SearchResponse(
    val curPage: Int?=0,
    val pages: Int?=0,
    val itemsLimit: Int?=0,
    val itemsCount: Int?=0,
    var items: List<MenuItemObject>
) : ResponseBean()
