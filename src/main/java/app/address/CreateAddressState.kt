/*
 * Holds the mutable working state of the create-address screen in one data class. It keeps the
 * active service, the Places autocomplete session token and search bounds, the search results and
 * their adapter, the flags that shape the flow, and the address being built.
 */
package app.address

import android.location.Geocoder
import app.list.ListAdapter
import com.dravirel.module.domain.model.Address
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.IListItem
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds

/**
 * equals and hashCode cover every constructor property, including the mutable ones. Changing a
 * field after the state is used as a hash key loses the entry.
 */
data class
/**
 * Every property has a default, so CreateAddressState() gives a blank state. Each such call starts
 * a new AutocompleteSessionToken. searchResultItems is a val, so code fills that list in place
 * instead of replacing it.
 */
CreateAddressState(
    var activeService: ServiceObject? = null,
    var sessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance(),
    var geocoder: Geocoder? = null,
    var bounds: RectangularBounds? = null,
    var googleResults: List<SearchResultItem>? = null,
    val searchResultItems: ArrayList<IListItem> = ArrayList(),
    var searchResultAdapter: ListAdapter? = null,
    var returnToMainView: Boolean = false,
    var isPickup: Boolean = false,
    var isHls: Boolean = false,
    var isEditOrder: Boolean = false,
    var setAsCurrent: Boolean = false,
    var shouldBeInsideTurf: Boolean = false,
    var isSearching: Boolean = false,
    var addressLabel: String? = null,
    var displayedText: String? = null,
    var searchResultText: String? = null,
    var slug: String? = null,
    var latLng: LatLng? = null,
    var addressObject: AddressObject? = null,
    var newAddress: Address? = null
)
