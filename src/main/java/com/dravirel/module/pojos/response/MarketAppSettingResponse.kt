/*
 * Wraps nullable message, description, data and lastUpdated; @JvmField exposes message as a plain
 * Java field.
 */
package com.dravirel.module.pojos.response

data class MarketAppSettingResponse(
    @JvmField var message: String? = null,
    var description: String? = null,
    var data: MarketAppData? = null,
    var lastUpdated: Long? = null
)
