/*
 * Carries a product id and an addItem flag for a notify request.
 */
package com.dravirel.module.domain.model.request

data class AddToNotifyParam(
    var productId: String,

    var addItem: Boolean
)
