/*
 * Loads the knowledge-base root category for the device locale and exposes its subcategories with
 * derived empty, error and reconnect states. Construction first fetches chat settings to set
 * branding, then starts the first fetch. networkResult moves to Loading and then to the provider's
 * result, and categories, noResult and networkError are all mapped from it. Connectivity from the
 * monitor feeds networkError and shouldReconnect, which combine into a tryReconnect event.
 */
package com.dranebex.ui.ui.kb.rootcategory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.utils.KusNetworkMonitor
import com.dranebex.ui.utils.extensions.combine
import java.net.UnknownHostException
import java.util.Locale
import kotlinx.coroutines.launch

class KusKbRootCategoryViewModel(
        private val kbProvider: KusKbProvider,
        private val chatProvider: KusChatProvider,
        networkMonitor: KusNetworkMonitor
) : ViewModel() {

    private val networkResult = MutableLiveData<KusResult<KusKbCategory>>()
    /**
     * Assigned only inside the init coroutine, so reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chatSettings: KusResult<KusChatSetting>

    val categories = networkResult.map {
        // Loading and Error both yield an empty list here.
        val data = (it as? KusResult.Success)?.data
        data?.subcategories.orEmpty()
    }
    val networkConnected =
            networkMonitor.observeNetworkState().map { it }
    // No result when the category has no subcategories, or on any error other than a missing connection
    val noResult =
            networkResult.map {
                it is KusResult.Success && it.data.subcategories.isNullOrEmpty() ||
                        it is KusResult.Error && it.exception !is UnknownHostException
            }
    /**
     * True only when connected, the last fetch failed with UnknownHostException, and categories
     * currently holds nothing to show.
     */
    val networkError =
            networkResult.combine(networkConnected) { result, connected ->
                connected == true && result is KusResult.Error && result.exception is UnknownHostException &&
                        categories.value.isNullOrEmpty()
            }
    private val shouldReconnect =
            networkConnected.map { networkMonitor.shouldReconnect(it) }
    val tryReconnect =
            shouldReconnect.combine(networkError) { shouldReconnect, networkError ->
                KusEvent(shouldReconnect && networkError)
            }

    private val _dranebexBranding = MutableLiveData<Boolean>()
    val dranebexBranding: LiveData<Boolean> = _dranebexBranding

    init {
        viewModelScope.launch {
            chatSettings = chatProvider.getChatSettings()
            // Falls back to true when settings failed or the field is null.
            val shouldHideBranding = chatSettings.dataOrNull?.showBrandingIdentifier ?: true
            _dranebexBranding.postValue(shouldHideBranding)
            // Runs after the settings call, so the first category fetch waits for chat settings.
            fetchRootCategory()
        }
    }

    fun fetchRootCategory() {
        // Set synchronously, so callers must be on the main thread; Loading clears noResult and
        // networkError until the result is posted.
        networkResult.value = KusResult.Loading
        viewModelScope.launch {
            val result = kbProvider.fetchRootCategory(Locale.getDefault())
            networkResult.postValue(result)
        }
    }

}
