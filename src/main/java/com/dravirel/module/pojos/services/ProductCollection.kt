/*
 * Immutable record of a product collection, with its group and a deleted flag.
 */
package com.dravirel.module.pojos.services

data class ProductCollection(
    val id: String,
    val name: String,
    val group: String,
    val deleted: Boolean
)
