/*
 * Creates the large image viewer view model from the conversation id, the opened image's URL and
 * the message repository, whatever class is requested.
 */
package com.dranebex.ui.ui.imageviewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranebex.ui.repository.KusUiChatMessageRepository

class KusLargeImageViewerViewModelFactory(
    private val conversationId: String,
    private val currentImageUrl: String,
    private val chatMessageRepository: KusUiChatMessageRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so callers must request this view model's class or one of its
        // supertypes.
        @Suppress("UNCHECKED_CAST")
        return KusLargeImageViewerViewModel(
            conversationId,
            currentImageUrl,
            chatMessageRepository
        ) as T
    }
}
