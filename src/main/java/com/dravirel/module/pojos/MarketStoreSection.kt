/*
 * Orders store sections ascending by sortOrder; sections left at Int.MAX_VALUE sort last.
 */
package com.dravirel.module.pojos

import java.io.Serializable

class MarketStoreSection : Serializable, Comparable<MarketStoreSection> {
    var sortOrder: Int = Int.MAX_VALUE
    var collection: MarketStoreCollection? = null
    override fun compareTo(other: MarketStoreSection): Int {
        return sortOrder.compareTo(other.sortOrder)
    }


}
