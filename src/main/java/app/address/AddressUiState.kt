package app.address

import android.location.Address
import app.ui.component.DialogState
import app.ui.state3.ProgressState
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.domain.model.GeoCodingDomainModel
import com.dravirel.module.pojos.FetchLocationAddress
import com.google.android.gms.maps.model.LatLng

/**
 * Sealed set of screen states for the address flow. The no-field states are objects with no
 * equals override, so they compare by identity.
 */
sealed class AddressUiState {
    object Idle : AddressUiState()

    object Empty : AddressUiState()

    object Cleared : AddressUiState()

    object Dismissed : AddressUiState()

    object Retry : AddressUiState()

    object Reset : AddressUiState()

    /**
     * Equality and hash depend only on data. Its toString label is "LocationGeoCodingApi", not the
     * class name, so logs show that label.
     */
    data class GeoCodingResult(@JvmField val data: GeoCodingDomainModel) : AddressUiState() {
        override fun toString() = "LocationGeoCodingApi(data=$data)"
    }

    data class ErrorState(@JvmField val uiComponent: DialogState, @JvmField val type: ErrorType) :
        AddressUiState()

    data class FetchLocation(@JvmField val data: List<FetchLocationAddress>) : AddressUiState() {
        override fun toString() = "FetchLocationUiState(data=$data)"
    }

    data class LoadingState(@JvmField val progressBarState: ProgressState = ProgressState.Hidden) :
        AddressUiState()

    /**
     * Only latLng is required; pair may be null.
     */
    data class GeoCodeLocation(@JvmField val latLng: LatLng, @JvmField val pair: Pair<Address, String>?) :
        AddressUiState() {
        override fun toString() = "AndroidGeoCodeLocationUiSate(latLng=$latLng, pair=$pair)"
    }
}
