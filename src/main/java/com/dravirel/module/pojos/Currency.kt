/*
 * Holds a currency's name, symbol, rate and display flags; every field has a default, and only iso
 * can change.
 */
package com.dravirel.module.pojos

data class Currency(
    val name: String = "",
    var iso: String = "us",
    val symbol: String = "$",
    val exchangeRate: Double = 1.0,
    val hideDecimals: Boolean = false,
    val isSymbolPrefix: Boolean? = null,
    val showSymbol: Boolean? = null,
)
