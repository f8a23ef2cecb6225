package com.dranebex.core.providers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.dranebex.core.DranebexCore
import com.dranebex.core.exception.KusConversationClosedException
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.KusSchedule
import com.dranebex.core.models.chat.KusAssistant
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusCustomerDescribeAttributes
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusSatisfactionNetworkPostBody
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.network.KusApi
import com.dranebex.core.network.KusMessageBody
import com.dranebex.core.network.KusRatingBody
import com.dranebex.core.network.kusCall
import com.dranebex.core.repository.KusTrackingTokenRepository
import com.dranebex.ui.utils.extensions.addOrReplace
import retrofit2.HttpException

/**
 * Chat with the organisation: its settings, the customer, and the customer's conversations and
 * their messages, kept here as the screens show them.
 */
class KusChatProvider internal constructor(
    private val api: KusApi,
    private val trackingTokenRepository: KusTrackingTokenRepository
) {
    private var chatSettings: KusChatSetting? = null

    /** The customer's conversations, the newest first. */
    val conversations = MutableLiveData<KusResult<List<KusConversation>>>()

    /** Each conversation's messages and survey, as the screens list them. */
    private val chatMessages = mutableMapOf<String, MutableLiveData<KusResult<List<Any>>>>()

    /** The settings are fetched once and kept; a failed fetch is tried again on the next call. */
    suspend fun getChatSettings(): KusResult<KusChatSetting> =
        chatSettings?.let { KusResult.Success(it) } ?: fetchChatSettings(DranebexCore.dranebexOptions?.brandId)

    suspend fun overrideBrand(brandId: String): KusResult<KusChatSetting?> = fetchChatSettings(brandId)

    suspend fun overrideAssistant(assistantId: String): KusResult<KusAssistant?> = kusCall { api.assistant(assistantId) }

    suspend fun overrideBusinessSchedule(scheduleId: String): KusResult<KusSchedule?> = kusCall { api.schedule(scheduleId) }

    private suspend fun fetchChatSettings(brandId: String?): KusResult<KusChatSetting> =
        kusCall { api.chatSettings(brandId) }.also { chatSettings = it.dataOrNull ?: chatSettings }

    /** Whether chat takes messages now, by the settings and the business schedule they name. */
    suspend fun isChatAvailable(): KusResult<KusChatAvailability> = when (val settings = getChatSettings()) {
        is KusResult.Success -> {
            val schedule = DranebexCore.dranebexOptions?.scheduleId?.let { overrideBusinessSchedule(it).dataOrNull }
            KusResult.Success(settings.data.isChatAvailable(schedule))
        }
        is KusResult.Error -> KusResult.Error(settings.exception)
        KusResult.Loading -> KusResult.Loading
    }

    /** Tells the server who the customer is; it answers with the token the later calls carry. */
    suspend fun describeCustomer(attributes: KusCustomerDescribeAttributes): KusResult<Boolean> =
        kusCall { api.describeCustomer(attributes) }.let { result ->
            result.dataOrNull?.let { trackingTokenRepository.saveToken(it) }
            if (result is KusResult.Error) KusResult.Error(result.exception) else KusResult.Success(true)
        }

    suspend fun fetchConversations(): KusResult<List<KusConversation>> =
        kusCall { api.conversations() }.also { if (it !is KusResult.Error || conversations.value == null) conversations.postValue(it) }

    suspend fun fetchConversation(conversationId: String): KusResult<KusConversation> =
        kusCall { api.conversation(conversationId) }.also { it.dataOrNull?.let(conversations::addOrReplace) }

    fun observeConversation(conversationId: String): LiveData<KusResult<KusConversation>> = conversations.map { result ->
        result.dataOrNull?.firstOrNull { it.id == conversationId }?.let { KusResult.Success(it) }
            ?: KusResult.Error(NoSuchElementException("No conversation $conversationId"))
    }

    fun observeActiveConversationIds(): LiveData<Set<String>> = conversations.map { result ->
        result.dataOrNull.orEmpty().filterNot { it.isConversationClosed }.map { it.id }.toSet()
    }

    /** The list the messages of [conversationId] are shown from. */
    fun observeChatMessages(conversationId: String): MutableLiveData<KusResult<List<Any>>> =
        chatMessages.getOrPut(conversationId) { MutableLiveData() }

    /** No realtime channel is opened, so no agent is seen typing. */
    fun observeTypingIndicator(conversationId: String): LiveData<KusTypingIndicator?> = MutableLiveData(null)

    suspend fun fetchChatMessages(conversationId: String): KusResult<List<KusChatMessage>> = kusCall { api.messages(conversationId) }

    suspend fun createConversation(body: String?, action: String?, articles: List<String>?): KusResult<KusConversation> =
        kusCall { api.createConversation(KusMessageBody(body, action, articles)) }.also { it.dataOrNull?.let(conversations::addOrReplace) }

    /** A conversation that has ended refuses the message (409), as [KusConversationClosedException]. */
    suspend fun sendMessage(conversationId: String, body: String?, action: String?, articles: List<String>?): KusResult<KusChatMessage> =
        kusCall { api.sendMessage(conversationId, KusMessageBody(body, action, articles)) }.let {
            if (it is KusResult.Error && (it.exception as? HttpException)?.code() == 409) KusResult.Error(KusConversationClosedException()) else it
        }

    /** The ended conversation's survey joins its messages, as the server's event of it would bring it. */
    suspend fun endConversation(conversationId: String): KusResult<KusConversation> =
        kusCall { api.endConversation(conversationId) }.also { result ->
            result.dataOrNull?.let(conversations::addOrReplace)
            result.dataOrNull?.satisfaction?.let { satisfaction ->
                val shown = observeChatMessages(conversationId)
                shown.postValue(KusResult.Success(shown.value?.dataOrNull.orEmpty().filterNot { it is KusSatisfaction } + satisfaction))
            }
        }

    suspend fun markRead(conversationId: String): KusResult<KusConversation> = kusCall { api.markRead(conversationId) }

    suspend fun sendTypingStatus(conversationId: String, status: KusTypingStatus): KusResult<KusConversation> =
        kusCall { api.sendTyping(conversationId, status.name) }

    suspend fun submitSatisfactionRating(satisfactionId: String, rating: Int): KusResult<KusSatisfaction> =
        kusCall { api.rateSatisfaction(satisfactionId, KusRatingBody(rating)) }

    suspend fun submitSatisfactionForm(satisfactionId: String, body: KusSatisfactionNetworkPostBody, conversationId: String): KusResult<KusSatisfaction> =
        kusCall { api.answerSatisfaction(satisfactionId, body) }.also { result ->
            result.dataOrNull?.let { satisfaction ->
                val shown = observeChatMessages(conversationId)
                shown.postValue(KusResult.Success(shown.value?.dataOrNull.orEmpty().filterNot { it is KusSatisfaction } + satisfaction))
            }
        }

    /** Forgets the customer, so the next chat starts as a new one. */
    fun logOut() {
        trackingTokenRepository.clear()
        conversations.postValue(KusResult.Success(emptyList()))
        chatMessages.clear()
    }
}
