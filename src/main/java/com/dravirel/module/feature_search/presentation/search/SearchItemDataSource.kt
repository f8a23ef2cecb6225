/*
 * Loads search results page by page for Paging 3, keyed by zero-based page numbers. Each load
 * copies the request with the page number and calls the search client. It then drops items the
 * services model cannot find and fills in each remaining item's service, slug and cart quantity.
 * Any exception becomes a LoadResult.Error.
 */
package com.dravirel.module.feature_search.presentation.search

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.dravirel.module.feature_search.data.client.SearchClient
import com.dravirel.module.feature_search.domain.model.request.SearchRequest
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.ServicesModel

class SearchItemDataSource(
    private val searchClient: SearchClient,
    private val searchRequest: SearchRequest,
    private val servicesModel: ServicesModel
) : PagingSource<Int, MenuItemObject>() {

    /**
     * The page nearest the anchor yields its own key from either prevKey+1 or nextKey-1, so
     * prevKey 2 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, MenuItemObject>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MenuItemObject> {
        return try {
            // A null key means the first load, which starts at page 0.
            val currentPage = params.key ?: 0
            val request = searchRequest.copy(page = currentPage)
            val categoryMenuResponse = searchClient.search(request)


            // This runs before the filter below, which looks items up in servicesModel.
            if(!servicesModel.singleStore)
            {
                servicesModel.initializeProducts(categoryMenuResponse.items, true)
            }
            val items1: MutableList<MenuItemObject> = mutableListOf()
            for (item in categoryMenuResponse.items) {
                if (servicesModel.findMenuItemById(item.id) != null)
                    items1.add(item)
            }
            // If every item is dropped here, the list is empty and this load ends paging.
            categoryMenuResponse.items = items1
            // Attach each item's service and its quantity in the cart
            for (item in categoryMenuResponse.items) {

                val service: ServiceObject? =
                    servicesModel.findProviderByThirdPartyUid(item.thirdPartyUid)
                item.serviceSlug = service?.slug
                item.service = service
                item.itemsOrdered =
                    servicesModel.findCartMenuItemById(item.id)?.itemsOrdered ?: 0
            }
            // Paging stops after an empty page or when the next index equals pages; with pages 3,
            // it ends after page 2. A null pages only stops on an empty page.
            LoadResult.Page(
                data = categoryMenuResponse.items,
                prevKey = if (currentPage == 0) null else currentPage - 1,
                nextKey = if (categoryMenuResponse.items.isNotEmpty() && currentPage + 1 != categoryMenuResponse.pages) currentPage + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
