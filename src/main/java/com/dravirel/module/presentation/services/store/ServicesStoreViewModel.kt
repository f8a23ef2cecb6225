/*
 * Turns a LoadService action into a collection of the store use case's result flow in
 * viewModelScope. Each Success, Loading or Failure emission is mapped onto the single state flow
 * that the screen reads.
 */
package com.dravirel.module.presentation.services.store

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import interactors.ServicesStoreInteractors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.state3.UiResult
import servicesstore.ServicesStoreAction
import servicesstore.ServicesStoreState

@HiltViewModel
class ServicesStoreViewModel @Inject constructor(
    val interactors: ServicesStoreInteractors
) : ViewModel() {

    private val uiState = MutableStateFlow<ServicesStoreState>(ServicesStoreState.Idle)
    /**
     * This is the same MutableStateFlow object, not a read-only view, so any holder of it can also
     * assign its value.
     */
    val exposedState = uiState

    fun handleAction(action: ServicesStoreAction) {
        when (action) {
            is ServicesStoreAction.LoadService -> {
                // Each action starts a new collection and earlier ones keep running, so repeated
                // LoadService actions may interleave writes to uiState. Success drops its payload
                // and only sets Loaded.
                interactors.servicesStoreUseCase.getService(action.service).onEach {
                    when (it) {
                        is UiResult.Success -> uiState.value = ServicesStoreState.Loaded
                        is UiResult.Loading -> uiState.value =
                            ServicesStoreState.Loading(it.progressBarState)

                        is UiResult.Failure -> uiState.value =
                            ServicesStoreState.Error(it.uiComponent, it.errorType)
                    }
                }.launchIn(viewModelScope)
            }
        }
    }
}
