/*
 * Pairs optional market app settings with optional operation responses, both null by default.
 */
package com.dravirel.module.pojos.response

data class MarketAppData(
    val marketAppSettings: MarketAppSettings? = null,
    val operations: List<OperationResponse>? = null
)
