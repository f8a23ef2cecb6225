/*
 * Builds the chat screen's view model from values handed in at construction. It returns a
 * KusChatViewModel whatever class is requested, so it must only be used to obtain that view model.
 */
package com.dranebex.ui.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dranebex.core.providers.KusChatProvider
import com.dranebex.ui.repository.KusUiChatMessageRepository
import com.dranebex.ui.repository.KusUiKbRepository
import com.dranebex.ui.utils.KusNetworkMonitor

internal class KusChatViewModelFactory(
    private val conversationId: String?,
    private val defaultMessage: String?,
    private val chatProvider: KusChatProvider,
    private val chatMessageRepository: KusUiChatMessageRepository,
    private val kbRepository: KusUiKbRepository,
    private val networkMonitor: KusNetworkMonitor
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        KusChatViewModel(
            safeArgsConversationId = conversationId.orEmpty(),
            defaultMessage = defaultMessage,
            chatProvider = chatProvider,
            chatMessageRepository = chatMessageRepository,
            kbRepository = kbRepository,
            networkMonitor = networkMonitor
        ) as T
}
