/*
 * Holds the chat screen's view state and the arguments and routes it navigates with. ChatUiData is
 * a plain value the screen renders, with every field nullable so an unset part reads as null. The
 * directions pair a navigation action id with a Bundle of arguments, and the keys written when
 * opening a new conversation are the same keys KusChatFragmentArgs.fromBundle reads back on
 * arrival. One route carries no arguments and uses the library's ActionOnlyNavDirections instead.
 */
package com.dranebex.ui.ui.chat

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.ui.R
import com.dranebex.ui.model.KusQuickReply
import com.dranebex.ui.model.KusUIChatMessage
import com.dranebex.ui.model.KusUIChatSatisfaction

/** What the conversation shows: its messages, the ones still being sent, its state and its survey. */
internal data class ChatUiData(
    val chatMessages: List<KusUIChatMessage>? = null,
    val localMessages: List<KusUIChatMessage.SelfChatMessage>? = null,
    val conversationClosed: Boolean? = null,
    val mergedTo: String? = null,
    val satisfaction: KusUIChatSatisfaction? = null,
    val typingIndicator: KusTypingIndicator? = null,
    val quickReply: KusQuickReply? = null
) {
    /**
     * Alias of conversationClosed, so it stays null until the state is known rather than
     * defaulting to false.
     */
    val isChatEnded get() = conversationClosed
    val conversationMergeId get() = mergedTo
}

/** The conversation to show (none for a new one), and the message a new one opens with. */
internal data class KusChatFragmentArgs(val conversationId: String?, val defaultMessage: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = KusChatFragmentArgs(bundle.getString("conversationId"), bundle.getString("defaultMessage"))
    }
}

/**
 * The private constructor leaves only the companion's functions, each returning NavDirections for
 * one action.
 */
internal class KusChatFragmentDirections private constructor() {

    /**
     * Used by every route that carries arguments; the bundle is built once when the route is
     * created and returned as is.
     */
    private data class Action(private val actionId: Int, private val arguments: Bundle) : NavDirections {
        override fun getActionId() = actionId
        override fun getArguments() = arguments
    }

    companion object {
        fun actionShowLargeImageviewer(conversationId: String, url: String): NavDirections =
            Action(R.id.action_show_large_imageviewer, bundleOf("conversationId" to conversationId, "url" to url))

        /**
         * Stored under the key "mll_child"; bundleOf throws at runtime unless the value is a type
         * a Bundle can hold, such as Parcelable or Serializable.
         */
        fun showMLLBottomSheet(mllChild: KusMLLChild): NavDirections = Action(R.id.showMLLBottomSheet, bundleOf("mll_child" to mllChild))

        fun showKbDeflectArticle(articleId: String, knowledgeBaseId: String?): NavDirections =
            Action(R.id.showKbDeflectArticle, bundleOf("articleId" to articleId, "knowledgeBaseId" to knowledgeBaseId))

        /**
         * Either value may be null and is then stored as a null entry, which fromBundle on the
         * destination reads back as null.
         */
        fun actionOpenNewConversation(conversationId: String?, defaultMessage: String?): NavDirections =
            Action(R.id.action_open_new_conversation, bundleOf("conversationId" to conversationId, "defaultMessage" to defaultMessage))

        fun showEndChatBottomSheet(conversationId: String): NavDirections =
            Action(R.id.showEndChatBottomSheet, bundleOf("conversationId" to conversationId))

        fun showCsatconfirmation(): NavDirections = ActionOnlyNavDirections(R.id.showCsatconfirmation)

        /**
         * Stored under "csat"; as with the multi-level child, bundleOf needs a type a Bundle can
         * hold or it throws.
         */
        fun showCsatResponseBottomSheet(csat: KusSatisfaction): NavDirections = Action(R.id.showCsatResponseBottomSheet, bundleOf("csat" to csat))
    }
}
