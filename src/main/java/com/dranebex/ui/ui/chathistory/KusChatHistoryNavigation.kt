/*
 * Wires the conversation history screen: its arguments, its one route, its view model factory and
 * its list rows. The arguments may carry a message to open a new conversation with. The route
 * opens a conversation with an id and that message, under the same keys KusChatFragmentArgs reads.
 * The factory builds the history view model from the provider, repository and network monitor it
 * is given, and each row shows a conversation's preview and hands the tapped conversation to the
 * screen's listener.
 */
package com.dranebex.ui.ui.chathistory

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.adapters.KusTextViewHolder
import com.dranebex.ui.model.KusUIConversation
import com.dranebex.ui.repository.KusUiConversationRepository
import com.dranebex.ui.utils.KusNetworkMonitor

/** The message a conversation opened from the history starts with, when the app gives one. */
internal data class KusChatHistoryFragmentArgs(val openNewConversationWithDefaultMessage: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = KusChatHistoryFragmentArgs(bundle.getString("openNewConversationWithDefaultMessage"))
    }
}

internal class KusChatHistoryFragmentDirections private constructor() {
    /**
     * Unlike the chat screen's routes, the bundle is built anew on each getArguments call from the
     * stored values.
     */
    private data class ActionOpenConversation(val conversationId: String?, val defaultMessage: String?) : NavDirections {
        override fun getActionId() = R.id.action_open_conversation
        /**
         * A null id or message is stored as a null entry, which the receiving fromBundle reads
         * back as null.
         */
        override fun getArguments() = bundleOf("conversationId" to conversationId, "defaultMessage" to defaultMessage)
    }

    companion object {
        fun actionOpenConversation(conversationId: String?, defaultMessage: String?): NavDirections =
            ActionOpenConversation(conversationId, defaultMessage)
    }
}

internal class KusChatHistoryViewModelFactory(
    private val chatProvider: KusChatProvider,
    private val conversationRepository: KusUiConversationRepository,
    private val networkMonitor: KusNetworkMonitor
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not consulted; this factory only ever builds KusChatHistoryViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        KusChatHistoryViewModel(chatProvider, conversationRepository, networkMonitor = networkMonitor) as T
}

/** A conversation of the history: its last message, or that it has ended. */
internal class KusConversationItemViewHolder(parent: ViewGroup) : KusTextViewHolder(parent) {
    /**
     * onClick receives the tapped row's whole conversation model.
     */
    interface ConversationItemListener {
        fun onClick(conversation: KusUIConversation)
    }
}

internal class KusConversationItemView(
    private val listener: KusConversationItemViewHolder.ConversationItemListener,
    private val lifecycleOwner: LifecycleOwner
) : KusItemView<KusUIConversation, KusConversationItemViewHolder>(KusUIConversation::class.java) {
    override fun createViewHolder(parent: ViewGroup) = KusConversationItemViewHolder(parent)
    override fun bindViewHolder(model: KusUIConversation, viewHolder: KusConversationItemViewHolder) {
        // Only the preview text is bound on each row.
        viewHolder.text.text = model.preview
        // Reset on every bind, so a recycled holder reports the conversation it now shows, not an
        // earlier one.
        viewHolder.itemView.setOnClickListener { listener.onClick(model) }
    }
}
