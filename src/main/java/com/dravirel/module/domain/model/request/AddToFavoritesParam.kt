/*
 * Carries a product id and an addItem flag for a favorites request.
 */
package com.dravirel.module.domain.model.request

data class AddToFavoritesParam(
    var productId: String,

    var addItem: Boolean
)
