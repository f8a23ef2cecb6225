/*
 * Holds a search query with an optional store id and page index.
 */
package com.dravirel.module.feature_search.domain.model.request

data class SearchRequest(
    val query: String,
    val page:Int?=0,
    val storeId: String?
)
