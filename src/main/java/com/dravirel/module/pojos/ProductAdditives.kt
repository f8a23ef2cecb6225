/*
 * Wraps a single additive label in an immutable value class with value equality.
 */
package com.dravirel.module.pojos

data class ProductAdditives(
    val label: String = ""
)
