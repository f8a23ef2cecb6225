/*
 * Looks up the address at a point, in the address format asked for.
 */
package fetchlocation

import com.dravirel.module.pojos.FetchLocationResponse
import com.dravirel.module.presentation.address.create.CreateAddressEvent

interface FetchLocationRepository {
    suspend fun fetchLocation(latlng: List<Double>, addressFormat: CreateAddressEvent.AddressFormat): FetchLocationResponse
}
