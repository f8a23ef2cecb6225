/*
 * Turns a phone verification response into a user activation request and exposes its progress as
 * one observable screen state. verifyUsers starts the activation flow, and handleVerifyResult maps
 * each result it emits onto _state, which starts at Idle.
 */
package com.dravirel.module.feature_authentication.presentation.login

import androidx.lifecycle.ViewModel
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse
import com.dravirel.module.pojos.ActivateUserResponseBean
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import interactors.AuthInteractors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import presentation.ViewState
import app.ui.state3.UiResult

@HiltViewModel
class LoginViewModel @Inject constructor(
  private val authInteractors: AuthInteractors
) : ViewModel() {
  /**
   * Only this class writes to it, and screens read it through the read-only state below. As a
   * StateFlow it holds just the latest value, so a late collector sees the current phase.
   */
  private val _state = MutableStateFlow<ViewState>(ViewState.Idle)
  val state: StateFlow<ViewState> = _state

  /** Activates the user who just signed in; the screen follows through state. */
  fun verifyUsers(user: PhoneVerifyResponse) {
    // Each call starts its own collection in viewModelScope, which stops when the view model is
    // cleared.
    authInteractors.activateUser.activate(user).onEach { handleVerifyResult(it) }.launchIn(viewModelScope)
  }

  // Maps a user verification result onto the screen state
  private fun handleVerifyResult(result: UiResult<ActivateUserResponseBean>) {
    // Success keeps none of the response body; the screen only learns that activation finished.
    when (result) {
      is UiResult.Success -> _state.value = ViewState.Initial
      is UiResult.Loading -> {
        _state.value = ViewState.Loading(result.progressBarState)
      }
      is UiResult.Failure -> {
        _state.value =
          ViewState.Error(
            result.uiComponent,
            result.errorType
          )
      }
    }
  }
}
