/*
 * Carries one product's rating under a fixed product id, while its label, rating and comments stay
 * editable.
 */
package com.dravirel.module.pojos

data class ProductRatingParam(
    val productId : String,
    var label : String,
    var rating : Double = 1.0,
    var comments : String?,
)
