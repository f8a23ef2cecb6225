/*
 * Builds KusKbSearchViewModel from the given knowledge-base provider and network monitor so
 * ViewModelProvider can create it.
 */
package com.dranebex.ui.ui.kb.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.ui.utils.KusNetworkMonitor

internal class KusKbSearchViewModelFactory(
    private val kbProvider: KusKbProvider,
    private val networkMonitor: KusNetworkMonitor
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and returns a KusKbSearchViewModel every time, so the unchecked cast
     * holds only when that class is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return KusKbSearchViewModel(
            kbProvider = kbProvider,
            networkMonitor = networkMonitor
        ) as T
    }
}
