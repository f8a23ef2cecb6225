/*
 * Loads one knowledge base category and derives every screen state from that single result. On
 * creation it reads the chat settings for the branding flag, then fetches the category. Each fetch
 * sets Loading at once and later posts the provider's result, and the mapped LiveData turn that
 * result into UI data, an empty-or-failed flag and a network error flag. The network error also
 * depends on connectivity, and the reconnect event comes true when the connection returns while
 * that error holds.
 */
package com.dranebex.ui.ui.kb.subcategory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.utils.KusNetworkMonitor
import com.dranebex.ui.utils.extensions.combine
import java.net.UnknownHostException
import java.util.Locale
import kotlinx.coroutines.launch

/** What the subcategory screen shows: its title, description, subcategories and articles. */
internal data class KusKbSubCategoryUiData(
    val title: String?,
    val categoryDescription: String?,
    val subCategories: List<KusKbCategory>?,
    val articles: List<KusKbArticle>?
)

/** One category of the knowledge base, fetched by the id it was opened with; as the root category's model. */
internal class KusKbSubCategoryViewModel(
    private val categoryId: String,
    private val kbProvider: KusKbProvider,
    private val chatProvider: KusChatProvider,
    networkMonitor: KusNetworkMonitor
) : ViewModel() {

    private val networkResult = MutableLiveData<KusResult<KusKbCategory>>()

    val subCategoriesUiData: LiveData<KusKbSubCategoryUiData> = networkResult.map {
        // Any state but Success, Loading included, maps to all-null fields rather than being
        // skipped.
        val category = (it as? KusResult.Success)?.data
        KusKbSubCategoryUiData(category?.name, category?.description, category?.subcategories, category?.articles)
    }
    val networkConnected = networkMonitor.observeNetworkState()
    /**
     * True for a successful category with no subcategories and no articles, or for an error other
     * than an unknown host; Loading gives false.
     */
    val noResult = networkResult.map {
        it is KusResult.Success && it.data.subcategories.isNullOrEmpty() && it.data.articles.isNullOrEmpty() ||
                it is KusResult.Error && it.exception !is UnknownHostException
    }
    /**
     * An unknown-host error counts only while connectivity reads true; offline, neither this flag
     * nor noResult is set.
     */
    val networkError = networkResult.combine(networkConnected) { result, connected ->
        connected && result is KusResult.Error && result.exception is UnknownHostException
    }
    /**
     * The monitor keeps the last state, so this is true only for the first connected value after a
     * disconnected one.
     */
    private val shouldReconnect = networkConnected.map { networkMonitor.shouldReconnect(it) }
    /**
     * Emits an event whether true or false; for example going offline then online with an
     * unknown-host error gives an event holding true.
     */
    val tryReconnect = shouldReconnect.combine(networkError) { reconnect, error -> KusEvent(reconnect && error) }

    private val _dranebexBranding = MutableLiveData<Boolean>()
    val dranebexBranding: LiveData<Boolean> = _dranebexBranding

    init {
        viewModelScope.launch {
            // Branding shows when the settings fail to load; the category fetch only starts after
            // this value is posted.
            _dranebexBranding.postValue(chatProvider.getChatSettings().dataOrNull?.showBrandingIdentifier ?: true)
            fetchCategoryById()
        }
    }

    fun fetchCategoryById() {
        // setValue must run on the main thread; the result is posted from the coroutine and
        // replaces Loading when it arrives.
        networkResult.value = KusResult.Loading
        viewModelScope.launch {
            // The device's default locale is read afresh at every fetch.
            networkResult.postValue(kbProvider.fetchCategoryById(categoryId, Locale.getDefault()))
        }
    }
}

internal class KusKbSubCategoryViewModelFactory(
    private val categoryId: String,
    private val kbProvider: KusKbProvider,
    private val chatProvider: KusChatProvider,
    private val networkMonitor: KusNetworkMonitor
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        KusKbSubCategoryViewModel(categoryId, kbProvider, chatProvider, networkMonitor) as T
}
