/*
 * Builds the Paging 3 pager for a search; each time a new paging source is needed, it creates a
 * SearchItemDataSource with the same client, request and services model.
 */
package com.dravirel.module.feature_search.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.dravirel.module.feature_search.domain.model.request.SearchRequest
import com.dravirel.module.feature_search.domain.repository.SearchRepository
import com.dravirel.module.feature_search.data.client.SearchClient
import com.dravirel.module.feature_search.presentation.search.SearchItemDataSource
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.ServicesModel

class SearchRepositoryImpl(
    private val searchClient: SearchClient,
    private val servicesModel: ServicesModel
) : SearchRepository {
    override fun createPager(request: SearchRequest): Pager<Int, MenuItemObject> {
        // The factory lambda builds a new source each time because Paging cannot reuse an
        // invalidated PagingSource.
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                SearchItemDataSource(searchClient, request,servicesModel)
            }
        )
    }
}
