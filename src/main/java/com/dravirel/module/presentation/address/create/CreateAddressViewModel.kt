/*
 * Handles address creation: searching place predictions near a reference point, turning
 * coordinates or a place id into address data, picking a starting location, and saving a new
 * address into the shared services model. Each CreateAddressEvent branch builds a request, calls
 * one use case from CreateAddressInteractor, and maps the UiResult stream it returns onto one of
 * the three outputs. ServicesModel and Utilities act as shared state that this code writes to,
 * including the last known location, the pending and selected addresses and the current address.
 * The save path depends on flags that must already be set in the form state, such as isHls,
 * isPickup, setAsCurrent and returnToMainView.
 */
package com.dravirel.module.presentation.address.create

import android.content.Context
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.AddressUiState
import app.address.CreateAddressState
import app.ui.state3.UiResult
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.ixvadex.barista.R
import interactors.CreateAddressInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.cos

/**
 * Drives the create-address screen. Form data lives in formState, one-off signals go through
 * eventFlow, and request progress and results go through statusState. Each event starts a new
 * collection in viewModelScope. Apart from autocomplete predictions, earlier collections are not
 * cancelled, so the last one to finish writes last.
 */
@HiltViewModel
class CreateAddressViewModel @Inject constructor(
    private val createAddressInteractor: CreateAddressInteractor,
    val servicesModel: ServicesModel,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Several branches assign fields on the current CreateAddressState in place (googleResults,
     * bounds, latLng, addressLabel). Assigning a field keeps the same instance, so no new value is
     * emitted. Only the save path replaces the whole state, which is what notifies collectors.
     */
    private val _formState = MutableStateFlow(CreateAddressState())
    val formState: StateFlow<CreateAddressState> = _formState

    /**
     * Starts at Idle. Some branches set it back to Idle before starting. A StateFlow skips a value
     * equal to the one it already holds, so passing through Idle lets a result equal to the
     * previous one still reach collectors as a change.
     */
    private val _statusState = MutableStateFlow<AddressUiState>(AddressUiState.Idle)
    val statusState: StateFlow<AddressUiState> = _statusState

    /**
     * With the default SharedFlow settings (no replay, no extra buffer), emit suspends until every
     * current subscriber has received the value. If nobody is collecting, the value is dropped, so
     * events sent while the screen is not collecting are lost.
     */
    private val _eventFlow = MutableSharedFlow<AddressUiState>()
    val eventFlow: SharedFlow<AddressUiState> = _eventFlow

    /**
     * Holds the only collection that is cancelled when the next one starts, so older search
     * results cannot arrive after newer ones.
     */
    private var predictionsJob: Job? = null

    // Bounding box around the location, used to restrict place predictions
    fun buildBounds(location: Location): RectangularBounds {
        // radius affects only the longitude span. The latitude span is the fixed value below,
        // whatever radius is.
        val radius = 300.0
        val degLat = 14.581344093717213
        // The longitude span is divided by the cosine of the latitude, so the box widens away from
        // the equator. At latitude 0, cos is 1 and degLon = 300 / 20.572833 ≈ 14.58, which about
        // matches degLat. At latitude 60, cos is 0.5, so degLon doubles to ≈ 29.16.
        val degLon = radius / (cos(Math.toRadians(location.latitude)) * 20.572833)
        return RectangularBounds.newInstance(
            LatLng(location.latitude - degLat, location.longitude - degLon),
            LatLng(location.latitude + degLat, location.longitude + degLon)
        )
    }

    fun onEvent(event: CreateAddressEvent) {
        when (event) {
            is CreateAddressEvent.FindAutocompletePredictions -> {
                // Clears the previous results on the same state object, so stale predictions are
                // gone before the new request returns.
                _formState.value.googleResults = null

                // The session token comes from the form state, so every query in one search
                // session shares it.
                val request = FindAutocompletePredictionsRequest.builder()
                    .setSessionToken(_formState.value.sessionToken)
                    .setQuery(event.search)

                // Chooses the bias centre by precedence. The current address is used only when an
                // active service also exists. Otherwise the first default location is used, then
                // the device's current location. If none applies, the result is null.
                _formState.value.bounds = when {
                    servicesModel.currentAddress != null && servicesModel.activeService != null ->
                        buildBounds(servicesModel.currentAddress!!.location)

                    servicesModel.defaultLocations.isNotEmpty() -> {
                        // Location needs a provider string, and only latitude and longitude are
                        // read from it by buildBounds, so an empty provider is enough here.
                        val dl = Location("").apply {
                            latitude = servicesModel.defaultLocations[0].lat
                            longitude = servicesModel.defaultLocations[0].lon
                        }
                        buildBounds(dl)
                    }

                    servicesModel.currentLocation != null -> {
                        val loc = Location("").apply {
                            latitude = servicesModel.currentLocation!!.latitude
                            longitude = servicesModel.currentLocation!!.longitude
                        }
                        buildBounds(loc)
                    }

                    else -> null
                }

                // A box restriction takes priority. Only when no box was built does the query fall
                // back to a country filter. If there is also no active service country, the
                // request goes out with no restriction at all.
                _formState.value.bounds?.let {
                    request.setLocationRestriction(it)
                } ?: run {
                    val iso = _formState.value.activeService?.countryIso
                    if (iso != null) {
                        request.setCountry(iso)
                    }
                }

                predictionsJob?.cancel()
                // The new job replaces the cancelled one before collection starts, so the next
                // event can cancel this search.
                predictionsJob = createAddressInteractor.findAutoCompletePredictionsUseCase.invoke(
                    request.build()
                ).onEach { result ->
                    when (result) {
                        is UiResult.Success -> {
                            // set google address
                            _formState.value.googleResults = result.value!!
                            // Because googleResults was set in place and not emitted, Reset on the
                            // event flow is what tells the screen that new predictions are ready.
                            _eventFlow.emit(AddressUiState.Reset)
                        }

                        is UiResult.Failure -> {
                            // The error is sent before Retry, and each emit suspends until
                            // collectors have it, so subscribers always receive the two in this
                            // order.
                            _eventFlow.emit(
                                AddressUiState.ErrorState(
                                    result.uiComponent,
                                    result.errorType
                                )
                            )
                            _eventFlow.emit(AddressUiState.Retry)
                        }

                        else -> Unit
                    }
                }.launchIn(viewModelScope)

            }

            is CreateAddressEvent.GeoCodeLocationWithApi -> {
                // The key is read from string resources and passed to the web geocoding use case
                // together with the coordinates.
                val apiKey = context.getString(R.string.GOOGLE_GEO_API_KEY)
                // Only a successful, non-null result changes statusState. Loading and failures are
                // ignored here, and unlike the neighbouring branches the status is not first reset
                // to Idle.
                createAddressInteractor.locationGeoCodingUseApiUseCase(event.latLng, apiKey).onEach { result ->
                    when (result) {
                        is UiResult.Success -> {
                            result.value?.let {
                                _statusState.value = AddressUiState.GeoCodingResult(it)
                            }
                        }

                        else -> Unit
                    }
                }.launchIn(viewModelScope)
            }

            is CreateAddressEvent.AndroidGeoCodeLocation -> {
                _statusState.value = AddressUiState.Idle
                // Uses the on-device geocoder instead of the web API. A result is wrapped together
                // with the requested coordinates, so the collector knows which point it describes.
                createAddressInteractor.locationGeocoderUseCase.geocodeWithAndroidGeocoder(event.latLng)
                    .onEach { result ->
                        when (result) {
                            is UiResult.Success -> {
                                result.value?.let {
                                    _statusState.value =
                                        AddressUiState.GeoCodeLocation(event.latLng, it)
                                }
                            }

                            is UiResult.Failure -> {
                                _statusState.value = AddressUiState.ErrorState(
                                    result.uiComponent, result.errorType
                                )
                            }

                            else -> Unit
                        }
                    }.launchIn(viewModelScope)
            }

            is CreateAddressEvent.FetchLocation -> {
                _statusState.value = AddressUiState.Idle
                // The requested address format is passed through to the geocoder along with the
                // coordinates.
                createAddressInteractor.locationGeocoderUseCase.geocode(
                    event.latLng,
                    event.addressFormat
                ).onEach { result ->
                    when (result) {
                        is UiResult.Success -> {
                            result.value?.let {
                                _statusState.value = AddressUiState.FetchLocation(it)
                            }
                        }

                        is UiResult.Failure -> {
                            _statusState.value = AddressUiState.ErrorState(
                                result.uiComponent, result.errorType
                            )
                        }

                        else -> Unit
                    }
                }.launchIn(viewModelScope)
            }

            is CreateAddressEvent.ResetEvent -> {
                // Settles on a starting location in ServicesModel. The device's last location
                // wins, then the first default location, then the first entry of servicesMap.
                // Dismissed is emitted only when one of these is found, so if all three are
                // missing the screen receives no event.
                createAddressInteractor.lastLocationUseCase.observeLastLocation().onEach { result ->
                    when (result) {
                        is UiResult.Success -> {

                            if (result.value != null) {
                                servicesModel.lastKnownLocation =
                                    LatLng(result.value.latitude, result.value.longitude)
                                _eventFlow.emit(AddressUiState.Dismissed)
                            } else {
                                // No device location: fall back to the default locations or the first service
                                if (servicesModel.defaultLocations.isNotEmpty()) {
                                    servicesModel.lastKnownLocation =
                                        LatLng(
                                            servicesModel.defaultLocations[0].lat,
                                            servicesModel.defaultLocations[0].lon
                                        )
                                    _eventFlow.emit(AddressUiState.Dismissed)
                                } else if (servicesModel.servicesMap.isNotEmpty()) {
                                    // Which entry comes first depends on the iteration order of
                                    // the map held by ServicesModel.
                                    val address =
                                        servicesModel.servicesMap.entries.iterator().next().value
                                    servicesModel.lastKnownLocation =
                                        LatLng(address.lat, address.lon)
                                    _eventFlow.emit(AddressUiState.Dismissed)
                                }
                            }
                        }

                        is UiResult.Loading -> {
                            // Loading and errors for this branch go through the one-off event
                            // flow, not statusState.
                            _eventFlow.emit(
                                AddressUiState.LoadingState(result.progressBarState)
                            )
                        }

                        is UiResult.Failure -> {
                            _eventFlow.emit(
                                AddressUiState.ErrorState(
                                    result.uiComponent, result.errorType
                                )
                            )
                            _eventFlow.emit(AddressUiState.Retry)
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is CreateAddressEvent.FetchPlace -> {

                // Requests seven place fields, although only the coordinates are read back in this
                // class.
                val requestBuilder = FetchPlaceRequest
                    .builder(
                        event.placeId,
                        listOf(
                            com.google.android.libraries.places.api.model.Place.Field.ID,
                            com.google.android.libraries.places.api.model.Place.Field.NAME,
                            com.google.android.libraries.places.api.model.Place.Field.LAT_LNG,
                            com.google.android.libraries.places.api.model.Place.Field.ADDRESS,
                            com.google.android.libraries.places.api.model.Place.Field.TYPES,
                            com.google.android.libraries.places.api.model.Place.Field.ADDRESS_COMPONENTS,
                            com.google.android.libraries.places.api.model.Place.Field.BUSINESS_STATUS
                        )
                    ).build()

                createAddressInteractor.fetchPlaceUseCase.invoke(requestBuilder).onEach { result ->
                    when (result) {

                        is UiResult.Loading -> {
                            _eventFlow.emit(
                                AddressUiState.LoadingState(result.progressBarState)
                            )
                        }

                        is UiResult.Success -> {
                            // The coordinates are stored in place, so collectors of formState are
                            // not notified. The Empty event that follows is the signal that the
                            // fetch finished.
                            _formState.value.latLng = result.value!!.place.latLng
                            _eventFlow.emit(AddressUiState.Empty)
                        }

                        is UiResult.Failure -> {
                            _eventFlow.emit(
                                AddressUiState.ErrorState(
                                    result.uiComponent, result.errorType
                                )
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is CreateAddressEvent.SaveAddress -> {
                _statusState.value = AddressUiState.Idle
                // Progress, success and failure of the save are all reported through statusState,
                // starting from Idle.
                createAddressInteractor.saveAddressUseCase.invoke(event.address).onEach { result ->
                    when (result) {

                        is UiResult.Loading -> {
                            _statusState.value =
                                AddressUiState.LoadingState(result.progressBarState)
                        }

                        is UiResult.Success -> {
                            // Nothing below runs unless both the result value and its address are
                            // non-null. In that case statusState stays at whatever it was last set
                            // to.
                            result.value?.address?.let {

                                // A fresh instance is built so the StateFlow emits it. Every
                                // listed field is copied from the current state and newAddress is
                                // set. Any field not listed here, such as addressLabel, takes the
                                // constructor's value.
                                _formState.value = CreateAddressState(
                                    activeService = _formState.value.activeService,
                                    sessionToken = _formState.value.sessionToken,
                                    geocoder = _formState.value.geocoder,
                                    bounds = _formState.value.bounds,
                                    googleResults = _formState.value.googleResults,
                                    searchResultAdapter = _formState.value.searchResultAdapter,
                                    searchResultItems = _formState.value.searchResultItems,
                                    isPickup = _formState.value.isPickup,
                                    returnToMainView = _formState.value.returnToMainView,
                                    isHls = _formState.value.isHls,
                                    isEditOrder = _formState.value.isEditOrder,
                                    setAsCurrent = _formState.value.setAsCurrent,
                                    displayedText = _formState.value.displayedText,
                                    searchResultText = _formState.value.searchResultText,
                                    addressObject = _formState.value.addressObject,
                                    shouldBeInsideTurf = _formState.value.shouldBeInsideTurf,
                                    slug = _formState.value.slug,
                                    latLng = _formState.value.latLng,
                                    newAddress = it
                                )


                                // The saved address is wrapped in an AddressObject, and its
                                // addressType is copied over explicitly.
                                val addressObject = AddressObject(it)
                                addressObject.addressType = it.addressType
                                // pendingAddress must be set before the HLS lookup below, which
                                // reads its code. It is cleared again once that lookup is done.
                                Utilities.pendingAddress = addressObject
                                servicesModel.servicesInitialized = false
                                // The new location is added to the model before findAddress runs,
                                // so the lookup by code can find it.
                                servicesModel.addLocation(addressObject)

                                // For HLS, the stored copy found by code becomes the selected
                                // address. It is then assigned to either the pickup or the
                                // delivery slot, depending on isPickup.
                                if (_formState.value.isHls) {
                                    Utilities.selectedAddress =
                                        servicesModel.findAddress(Utilities.pendingAddress!!.code!!)

                                    if (_formState.value.isPickup) {
                                        servicesModel.pickupDravirel =
                                            Utilities.selectedAddress
                                    } else {
                                        servicesModel.deliveryDravirel =
                                            Utilities.selectedAddress
                                    }
                                }

                                Utilities.pendingAddress = null
                                Segment.addressCreated(addressObject)

                                // Set in place on the state object that was just emitted, so
                                // observers are not notified of this change.
                                _formState.value.addressLabel = null

                                // setAsCurrent has an effect only for pickup addresses. A
                                // non-pickup address with setAsCurrent becomes current only
                                // through the checks that follow.
                                if (_formState.value.setAsCurrent) {
                                    if (_formState.value.isPickup) {
                                        servicesModel.setAsCurrentAddress =
                                            addressObject
                                    }
                                }

                                // returnToMainView always makes the new address current. Otherwise
                                // it becomes current only if the active service delivers to its
                                // coordinates. For example, with isPickup false, setAsCurrent
                                // true, returnToMainView false and a service that delivers there,
                                // the address is set at the branch below. If the service does not
                                // deliver there, it is not set at all. Both assignments store the
                                // same object, so when both run the outcome is unchanged.
                                if (_formState.value.returnToMainView) {
                                    servicesModel.setAsCurrentAddress = addressObject
                                } else {
                                    // check if it is within range of the current service
                                    val service = _formState.value.activeService
                                    if (service != null && service.deliversTo(
                                            addressObject.lat,
                                            addressObject.lon
                                        )
                                    ) {
                                        // set it immediately as current
                                        servicesModel.setAsCurrentAddress = addressObject
                                    }
                                }

                                // Cleared is set only after every shared-model update above, so a
                                // collector reacting to it sees the final state.
                                _statusState.value = AddressUiState.Cleared
                            }
                        }

                        is UiResult.Failure -> {
                            // A failed save leaves the form state and ServicesModel untouched.
                            _statusState.value = AddressUiState.ErrorState(
                                result.uiComponent, result.errorType
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }
        }
    }
}
