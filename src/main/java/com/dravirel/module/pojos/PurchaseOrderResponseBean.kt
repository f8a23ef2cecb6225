package com.dravirel.module.pojos

import com.dravirel.module.pojos.services.PurchaseOrderObject

/** What placing an order answers: the order as stored, or the products the store no longer has. */
class PurchaseOrderResponseBean : ResponseBean() {
    var purchaseOrder: PurchaseOrderObject? = null
    var missingItems: List<MissingItem>? = null
    var orderReference: String? = null
}
