/*
 * Dispatches settings events to interactor use cases and collects each returned result flow in
 * viewModelScope. Results are split between two state flows. settingsState accumulates loaded data
 * through copy, while eventState carries the current screen status, such as Loading, Error,
 * Content or Dismissed. Restarting the app is the one event handled directly, without a flow.
 */
package com.dravirel.module.presentation.setting

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import interactors.SettingsInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.state3.UiResult
import app.presentation.settings.SettingsEvent
import app.presentation.settings.SettingsState
import app.presentation.settings.UiState

@HiltViewModel
class SettingsViewModel @Inject constructor(
    val interactor: SettingsInteractor,
    val servicesModel: ServicesModel
) : ViewModel() {

    private val settingsState = MutableStateFlow(SettingsState())
    /**
     * This is the same mutable flow, so reads of exposedSettingsState.value below return the
     * current settingsState value.
     */
    val exposedSettingsState = settingsState


    /**
     * Starts as Hidden and then holds whatever the most recent emission from any running
     * collection wrote, since several events' flows may be active at once.
     */
    private val eventState = MutableStateFlow<UiState>(UiState.Hidden)
    val exposedEventState = eventState


    fun onIntent(intent: SettingsEvent) {
        when (intent) {
            SettingsEvent.Idle -> {
                // Only the status is used here. The profile payload is not stored, and Loading
                // emissions leave eventState unchanged.
                interactor.getProfileUseCase().onEach {
                    when (it) {
                        is UiResult.Success -> {
                            eventState.value = UiState.Success
                        }

                        is UiResult.Loading -> {
                        }

                        is UiResult.Failure -> {
                            eventState.value = UiState.Error(it.uiComponent, it.errorType)
                        }
                    }
                }.launchIn(viewModelScope)
            }

            SettingsEvent.Submit -> {

                // The cart decides the outcome. With items in it, the whole response is stored and
                // the status becomes Content. When it is empty, only operations is kept and the
                // status becomes Empty.
                interactor.getMarketAppSettingUseCase(
                    ""
                ).onEach {
                    when (it) {
                        is UiResult.Success -> {
                            // If the value or its operations is null, nothing is written, so
                            // eventState keeps whatever it held before this Success.
                            it.value?.let { response ->
                                response.operations?.let { data ->
                                    if (servicesModel.cart.isNotEmpty()) {
                                        // copy keeps the other SettingsState fields, so data such
                                        // as onBoarding from an earlier Refresh is preserved.
                                        settingsState.value =
                                            exposedSettingsState.value.copy(marketAppData = response)
                                        eventState.value = UiState.Content
                                    } else {
                                        settingsState.value =
                                            exposedSettingsState.value.copy(operations = it.value?.operations)
                                        eventState.value = UiState.Empty
                                    }
                                }
                            }


                        }

                        is UiResult.Loading -> {
                            eventState.value = UiState.Loading(it.progressBarState)
                        }

                        is UiResult.Failure -> eventState.value =
                            UiState.Error(it.uiComponent, it.errorType)
                    }
                }.launchIn(viewModelScope)
            }

            SettingsEvent.Refresh -> {
                // The uid is read from shared preferences on every Refresh. A missing key or a
                // null result becomes an empty string, which is passed to the use case unchanged.
                interactor.getOnBoardingUseCase(
                    ServicesModel.context.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
                        .getString(PreferencesEnums.OPERATION_UID.key, "")
                        ?: "",
                ).onEach {
                    when (it) {
                        is UiResult.Success -> {
                            // The value is stored even when null, replacing any earlier
                            // onBoarding, and only then does the status switch to Retry.
                            settingsState.value = exposedSettingsState.value.copy(
                                onBoarding = it.value
                            )
                            eventState.value = UiState.Retry
                        }

                        is UiResult.Failure -> {
                            eventState.value = UiState.Error(it.uiComponent, it.errorType)
                        }

                        is UiResult.Loading -> {
                            eventState.value = UiState.Loading(it.progressBarState)
                        }
                    }
                }.launchIn(viewModelScope)

            }

            is SettingsEvent.CallUserDetails -> {
                // No response data is kept on Success; only the status changes to Dismissed, and
                // failures carry their uiComponent and errorType into Error.
                interactor.updateUserDetailUseCase(intent.request).onEach {
                    when (it) {
                        is UiResult.Success -> {
                            eventState.value = UiState.Dismissed
                        }

                        is UiResult.Loading -> {
                            eventState.value = UiState.Loading(it.progressBarState)
                        }

                        is UiResult.Failure -> {
                            eventState.value = UiState.Error(it.uiComponent, it.errorType)
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is SettingsEvent.TriggerRebirth -> {
                // Runs synchronously with no change to either state flow, using the activity
                // carried by the event itself.
                Utilities.restartApp(
                    intent.fragmentActivity,
                )
            }
        }
    }
}
