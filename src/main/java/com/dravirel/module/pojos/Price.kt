/*
 * Pairs a mutable amount with a fixed currency; equality compares both.
 */
package com.dravirel.module.pojos

data class Price (
    var price: Double,
    val currency: Currency
)
