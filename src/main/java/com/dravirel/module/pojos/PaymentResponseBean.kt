/*
 * Payment result holding purchase order, missing items, error text and order reference, each
 * defaulting to null.
 */
package com.dravirel.module.pojos

import com.dravirel.module.pojos.services.PurchaseOrderObject

data class PaymentResponseBean(
        var purchaseOrder : PurchaseOrderObject? = null,
        var missingItems : List<MissingItem>? =  null,
        var error : String? = null,
        val orderReference: String? = null
) : ResponseBean()
