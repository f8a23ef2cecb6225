package com.dravirel.module.feature_search.presentation.search

import androidx.lifecycle.ViewModel
import com.dravirel.module.feature_search.domain.repository.SearchRepository

/**
 * Exposes no members; the repository is only held.
 */
class SearchViewModel(private val searchRepository: SearchRepository) : ViewModel() {

}
