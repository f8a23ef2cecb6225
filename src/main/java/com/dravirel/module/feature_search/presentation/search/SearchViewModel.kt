package com.dravirel.module.feature_search.presentation.search

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.dravirel.module.feature_search.domain.repository.SearchRepository

/**
 * Exposes no members; the repository is only held.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(private val searchRepository: SearchRepository) : ViewModel() {

}
