/*
 * Runs knowledge-base article searches and exposes their outcome as LiveData for a search screen.
 * search() first sets a loading state, then fetches articles for the default locale in
 * viewModelScope and posts the response into searchResult, from which articles, noResult and
 * networkError are derived. networkConnected comes from the network monitor, and tryReconnect
 * wraps in an event whether the monitor asks to reconnect while a network error is showing.
 */
package com.dranebex.ui.ui.kb.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.utils.KusNetworkMonitor
import com.dranebex.ui.utils.extensions.combine
import java.net.UnknownHostException
import java.util.Locale
import kotlinx.coroutines.launch

internal class KusKbSearchViewModel(
    private val kbProvider: KusKbProvider,
    networkMonitor: KusNetworkMonitor
) : ViewModel() {

    private val searchResult = MutableLiveData<KusResult<List<KusKbArticle>>>()

    val articles: LiveData<List<KusKbArticle>> =
        searchResult.map { (it as? KusResult.Success)?.data ?: emptyList() }

    /**
     * A null network state is treated as disconnected.
     */
    val networkConnected = networkMonitor.observeNetworkState().map { it == true }

    /**
     * True only for a successful search with no articles; loading and errors give false.
     */
    val noResult = searchResult.map { it is KusResult.Success && it.data.isEmpty() }

    // A lookup that failed on an unknown host while connected counts as a network
    // error only when no articles are currently shown
    val networkError = searchResult.combine(networkConnected) { result, connected ->
        (connected && result is KusResult.Error && result.exception is UnknownHostException)
                && articles.value.isNullOrEmpty()
    }

    private val shouldReconnect = networkConnected
        .map { connected -> networkMonitor.shouldReconnect(connected) }

    val tryReconnect: LiveData<KusEvent<Boolean>> =
        shouldReconnect.combine(networkError) { reconnect, error -> KusEvent(reconnect && error) }

    fun search(term: String) {
        // Set at once so observers see loading before the coroutine posts the response.
        searchResult.value = KusResult.Loading

        viewModelScope.launch {
            val locale = Locale.getDefault()
            val response = kbProvider.searchArticles(
                term,
                1,
                20,
                locale
            )

            searchResult.postValue(response)
        }
    }
}
