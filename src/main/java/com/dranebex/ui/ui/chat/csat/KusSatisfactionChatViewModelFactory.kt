/*
 * Builds KusCsatChatViewModel from the given csat and chat provider; modelClass is ignored, so any
 * other requested class fails only when the unchecked result is used.
 */
package com.dranebex.ui.ui.chat.csat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.providers.KusChatProvider

internal class KusSatisfactionChatViewModelFactory(
    private val csat : KusSatisfaction,
    private val chatProvider: KusChatProvider
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return KusCsatChatViewModel(csat, chatProvider) as T
    }
}
