/*
 * These functions update a StateFlow holding a list result. Each copies the current data, changes
 * the copy and emits it as a new Success.
 */
package com.dranebex.ui.utils.extensions

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusConversation
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun MutableStateFlow<KusResult<List<KusConversation>>>.addOrReplace(
    conversation: KusConversation
) {
    // With no data, the list starts with the conversation itself, so the lookup finds it at 0 and
    // just rewrites it.
    val conversations = value.dataOrNull?.toMutableList() ?: mutableListOf(conversation)
    val index = conversations.indexOfFirst { it.id == conversation.id }
    if (index == -1) conversations.add(conversation) else conversations[index] = conversation
    emit(KusResult.Success(conversations))
}

// Puts obj first; later duplicates of it are dropped by the set.
internal suspend fun <T> MutableStateFlow<KusResult<List<T>>>.addToStart(obj: T) {
    val items = obj.let { setOf(it).toMutableSet() }.apply {
        addAll(value.dataOrNull?.toMutableSet() ?: mutableSetOf())
    }

    emit(KusResult.Success(items.toList()))
}
