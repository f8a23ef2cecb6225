/*
 * Parameters pairing a required store id with a delivery date, both as strings.
 */
package com.dravirel.module.domain.model.request

data class OrderCountParams(
    val storeId: String,
    val deliveryDate: String
)
