/*
 * Pairs a cuisine name with a selection flag; both can change after construction.
 */
package com.dravirel.module.pojos

data class Cuisine(
    var cuisineName: String, var isSelected: Boolean
)
