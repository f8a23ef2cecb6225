/*
 * Creates KusMLLChatViewModel from the given root KusMLLChild and casts the result to the
 * requested class without checking modelClass.
 */
package com.dranebex.ui.ui.chat.mll

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranebex.core.models.chat.KusMLLChild

class KusMLLChatViewModelFactory(private val mllChild: KusMLLChild) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return KusMLLChatViewModel(mllChild) as T
    }
}
