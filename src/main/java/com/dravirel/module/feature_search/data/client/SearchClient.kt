package com.dravirel.module.feature_search.data.client

import com.dravirel.module.feature_search.domain.model.request.SearchRequest
import com.dravirel.module.feature_search.domain.model.response.SearchResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SearchClient {
    /** One page of the products that match the query, in the given store when there is one. */
    @POST("search")
    suspend fun search(@Body request: SearchRequest): SearchResponse
}
