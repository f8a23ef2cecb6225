/*
 * Orders purchase order items by collection name, ignoring case, so "apple" sorts before "Banana".
 */
package com.dravirel.module.presentation.order.details

import com.dravirel.module.pojos.services.PurchaseOrderItemObject

class CollectionNameComparator : Comparator<PurchaseOrderItemObject> {

    /**
     * A null collection name on either item makes the !! throw NullPointerException.
     */
    override fun compare(first: PurchaseOrderItemObject, second: PurchaseOrderItemObject) =
        String.CASE_INSENSITIVE_ORDER.compare(first.collectionName!!, second.collectionName!!)
}
