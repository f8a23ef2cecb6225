/*
 * Both fields default to null, so either may be absent.
 */
package com.dravirel.module.domain.model.response

data class MarketAppData(
    val marketAppSettings: MarketAppSettings?=null,
    val operations: List<OperationResponse>?=null
)
