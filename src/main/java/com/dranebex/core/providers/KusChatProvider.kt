package com.dranebex.core.providers

import com.dranebex.core.DranebexCore
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.KusSchedule
import com.dranebex.core.models.chat.KusAssistant
import com.dranebex.core.network.KusApi
import com.dranebex.core.network.kusCall
import com.dranebex.core.repository.KusTrackingTokenRepository

/** Chat with the organisation: its settings, and the customer's session. */
class KusChatProvider internal constructor(
    private val api: KusApi,
    private val trackingTokenRepository: KusTrackingTokenRepository
) {
    private var chatSettings: KusChatSetting? = null

    /** The settings are fetched once and kept; a failed fetch is tried again on the next call. */
    suspend fun getChatSettings(): KusResult<KusChatSetting> =
        chatSettings?.let { KusResult.Success(it) } ?: fetchChatSettings(DranebexCore.dranebexOptions?.brandId)

    suspend fun overrideBrand(brandId: String): KusResult<KusChatSetting?> = fetchChatSettings(brandId)

    suspend fun overrideAssistant(assistantId: String): KusResult<KusAssistant?> = kusCall { api.assistant(assistantId) }

    suspend fun overrideBusinessSchedule(scheduleId: String): KusResult<KusSchedule?> = kusCall { api.schedule(scheduleId) }

    private suspend fun fetchChatSettings(brandId: String?): KusResult<KusChatSetting> =
        kusCall { api.chatSettings(brandId) }.also { chatSettings = it.dataOrNull ?: chatSettings }

    /** Forgets the customer, so the next chat starts as a new one. */
    fun logOut() {
        trackingTokenRepository.clear()
    }
}
