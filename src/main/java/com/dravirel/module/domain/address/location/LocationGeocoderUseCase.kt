/*
 * Turns a map coordinate into address results for the address-creation flow, either through the
 * fetch-location repository or through the platform Geocoder. Each public method returns a cold
 * flow that emits a visible progress state, then a success or a failure dialog, and always ends
 * with a hidden progress state from its finally block. The Geocoder path also builds a one-line
 * short address from config flags and the default locale.
 */
package com.dravirel.module.domain.address.location

import android.location.Address
import android.location.Geocoder
import app.ui.component.DialogState
import app.ui.state3.ProgressState
import app.ui.state3.UiResult
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.FetchLocationAddress
import com.dravirel.module.presentation.address.create.CreateAddressEvent
import com.dravirel.module.ui.model.ServicesModel
import com.google.android.gms.maps.model.LatLng
import com.ixvadex.barista.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import fetchlocation.FetchLocationRepository

class LocationGeocoderUseCase constructor(
    private val geocoder: Geocoder,
    private val servicesModel: ServicesModel,
    private val fetchLocationRepo: FetchLocationRepository,
    networkExceptionHandling: NetworkExceptionHandling
) {
    /**
     * This is read once at construction. It is compared with "ja" to switch to the reversed layout
     * with no separators.
     */
    private val defaultLanguage = servicesModel.defaultLocale.language
    /**
     * This is true only when the config map holds exactly true under this key. A missing key or a
     * null anywhere in the chain gives false.
     */
    private val reverseAddress = (servicesModel.config?.createAddressScreen?.addressFormat?.data?.get("REVERSE_ADDRESS") as Boolean?) == true
    /**
     * The reverse-mode separator has a second space. After getShortAddress strips ", " from the
     * result, one space still remains between the parts.
     */
    private val separator
        get() = if (reverseAddress) ",  " else ", "
    /**
     * This joins the two halves inside one segment. For Japanese and reverse mode it matches the
     * separator that the final step splits on, so the halves are reversed like whole segments.
     * Otherwise a plain space keeps them together, e.g. "12 Main St".
     */
    private val addressSeparator
        get() = when {
            "ja" == defaultLanguage -> ", "
            reverseAddress -> ",  "
            else -> " "
        }
    /**
     * The coordinate is passed as a [latitude, longitude] list, and addressFormat is forwarded
     * unchanged to the repository.
     */
    fun geocode(
        latLng: LatLng,
        addressFormat: CreateAddressEvent.AddressFormat
    ): Flow<UiResult<List<FetchLocationAddress>>> = flow {
        emit(UiResult.Loading(ProgressState.Visible))

        try {
            val response = fetchLocationRepo.fetchLocation(listOf(latLng.latitude, latLng.longitude), addressFormat)
            // A null or empty data list counts as a missing address rather than an error.
            if (!response.data.isNullOrEmpty()) {
                emit(UiResult.Success(response.data))
            } else {
                emit(
                    UiResult.Failure(
                        DialogState.IntDialog(R.string.error, R.string.address_does_not_exist),
                        ErrorType.UNKNOWN
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception from the repository call becomes a generic retry dialog.
            emit(
                UiResult.Failure(
                    DialogState.IntDialog(R.string.error, R.string.something_went_wrong_try_again),
                    ErrorType.UNKNOWN
                )
            )
        } finally {
            // Hide the progress whatever the outcome
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }


    fun geocodeWithAndroidGeocoder(location: LatLng): Flow<UiResult<Pair<Address, String>>> = flow {
        emit(UiResult.Loading(ProgressState.Visible))

        try {
            (geocoder.getFromLocation(location.latitude, location.longitude, 1) as List<Address>).let {
                if (it.isNotEmpty()) {
                    emit(
                        UiResult.Success(
                            it[0] to it[0].getShortAddress()
                        )
                    )
                } else {
                    emit(
                        UiResult.Failure(
                            DialogState.IntDialog(R.string.error, R.string.address_does_not_exist),
                            ErrorType.UNKNOWN
                        )
                    )
                }
            }
        } catch (e: Exception) {
            emit(
                UiResult.Failure(
                    DialogState.IntDialog(R.string.error, R.string.something_went_wrong_try_again),
                    ErrorType.UNKNOWN
                )
            )
        } finally {
            // Hide the progress whatever the outcome
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }

    /**
     * The custom layout is used only when CUSTOM_SHORT_ADDRESS is exactly true. Otherwise the
     * result is the first address line, or "" when that line is blank. The ROAD, CITY, AREA,
     * POSTAL_CODE and COUNTRY_NAME segments are on unless their flag is explicitly false. A
     * segment is skipped when both of its fields are blank. The first segment prefers featureName
     * over premises, gets a "-" prefix in Japanese or reverse mode, and always ends with a
     * separator.
     */
    private fun Address?.getShortAddress() =
        if ((servicesModel.config?.createAddressScreen?.addressFormat?.data?.get("CUSTOM_SHORT_ADDRESS") as Boolean?) == true) {
            "".let { address ->
                (if (!this?.featureName.isNullOrBlank()) address + this?.featureName
                else if (!this?.premises.isNullOrBlank()) address + this?.premises
                else "").let { result ->
                    if (defaultLanguage.equals(
                            "ja",
                            ignoreCase = true
                        ) || reverseAddress
                    ) "-$result$separator" else result + separator
                }.let { result ->
                    if (this?.subThoroughfare.isNullOrBlank() && this?.thoroughfare.isNullOrBlank()) result
                    else if ((servicesModel.config?.createAddressScreen?.addressFormat?.data?.get("ROAD") as Boolean?) != false)
                        ((if (!this?.subThoroughfare.isNullOrBlank()) result + this?.subThoroughfare else result).let { result ->
                            if (!this?.thoroughfare.isNullOrBlank())
                                // When both halves are present they are joined by
                                // addressSeparator. When only one is present it is appended alone.
                                // Either way the segment then gets a trailing separator.
                                if (!this?.subThoroughfare.isNullOrBlank())
                                    (result + addressSeparator)
                                        .let { concatString -> concatString + this?.thoroughfare }
                                else result + this?.thoroughfare
                            else result
                        }).let { it + separator }
                    else result
                }.let { result ->
                    if (this?.subLocality.isNullOrBlank() && this?.locality.isNullOrBlank()) result
                    else if ((servicesModel.config?.createAddressScreen?.addressFormat?.data?.get("CITY") as Boolean?) != false)
                        ((if (!this?.subLocality.isNullOrBlank()) result + this?.subLocality else result).let { result ->
                            if (!this?.locality.isNullOrBlank())
                                // This follows the same pairing rule as the road segment, here for
                                // sub-locality and locality.
                                if (!this?.subLocality.isNullOrBlank())
                                    (result + addressSeparator)
                                        .let { concatString -> concatString + this?.locality }
                                else result + this?.locality
                            else result
                        }).let { it + separator }
                    else result
                }.let { result ->
                    if (this?.subAdminArea.isNullOrBlank() && this?.adminArea.isNullOrBlank()) result
                    else if ((servicesModel.config?.createAddressScreen?.addressFormat?.data?.get("AREA") as Boolean?) != false)
                        ((if (!this?.subAdminArea.isNullOrBlank()) result + this?.subAdminArea else result).let { result ->
                            if (!this?.adminArea.isNullOrBlank())
                                if (!this?.subAdminArea.isNullOrBlank())
                                    (result + addressSeparator)
                                        .let { concatString -> concatString + this?.adminArea }
                                else result + this?.adminArea
                            else result
                        }).let { it + separator }
                    else result
                }.let { result ->
                    result + if (this?.postalCode.isNullOrBlank()) ""
                    else if ((servicesModel.config?.createAddressScreen?.addressFormat?.data?.get("POSTAL_CODE") as Boolean?) != false)
                        (this?.postalCode + separator) else ""
                }.let { result ->
                    result + if (this?.countryName.isNullOrBlank()) ""
                    else if ((servicesModel.config?.createAddressScreen?.addressFormat?.data?.get("COUNTRY_NAME") as Boolean?) != false)
                        // The string always ends with a separator at this point, because every
                        // step either leaves it unchanged or appends one.
                        this?.countryName + separator else ""
                }.let {
                    // Cutting two characters removes a trailing ", ". In reverse mode it leaves
                    // the "," of ",  ", which the later "," removal clears. In Japanese or reverse
                    // mode the string is then split on ", ", reversed, and stripped of ", " and
                    // ",". For example, in Japanese, featureName "5", locality "X" and adminArea
                    // "Y" give "-5, X, Y, ". That is trimmed to "-5, X, Y", reversed to "Y, X,
                    // -5", and ends as "YX-5".
                    if (it.length > 2) it.subSequence(0, it.length - 2).toString()
                    else it
                }.let { address ->
                    if (defaultLanguage.equals(
                            "ja",
                            ignoreCase = true
                        ) || reverseAddress
                    ) address.split(", ").reversed().joinToString() { it }
                        .replace(", ", "").replace(",", "")
                    else address
                }
            }
        } else {
            "".let { address ->
                if (!this?.getAddressLine(0).isNullOrBlank()) address + this?.getAddressLine(0)
                else address
            }
        }
}
