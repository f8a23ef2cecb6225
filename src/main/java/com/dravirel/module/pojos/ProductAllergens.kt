/*
 * Wraps one allergen label, which callers must always supply since it has no default.
 */
package com.dravirel.module.pojos

data class ProductAllergens(
    val label: String
)
