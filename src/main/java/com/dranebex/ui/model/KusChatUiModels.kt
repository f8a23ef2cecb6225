package com.dranebex.ui.model

import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusKObjectAction
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusMessageTemplate
import com.dranebex.core.models.chat.KusMessageTemplateType
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.models.kb.KusKbArticle

enum class KusUiChatMessageType { TEXT, ATTACHMENT, IMAGE_LINK }

enum class KusUIChatMessageState { SENT, FAILED }

enum class KusUIChatMessageError { AUTH_ERROR, OTHER_ERROR, UNABLE_TO_FETCH }

/** A message as the conversation shows it: the customer's own, or the other side's. */
sealed class KusUIChatMessage {
    abstract val id: String
    abstract val message: String?
    abstract val attachment: KusChatAttachment?

    data class SelfChatMessage(
        override val id: String,
        override val message: String?,
        val createdAt: Long?,
        val type: KusUiChatMessageType,
        override val attachment: KusChatAttachment? = null,
        val state: KusUIChatMessageState = KusUIChatMessageState.SENT
    ) : KusUIChatMessage()

    data class OtherChatMessage(
        override val id: String,
        override val message: String?,
        val createdAt: Long,
        val user: KusUser?,
        val type: KusUiChatMessageType,
        override val attachment: KusChatAttachment? = null
    ) : KusUIChatMessage()
}

/** One part of a message (its text, or one of its files), with what it offers to answer with. */
data class KusSplitChatMessage(
    val id: String,
    val body: String?,
    val createdAt: Long,
    val direction: KusChatMessageDirection,
    val user: KusUser?,
    val attachment: KusChatAttachment? = null,
    val template: KusMessageTemplate? = null
) {
    /** The part as shown; [next] is the item after it. */
    fun convertChatMessageBody(next: Any?): KusUIChatMessage {
        val type = if (attachment == null) KusUiChatMessageType.TEXT else KusUiChatMessageType.ATTACHMENT
        return if (direction == KusChatMessageDirection.CUSTOMER) KusUIChatMessage.SelfChatMessage(id, body, createdAt, type, attachment)
        else KusUIChatMessage.OtherChatMessage(id, body, createdAt, user, type, attachment)
    }
}

/** A file the customer picked to send. */
data class KusThumbnailFile(val name: String?, val contentType: String?, val uri: String)

fun KusThumbnailFile.asChatAttachment() = KusChatAttachment(name, contentType, uri)

/** The attachment as the server takes it: its address. */
fun KusChatAttachment.asNetworkModel(): String? = link

/** The replies a message offers, of one kind. */
data class KusQuickReply(
    val type: KusMessageTemplateType,
    val quickReplyActions: List<KusMessageAction>? = null,
    val articles: List<KusKbArticle>? = null,
    val mllOptions: List<KusMLLChild>? = null,
    val listActions: List<KusKObjectAction>? = null
)

class KusUIChatEndedEvent

data class KusUIChatMergedEvent(val conversationId: String)

/** The survey at a conversation's end: its rating, and whether it asks more after it. */
data class KusUIChatSatisfaction(
    val id: String,
    val ratingPrompt: String?,
    val rating: Int?,
    val hasFollowupQuestion: Boolean,
    val user: KusUser?,
    val originalCsat: KusSatisfaction
)

fun KusSatisfaction.asUIModel(user: KusUser?) =
    KusUIChatSatisfaction(id, form?.ratingPrompt, response?.rating, !form?.questions.isNullOrEmpty(), user, this)

/** A conversation as the history lists it. */
data class KusUIConversation(
    val id: String,
    val preview: String?,
    val lastMessageAt: Long?,
    val isClosed: Boolean,
    val user: KusUser?
)

fun KusConversation.toUIConversation(user: KusUser?) = KusUIConversation(id, preview, lastMessageAt, isConversationClosed, user)

interface ChatMessageItemListener {
    fun onImageClicked(messageUrl: String?)
    fun onRetryClicked(tempChatMessage: KusUIChatMessage.SelfChatMessage)
    fun onAttachmentClicked(chatMessage: KusUIChatMessage)
    fun onTextLongClicked(textCopied: String?)
}

interface SatisfactionRatingItemListener {
    fun changeFeedbackClicked(satisfaction: KusUIChatSatisfaction)
    fun onRatingClicked(rating: Int, satisfaction: KusUIChatSatisfaction)
}

interface QuickReplyClickListener {
    fun chipSelected(action: KusMessageAction)
    fun kbChipSelected(action: KusMessageAction, data: KusQuickReply)
    fun kObjectActionSelected(action: KusKObjectAction)
    fun mllChipSelected(action: KusMLLChild, data: KusQuickReply)
}
