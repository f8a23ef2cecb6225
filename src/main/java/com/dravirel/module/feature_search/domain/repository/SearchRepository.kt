package com.dravirel.module.feature_search.domain.repository

import androidx.paging.Pager
import com.dravirel.module.feature_search.domain.model.request.SearchRequest
import com.dravirel.module.pojos.services.MenuItemObject

/** The search screen's results, paged from the server for one request. */
interface SearchRepository {
    fun createPager(request: SearchRequest): Pager<Int, MenuItemObject>
}
