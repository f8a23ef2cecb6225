package com.dranebex.core

/**
 * The core's settings: the chat server's host and log level, and the brand, assistant and business
 * schedule that override the server's own.
 */
data class DranebexCoreOptions(
    val hostDomain: String?,
    val logLevel: Int,
    val brandId: String? = null,
    val chatAssistantId: String? = null,
    val scheduleId: String? = null
) {
    fun copyWith(brandId: String? = this.brandId, assistantId: String? = chatAssistantId, scheduleId: String? = this.scheduleId) =
        copy(brandId = brandId, chatAssistantId = assistantId, scheduleId = scheduleId)

    class Builder(private val hostDomain: String?, private val logLevel: Int) {
        fun build() = DranebexCoreOptions(hostDomain, logLevel)
    }
}
