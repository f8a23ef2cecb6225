/*
 * Bundles the pick-and-drop screen's data: the map handle, chosen pickup and delivery addresses,
 * active service, map bounds, selected product, price fields and the last delivery-charge
 * response.
 */
package app.pickdrop.state

import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.DeliveryChargeResponseBean
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Every field except collectionData is a var, so an instance can be updated in place without
 * copy(); collectionData is fixed to the pick_drop service entry.
 */
data class PickDropDataState(
    var deliveryChargeResponseBean: DeliveryChargeResponseBean? = null,
    var dravirelMap: GoogleMap? = null,
    var selectedPickupDravirel: AddressObject? = null,
    var selectedDeliveryDravirel: AddressObject? = null,
    var activeService: ServiceObject? = null,
    var bounds: LatLngBounds? = null,
    var boundsSize: Int = 0,

    //product
    var selectedProduct: MenuItemObject? = null,
    var isValidPrice: Boolean = false,
    var deliveryPrice: Double = 0.0,
    var slug: String? = null,

    val collectionData: CollectionData = CollectionData(
        "pick_drop",
        "Pick & Drop",
        CollectionData.Type.SERVICE
    ),
)
