/*
 * Builds the end-chat view model with its conversation id and chat provider, which the default
 * factory cannot supply.
 */
package com.dranebex.ui.ui.chat.end

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dranebex.core.providers.KusChatProvider

internal class KusEndChatViewModelFactory(
    private val conversationId: String,
    private val chatProvider: KusChatProvider,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always returns a KusEndChatViewModel, so it should only be asked for
     * that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return KusEndChatViewModel(conversationId, chatProvider) as T
    }
}
