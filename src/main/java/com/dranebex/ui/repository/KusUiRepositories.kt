package com.dranebex.ui.repository

import androidx.lifecycle.LiveData
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.ui.model.KusSplitChatMessage

/** The customer's conversations, as the history lists them. */
internal class KusUiConversationRepository(private val chatProvider: KusChatProvider) {

    fun observeConversations(): LiveData<KusResult<List<KusConversation>>> = chatProvider.conversations

    /** A refresh shows as loading until the server answers. */
    suspend fun fetchConversations(isRefreshing: Boolean) {
        if (isRefreshing) chatProvider.conversations.value = KusResult.Loading
        chatProvider.fetchConversations()
    }
}

/** The conversation on screen: its messages, what the customer sends to it, and its survey. */
internal class KusUiChatMessageRepository(private val chatProvider: KusChatProvider) {
    private var currentConversationId: String? = null

    fun setCurrentConversationFromId(conversationId: String) {
        currentConversationId = conversationId
    }

    /** A conversation not yet started has no id. */
    fun isValidConversationId(conversationId: String) = conversationId.isNotBlank()

    /** The greeting a new conversation with the assistant opens with. */
    suspend fun getInitialMessages(): List<Any> = chatProvider.getChatSettings().dataOrNull?.let { settings ->
        listOf(KusSplitChatMessage("greeting", settings.greeting, System.currentTimeMillis(), KusChatMessageDirection.AGENT,
            KusUser(teamName = settings.teamName, teamImageUrl = settings.teamIconUrl)))
    }.orEmpty()

    suspend fun fetchCurrentConversation(conversationId: String) = chatProvider.fetchConversation(conversationId)

    /** The conversation's messages, each part apart, and its survey once it has one. */
    suspend fun fetchChatMessages(conversationId: String) {
        val satisfaction = chatProvider.fetchConversation(conversationId).dataOrNull?.satisfaction
        val result: KusResult<List<Any>> = when (val messages = chatProvider.fetchChatMessages(conversationId)) {
            is KusResult.Success -> KusResult.Success(messages.data.flatMap { it.split() } + listOfNotNull<KusSatisfaction>(satisfaction))
            is KusResult.Error -> KusResult.Error(messages.exception)
            KusResult.Loading -> KusResult.Loading
        }
        chatProvider.observeChatMessages(conversationId).postValue(result)
    }

    suspend fun sendMessageWithAttachment(
        displayText: String?,
        followupAction: KusMessageAction?,
        attachments: List<String>?,
        conversationId: String,
        deflection: KusKbLastDeflectionData?
    ): KusResult<KusChatMessage> =
        chatProvider.sendMessage(conversationId, displayText, followupAction?.value, deflection?.articles).also {
            if (it is KusResult.Success) fetchChatMessages(conversationId)
        }

    /** A new conversation opened with the customer's first message; its preview and itself. */
    suspend fun createConversation(
        displayTextList: List<String>,
        attachments: List<String>?,
        followupAction: KusMessageAction?,
        deflection: KusKbLastDeflectionData?
    ): KusResult<Pair<String?, KusConversation>> =
        when (val created = chatProvider.createConversation(displayTextList.joinToString("\n"), followupAction?.value, deflection?.articles)) {
            is KusResult.Success -> {
                fetchChatMessages(created.data.id)
                KusResult.Success<Pair<String?, KusConversation>>(created.data.preview to created.data)
            }
            is KusResult.Error -> KusResult.Error(created.exception)
            KusResult.Loading -> KusResult.Loading
        }

    suspend fun submitSatisfactionRating(satisfactionId: String, rating: Int, conversationId: String): KusResult<KusSatisfaction> =
        chatProvider.submitSatisfactionRating(satisfactionId, rating).also {
            if (it is KusResult.Success && conversationId.isNotBlank()) fetchChatMessages(conversationId)
        }

    /** The conversation's messages count as read once it has been seen. */
    suspend fun markNewMessagesRead(conversationId: String, channel: String?, allowed: Boolean) {
        if (allowed) chatProvider.markRead(conversationId)
    }

    fun clear() {
        currentConversationId = null
    }

    /** A message's text, then each of its files, as parts of their own. */
    private fun KusChatMessage.split(): List<KusSplitChatMessage> =
        listOfNotNull(body?.let { KusSplitChatMessage(id, it, createdAt, direction, sentByUser) }) +
            attachments.orEmpty().mapIndexed { i, file -> KusSplitChatMessage("$id.$i", null, createdAt, direction, sentByUser, file) }
}

/** The help articles offered in the conversation, and the ones the customer opened. */
internal class KusUiKbRepository {
    private val visited = mutableSetOf<String>()

    fun addKbDeflectArticle(article: KusKbArticle) {
        visited.add(article.id)
    }

    fun getKbLastDeflectionData(articles: List<KusKbArticle>?): KusKbLastDeflectionData {
        val offered = articles.orEmpty().map { it.id }
        return KusKbLastDeflectionData(offered, offered.filter { it in visited })
    }
}
