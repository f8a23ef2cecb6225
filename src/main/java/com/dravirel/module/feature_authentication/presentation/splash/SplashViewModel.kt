/*
 * Drives the splash screen from screen actions and turns market-setting results into state and
 * one-shot load events. The handleAction method either starts getMarketAppSetting or sets an event
 * directly. getMarketAppSetting collects the use case's flow in viewModelScope and maps each
 * UiResult onto two StateFlows. The state flow keeps isLoading and the loaded operations. The
 * event flow keeps only the latest LoadState. Each call to getMarketAppSetting starts a new
 * collection, so repeated calls run side by side until the view model is cleared.
 */
package com.dravirel.module.feature_authentication.presentation.splash

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.ui.state.LoadState
import app.ui.state.ScreenState
import app.ui.state.SplashState
import app.ui.state3.UiResult
import interactors.SplashInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.dravirel.module.utils.preference.PreferencesEnums
import preferences.AppPreferences

@HiltViewModel
class SplashViewModel @Inject constructor(private val interactor: SplashInteractor) : ViewModel() {

    /**
     * A copy of this state is made for each update, so fields that are not named keep their
     * values, for example operations set by an earlier result.
     */
    private val mutableState = MutableStateFlow(SplashState())
    val state: StateFlow<SplashState> = mutableState

    /**
     * This flow holds Cleared until the first result or action replaces it.
     */
    private val mutableEvent = MutableStateFlow<LoadState>(LoadState.Cleared)
    val event: StateFlow<LoadState> = mutableEvent

    /**
     * Loading results only set an event. Success and Failure both set isLoading to true before
     * setting their event.
     */
    private fun getMarketAppSetting(marketName: String) {
        interactor.getMarketAppSettingUseCase(marketName)
            .onEach { data ->
                when (data) {
                    is UiResult.Success -> {
                        mutableState.value = mutableState.value.copy(isLoading = true)
                        // Present market settings always lead to Empty. Otherwise operations
                        // decide the event: with marketAppSettings null and operations [a, b], the
                        // state keeps [a, b] and the event becomes Dismissed.
                        data.value?.marketAppSettings?.let {
                            mutableEvent.value = LoadState.Empty
                        } ?: let {
                            data.value?.operations?.let {
                                mutableState.value = mutableState.value.copy(
                                    operations = it
                                )
                                mutableEvent.value = LoadState.Dismissed
                            } ?: let {
                                mutableEvent.value = LoadState.Empty
                            }
                        }
                    }

                    is UiResult.Failure -> {
                        mutableState.value = mutableState.value.copy(isLoading = true)
                        // Error is replaced by Empty with no suspension in between. Because a
                        // StateFlow keeps only its latest value, collectors are only sure to see
                        // Empty.
                        mutableEvent.value = LoadState.Error(
                            uiComponent = data.uiComponent,
                            errorType = data.errorType
                        )
                        mutableEvent.value = LoadState.Empty
                    }

                    is UiResult.Loading -> mutableEvent.value =
                        LoadState.Loading(
                            progressBarState = data.progressBarState
                        )
                }
            }.launchIn(viewModelScope)
    }

    fun handleAction(action: ScreenState) {
        when (action) {
            // Requests with the stored market name only when a market has been saved.
            is ScreenState.Idle -> getMarketAppSetting(
                AppPreferences.getString(PreferencesEnums.OPERATION_UID.key)
            )

            is ScreenState.Done -> state.value.operations.isNullOrEmpty().let {
                // If operations were already stored, for example [a] from an earlier Idle request,
                // Done sets Dismissed with no new request. A null or empty list starts a request
                // with an empty market name.
                if (it) {
                    getMarketAppSetting("")
                } else {
                    mutableEvent.value = LoadState.Dismissed
                }
            }

            is ScreenState.Hidden -> {
                // Hidden marks loading true and sets Empty without making any request.
                mutableState.value = mutableState.value.copy(isLoading = true)
                mutableEvent.value = LoadState.Empty
            }
        }
    }
}
