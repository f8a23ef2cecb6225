/*
 * Turns save and delete actions into AddressInteractor calls and reports their progress as events.
 * Each action collects a Flow of UiResult on viewModelScope. Loading becomes a Loading event,
 * Failure becomes Error then Empty, and Success updates data before a final event. A saved address
 * goes into state and into the matching ServicesModel entry before Done; a delete removes that
 * entry, clears the current address if it was the deleted one and stores a preference flag before
 * Idle. Both success paths look the entry up by the code of the state's addressObject.
 */
package com.dravirel.module.presentation.address.edit

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.address2.AddressAction
import app.address2.EditAddressDataState
import app.address2.EditAddressState
import preferences.AppPreferences
import app.ui.state3.UiResult
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums
import interactors.AddressInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.yield

@HiltViewModel
class EditAddressViewModel @Inject constructor(
    private val addressInteractor: AddressInteractor, private val servicesModel: ServicesModel
) : ViewModel(){

    private val mutableState = MutableStateFlow(EditAddressDataState())
    val state: StateFlow<EditAddressDataState>
        get() = mutableState

    /**
     * As a StateFlow this keeps the latest event, replays it to any new collector and does not
     * re-emit a value equal to the current one.
     */
    private val mutableEvents = MutableStateFlow<EditAddressState>(EditAddressState.Empty)
    val events: StateFlow<EditAddressState>
        get() = mutableEvents

    /**
     * Every call starts a new collection in viewModelScope, so repeated calls run side by side,
     * and all of them are cancelled when the ViewModel is cleared.
     */
    fun onAction(addressAction: AddressAction) {
        when (addressAction) {

            is AddressAction.CallSaveAddress -> {
                addressInteractor.saveAddressUseCase(addressAction.address)
                    .onEach { dataState ->
                        when (dataState) {
                            is UiResult.Loading -> {
                                mutableEvents.value =
                                    EditAddressState.Loading(dataState.progressBarState)
                            }

                            is UiResult.Success -> {
                                // If the result or its address is null, nothing is updated and no
                                // Done follows, so the previous event stays in place.
                                dataState.value?.address?.let { address ->

                                    mutableState.value = mutableState.value.copy(address = address)
                                    val newAddress = AddressObject(address)


                                    // The lookup uses the code held in the state's addressObject,
                                    // and the two !! throw if either value is null.
                                    val addressInServices =
                                        servicesModel.findAddress(state.value.addressObject!!.code!!)
                                    // The found entry is updated in place, and when no entry has
                                    // that code the update is skipped.
                                    addressInServices?.update(newAddress)
                                    // For example, if the current address has code A and the saved
                                    // one also has code A, the new copy goes to
                                    // setAsCurrentAddress; with code B nothing changes.
                                    if (servicesModel.currentAddress != null) {
                                        if (servicesModel.currentAddress!!.code == newAddress.code) {
                                            servicesModel.setAsCurrentAddress = newAddress
                                        }
                                    }


                                    // Done is set only after ServicesModel is updated, so the
                                    // screen closes with that data already current.
                                    mutableEvents.value = EditAddressState.Done
                                }
                            }

                            is UiResult.Failure -> {
                                // Error is followed, once collectors have had a turn, by Empty,
                                // which re-enables the buttons the fragment disabled before
                                // sending the request.
                                mutableEvents.value = EditAddressState.Error(
                                    uiComponent = dataState.uiComponent,
                                    type = dataState.errorType
                                )
                                // A StateFlow holds only its latest value, and yield gives
                                // collectors a turn to see Error before Empty overwrites it.
                                yield()
                                mutableEvents.value = EditAddressState.Empty
                            }
                        }
                    }.launchIn(viewModelScope)
            }


            is AddressAction.CallDeleteAddress -> {
                addressInteractor.deleteAddressUseCase(addressAction.addressDeleteParam)
                    .onEach { data ->
                        when (data) {
                            is UiResult.Loading -> {
                                mutableEvents.value =
                                    EditAddressState.Loading(data.progressBarState)
                            }

                            is UiResult.Success -> {
                                mutableState.value = mutableState.value.copy()

                                servicesModel.servicesInitialized = false
                                // The address being deleted must exist in ServicesModel: a null
                                // code or a missing entry throws here.
                                val addrcod = state.value.addressObject!!.code!!
                                val addressInServices = servicesModel.findAddress(addrcod)!!
                                servicesModel.removeLocation(addressInServices)
                                if (state.value.addressObject?.code != null) {
                                    if (state.value.addressObject?.code == servicesModel.currentAddress?.code) {
                                        servicesModel.servicesInitialized = false
                                        servicesModel.currentAddress = null
                                        servicesModel.setDeleteCurrentAddress = true
                                    }
                                }

                                // CONTINUE_FINISH is stored as true before Idle closes the screen.
                                AppPreferences.put(
                                    key=PreferencesEnums.CONTINUE_FINISH.key,
                                    value = true
                                )
                                mutableEvents.value = EditAddressState.Idle
                            }

                            is UiResult.Failure -> {
                                mutableEvents.value = EditAddressState.Error(
                                    uiComponent = data.uiComponent,
                                    type = data.errorType
                                )
                                // The delete failure follows the same Error-then-Empty order, so
                                // the delete button comes back after a failed request.
                                yield()
                                mutableEvents.value = EditAddressState.Empty
                            }
                        }
                    }.launchIn(viewModelScope)
            }


        }
    }
}
