/*
 * Turns a map coordinate into a GeoCodingDomainModel and streams the outcome as UiResult values.
 * invoke emits a visible progress state, calls the repository's geocoding API with the coordinates
 * and locale language, then emits Success (with null when there are no results) or the mapped
 * exception, and finally a hidden progress state. buildAddressModel fills each address part from
 * the first result that has a matching component type. Flags in the address-format config map can
 * reverse component order, skip parts or compose a custom short address, and a "ja" locale changes
 * both ordering and separators.
 */
package com.dravirel.module.domain.address.location

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.GeoCodingDomainModel
import com.dravirel.module.pojos.geocode_response.GeoCodeResponse
import com.dravirel.module.ui.model.ServicesModel
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import location.PlacesRepository
import app.ui.state3.ProgressState
import app.ui.state3.UiResult

internal class LocationGeoCodingUseApiUseCase(
    private val locationRepo: PlacesRepository,
    private val exceptionHandling: NetworkExceptionHandling,
    private val servicesModel: ServicesModel
) {
    /**
     * Read once at construction and stored as a String, so later locale changes on servicesModel
     * do not affect ordering or separators here, although invoke reads the language again for the
     * API call.
     */
    private val defaultLanguage = servicesModel.defaultLocale.language
    /**
     * A missing key or null config yields false; a non-Boolean value in the map makes the cast
     * throw while the object is being constructed.
     */
    private val reverseAddress: Boolean = servicesModel.config?.createAddressScreen?.addressFormat?.data?.get("REVERSE_ADDRESS") as Boolean? == true
    private fun getSeparator(): String {
        // Japanese parts are joined with no gap, while other languages get one space after each
        // part.
        return if ("ja" == defaultLanguage) "" else " "
    }
    operator fun invoke(
        location: LatLng,
        apiKey: String
    ): Flow<UiResult<GeoCodingDomainModel?>> = flow {

        // Progress is shown before the network call so the UI reacts immediately.
        emit(UiResult.Loading(ProgressState.Visible))
        try {
            // The coordinates are sent as "lat,lng", for example 35.6 and 139.7 become
            // "35.6,139.7".
            val geoCodingResult = locationRepo.geoCodingApi(
                apiKey,
                String.format("%s,%s", location.latitude, location.longitude),
                servicesModel.defaultLocale.language
            )
            // A null response or an empty result list is still a Success, but with a null model,
            // so callers must handle null separately from errors.
            val address =
                if (geoCodingResult?.results.isNullOrEmpty()) {
                    null
                } else {
                    // The `!!` holds because this branch runs only when results is non-empty; the
                    // location comes from the request, not from the response.
                    buildAddressModel(geoCodingResult!!).copy(location = location)
                }
            emit(UiResult.Success(address))
        } catch (exception: Exception) {
            // This also catches any NullPointerException thrown by buildAddressModel when a
            // matched component has no longName.
            emit(exceptionHandling.mapException(exception))
        } finally {
            // Runs after both Success and error, so every completed call ends with progress
            // hidden.
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }

    /**
     * This method requires results to be non-null, because each scan dereferences it with `!!`.
     */
    private fun buildAddressModel(geoCodingResult: GeoCodeResponse):GeoCodingDomainModel{
        // Take the premise parts of the first result that has any
        var building = ""
        // Components are reversed for a "ja" locale or when REVERSE_ADDRESS is set. For example,
        // premise "Tower" followed by subpremise "12" gives "Tower 12 " in English and "12Tower"
        // in Japanese.
        for (items in geoCodingResult.results!!) {
            var resultBuilding = ""
            val addressArray = if (reverseAddress || "ja" == defaultLanguage) {
                items.addressComponents?.reversed()
            } else {
                items.addressComponents
            }
            addressArray ?.forEach {
                it.types?.forEach { addressType ->
                    if ("premise" == addressType || "subpremise" == addressType) {
                        resultBuilding += it.longName!! + getSeparator()
                    }}
            }
            // The trailing separator is kept, so the building value can end with a space.
            if (resultBuilding.isBlank().not()) {
                building = resultBuilding
                break
            }
        }

        var subLocality = ""
        // Only the exact type "sublocality" matches, and the same first-non-blank-result rule and
        // ordering apply as for the building.
        for (items in geoCodingResult.results!!) {
            var resultSubLocality = ""
            val addressArray = if (reverseAddress || "ja" == defaultLanguage) {
                items.addressComponents?.reversed()
            } else {
                items.addressComponents
            }
            addressArray ?.forEach {
                it.types?.forEach { addressType ->
                    if ("sublocality" == addressType) {
                        resultSubLocality += it.longName!! + getSeparator()
                    }
                }
            }
            if (resultSubLocality.isBlank().not()) {
                subLocality = resultSubLocality
                break
            }
        }

        // Only an explicit false skips the road search; a missing or null flag still searches. The
        // CITY, AREA, COUNTRY_NAME and POSTAL_CODE flags behave the same way.
        val roadFeature = servicesModel.config?.createAddressScreen?.addressFormat?.data?.get("ROAD") as Boolean?
        var strName = ""
        // Results and components are scanned in their original order, never reversed. The
        // breakOuterLoop flag carries the first match out of all three nested loops.
        for (road in if (roadFeature == false) emptyList() else geoCodingResult.results!!) {
            var breakOuterLoop = false
            for (roadAddress in road.addressComponents ?: mutableListOf()) {
                for (street in roadAddress.types ?: mutableListOf()) {
                    if ("street_address" == street || "intersection" == street) {
                        strName = roadAddress.longName!!
                        breakOuterLoop = true
                        break
                    }
                }
                if (breakOuterLoop) {
                    break
                }
            }
            if (breakOuterLoop) {
                break
            }
        }


        val cityFeature = servicesModel.config?.createAddressScreen?.addressFormat?.data?.get("CITY") as Boolean?
        var cityName = ""
        // The city is the long name of the first component typed "locality".
        for (items in if (cityFeature == false) emptyList() else geoCodingResult.results!!) {
            var breakOuterLoop = false
            for (address in items.addressComponents ?: mutableListOf()) {
                for (types in address.types ?: mutableListOf()) {
                    if ("locality" == types) {
                        cityName = address.longName!!
                        breakOuterLoop = true
                        break
                    }
                }
                if (breakOuterLoop) {
                    break
                }
            }
            if (breakOuterLoop) {
                break
            }
        }

        val areaFeature = servicesModel.config?.createAddressScreen?.addressFormat?.data?.get("AREA") as Boolean?
        var areaName = ""
        for (area in if (areaFeature == false) emptyList() else geoCodingResult.results!!) {
            var breakOuterLoop = false
            for (boom in area.addressComponents ?: mutableListOf()) {
                for (addressType in boom.types ?: mutableListOf()) {
                    // Whichever listed type appears first in component order wins, so a level_1
                    // component ahead of a neighborhood is chosen even though it is broader.
                    when (addressType) {
                        "administrative_area_level_1",
                        "administrative_area_level_2",
                        "administrative_area_level_3",
                        "administrative_area_level_4",
                        "neighborhood" -> {
                            areaName = boom.longName!!
                            breakOuterLoop = true
                            break
                        }
                    }
                }
                if (breakOuterLoop) {
                    break
                }
            }
            if (breakOuterLoop) {
                break
            }
        }

        val countryFeature = servicesModel.config?.createAddressScreen?.addressFormat?.data?.get("COUNTRY_NAME") as Boolean?
        var countryName = ""
        // This stores the country's long name, not its short code.
        for (country in if (countryFeature == false) emptyList() else geoCodingResult.results!!) {
            var breakOuterLoop = false
            for (component in country.addressComponents ?: mutableListOf()) {
                for (k in component.types ?: mutableListOf()) {
                    if ("country" == k) {
                        countryName = component.longName!!
                        breakOuterLoop = true
                        break
                    }
                }
                if (breakOuterLoop) {
                    break
                }
            }
            if (breakOuterLoop) {
                break
            }
        }

        val postalCodeFeature = servicesModel.config?.createAddressScreen?.addressFormat?.data?.get("POSTAL_CODE") as Boolean?
        var postalCode = ""
        for (zip in if (postalCodeFeature == false) emptyList() else geoCodingResult.results!!) {
            var breakOuterLoop = false
            for (component in zip.addressComponents ?: mutableListOf()) {
                for (zip1 in component.types ?: mutableListOf()) {
                    if ("postal_code" == zip1) {
                        postalCode = component.longName!!
                        breakOuterLoop = true
                        break
                    }
                }
                if (breakOuterLoop) {
                    break
                }
            }

            if (breakOuterLoop) {
                break
            }
        }
        // The location is not set here; invoke fills it in afterwards through copy.
        val address = GeoCodingDomainModel(
            null,
            building,
            subLocality,
            strName,
            cityName,
            areaName, /* "administrative_area_level_1" to "administrative_area_level_4", or "neighborhood" */
            countryName,
            postalCode,
        )
        // When this is true, the composed string replaces the API's formatted address.
        val customShortAddressFlag: Boolean = servicesModel.config?.createAddressScreen?.addressFormat?.data?.get("CUSTOM_SHORT_ADDRESS") as Boolean? == true
        if (customShortAddressFlag) {
            // With building "Tower ", sublocality "Soho ", locality "London", area "England",
            // country "UK" and postal code "W1", this yields "Tower -Soho  London England UK-W1".
            // trim only strips the ends, so empty parts leave inner separators and hyphens in
            // place.
            address.address = if(!reverseAddress && defaultLanguage != "ja"){
                buildString{
                    append(address.building)
                    append("-")
                    append(address.subLocality)
                    append(getSeparator())
                    append(address.locality)
                    append(getSeparator())
                    append(address.areaName)
                    append(getSeparator())
                    append(address.country)
                    append("-")
                    append(address.postalCode)
                }.trim()
            }else{
                // Largest to smallest order: country first, building last. With a "ja" locale the
                // separators are empty, so the parts run together.
                buildString{
                    append(address.country)
                    append(getSeparator())
                    append(address.postalCode)
                    append(getSeparator())
                    append(address.areaName)
                    append(getSeparator())
                    append(address.locality)
                    append(getSeparator())
                    append(address.subLocality)
                    append("-")
                    append(address.building)
                }.trim()
            }
        } else {
            // Without the custom flag, the first result's formattedAddress is used when it is
            // non-blank; otherwise address is left as the constructor set it.
            if (!geoCodingResult.results?.get(0)?.formattedAddress.isNullOrBlank()) {
                address.address = geoCodingResult.results?.get(0)?.formattedAddress
            }
        }
        return address
    }
}
