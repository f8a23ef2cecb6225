package app.order.details

import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.pojos.services.WorkerLocationBean
import com.google.android.gms.maps.model.LatLngBounds

/**
 * The order on the order details screen, with its driver and what its map shows; the view model
 * and the screens change it in place.
 */
data class OrderDetailsState(
    var order: PurchaseOrderObject? = null,
    var orderUid: String? = null,
    var driverLocation: WorkerLocationBean? = null,
    var trackDriver: Boolean = true,
    var markerCount: Int = 0,
    var bounds: LatLngBounds? = null,
    var mapHeight: Int = 0,
    var applyColorFilter: Boolean = false,
    var viewsUpdated: Boolean = false,
    var hasFreeItems: Boolean = false,
    var discountLabel: String? = null,
    var couponValue: Double? = null,
)
