/*
 * Ends one conversation through the chat provider and reports the outcome as a one-shot event. The
 * view calls endChat and watches chatEndedEvent.
 */
package com.dranebex.ui.ui.chat.end

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dranebex.core.models.KusResult
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.ui.model.KusEvent

import kotlinx.coroutines.launch

internal class KusEndChatViewModel(
    private val conversationId: String,
    private val chatProvider: KusChatProvider
) : ViewModel() {

    /**
     * Starts with false so observers get a value at once; only true means the conversation ended.
     */
    private val _chatEndedEvent = MutableLiveData<KusEvent<Boolean>>(KusEvent(false))
    val chatEndedEvent: LiveData<KusEvent<Boolean>> = _chatEndedEvent

    fun endChat() {
        viewModelScope.launch {
            val result = chatProvider.endConversation(conversationId)
            // Any other result posts nothing, so watchers see no change and no error.
            if (result is KusResult.Success) {
                _chatEndedEvent.postValue(KusEvent(true))
            }
        }
    }
}
