package com.dravirel.module.feature_search.presentation.search

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.dravirel.module.feature_search.domain.repository.SearchRepository

/**
 * Holds the repository that the search screen pages its results from.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(val searchRepository: SearchRepository) : ViewModel() {

}
