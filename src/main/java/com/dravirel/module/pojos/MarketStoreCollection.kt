/*
 * Serializable holder for a store collection's fields and products; sortOrder defaults to
 * Int.MAX_VALUE, the largest possible order.
 */
package com.dravirel.module.pojos

import java.io.Serializable

class MarketStoreCollection : Serializable {
    var id: String? = null
    var label: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var sortOrder = Int.MAX_VALUE
    var items: List<MarketStoreProduct> = java.util.ArrayList()
    var additionalData: Map<String, Any>? = emptyMap()
}
