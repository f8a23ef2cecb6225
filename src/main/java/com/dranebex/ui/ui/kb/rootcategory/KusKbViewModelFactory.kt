/*
 * Supplies the knowledge-base root category view model to a ViewModelProvider, passing in the
 * providers and network monitor it holds.
 */
package com.dranebex.ui.ui.kb.rootcategory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.ui.utils.KusNetworkMonitor

public class KusKbViewModelFactory(
    private val kbProvider: KusKbProvider,
    private val chatProvider: KusChatProvider,
    private val networkMonitor: KusNetworkMonitor,
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked; this always builds KusKbRootCategoryViewModel and casts it
        // unchecked to T.
        return KusKbRootCategoryViewModel(kbProvider, chatProvider, networkMonitor) as T
    }
}
