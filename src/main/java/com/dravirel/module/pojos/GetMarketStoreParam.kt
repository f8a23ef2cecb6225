package com.dravirel.module.pojos

/** Asks for one store's catalogue, priced for where the user is. */
data class GetMarketStoreParam(val marketplaceCategoryId: String?, val latitude: Double, val longitude: Double)
