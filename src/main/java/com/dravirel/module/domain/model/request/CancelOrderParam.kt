/*
 * Pairs an order uid with a cancellation reason for order cancellation.
 */
package com.dravirel.module.domain.model.request

data class CancelOrderParam(
    var cancelationReason: String,
    var orderUid: String
)
