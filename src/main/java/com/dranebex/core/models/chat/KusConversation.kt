package com.dranebex.core.models.chat

import java.io.Serializable

/** Someone in a conversation: an agent, or the team when no agent has joined. */
data class KusUser(
    val id: String? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val teamName: String? = null,
    val teamImageUrl: String? = null
) {
    val displayName: String?
        get() = name ?: teamName
    val avatarUrl: String?
        get() = imageUrl ?: teamImageUrl
}

enum class KusChannelType(val value: String) { CONVERSATION("conversation") }

data class KusChannel(val type: String, val name: String)

data class KusChannelData(val channels: List<KusChannel>?)

/** The realtime channels a conversation's events come on. */
data class KusChannelInfo(val data: KusChannelData?)

/** A conversation with support, as the chat's server keeps it. */
data class KusConversation(
    val id: String,
    val preview: String? = null,
    val lastMessageAt: Long? = null,
    val isConversationClosed: Boolean = false,
    val isConversationDeleted: Boolean = false,
    val isDraftConversation: Boolean = false,
    val mergedTo: String? = null,
    val users: List<KusUser>? = null,
    val satisfaction: KusSatisfaction? = null,
    val channelInfo: KusChannelInfo? = null
)

enum class KusChatMessageDirection { CUSTOMER, AGENT }

/** A file sent in a conversation. */
data class KusChatAttachment(val name: String?, val contentType: String?, val link: String?) : Serializable

/** A message of a conversation. */
data class KusChatMessage(
    val id: String,
    val body: String?,
    val direction: KusChatMessageDirection,
    val createdAt: Long,
    val sentByUser: KusUser? = null,
    val attachments: List<KusChatAttachment>? = null
)

enum class KusTypingStatus { USER_TYPING_STARTED, USER_TYPING_ENDED, CUST_TYPING_STARTED, CUST_TYPING_ENDED }

data class KusTypingIndicator(val status: KusTypingStatus)
