/*
 * Shows a Google map in one of two modes picked by the "TYPE" argument: for checkout it centers on
 * the selected delivery address with a single marker, and for order details it plots pickup,
 * destination and driver markers from the shared OrderDetailsState and fits the camera to them.
 * onViewCreated reads the argument, loads the order state in order-details mode, then requests the
 * map asynchronously. onMapReady sets the gesture options and then either draws the checkout
 * marker at once or defers updateMarkersAndBounds until the map has loaded. updateMarkersAndBounds
 * writes markerCount and bounds into the shared state, and moveCamera reads them back.
 */
package com.dravirel.module.presentation.map

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.core.CacheUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.dravirel.module.core.base.BaseFragment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.MapFragmentBinding
import com.dravirel.module.pojos.Currency
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.DataManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.ixvadex.barista.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import map.MarkerBitmapTarget
import app.order.details.OrderDetailsState

class MapFragment : BaseFragment(FragmentTypes.MAP), OnMapReadyCallback {

    private lateinit var binding: MapFragmentBinding

    private var mapFragment: SupportMapFragment? = null
    /**
     * Set only in onMapReady once dravirelMap is assigned, so moveCamera can check it before
     * touching the lateinit map.
     */
    private var isMapReady = false

    /**
     * Empty until onViewCreated runs; a blank value matches neither mode, so onMapReady then only
     * applies UI settings.
     */
    private var type = ""
    /**
     * Assigned only in order-details mode, yet serviceObject, updateMarkersAndBounds and
     * moveCamera read it, so reaching them in another mode throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderDetailsDataState: OrderDetailsState

    // Falls back to a service built from the order when the provider is not known locally
    private val serviceObject: ServiceObject by lazy {
        // Evaluated once, on first use inside updateMarkersAndBounds, so later changes to the
        // order do not alter it; when the order has no currency code or symbol, the country ISO
        // value is used for both.
        val countryIso = orderDetailsDataState.order!!.countryIso
        ServicesModel.instance().findProviderById(orderDetailsDataState.order!!.storeId)
            ?: ServiceObject(orderDetailsDataState.order!!.providerName,
                orderDetailsDataState.order!!.storeId!!,
                orderDetailsDataState.order!!.serviceType,
                Currency(countryIso,
                    orderDetailsDataState.order!!.currency ?: countryIso,
                    orderDetailsDataState.order!!.currencySymbol ?: countryIso,
                    0.0,
                    orderDetailsDataState.order!!.hideDecimals ?: false,
                    ServicesModel.instance().activeService?.currency?.showSymbol
                        ?: ServicesModel.instance().tenantCurrencyShowSymbol,
                    ServicesModel.instance().activeService?.currency?.isSymbolPrefix
                        ?: ServicesModel.instance().tenantIsSymbolPrefix))
    }

    private lateinit var dravirelMap: GoogleMap

    override fun onMapReady(dravirelMap: GoogleMap) {
        // The async map callback can arrive after the view is destroyed; returning here leaves
        // isMapReady false.
        if (view == null) return
        this.dravirelMap = dravirelMap

        isMapReady = true

        this.dravirelMap.getUiSettings().setZoomGesturesEnabled(true)
        this.dravirelMap.getUiSettings().setScrollGesturesEnabled(true)
        this.dravirelMap.getUiSettings().setCompassEnabled(true)

        this.dravirelMap.getUiSettings().setTiltGesturesEnabled(true)
        this.dravirelMap.getUiSettings().setRotateGesturesEnabled(false)
        this.dravirelMap.getUiSettings().setMapToolbarEnabled(false)

        this.dravirelMap.getUiSettings().setIndoorLevelPickerEnabled(false)
        this.dravirelMap.getUiSettings().setMyLocationButtonEnabled(true)
        this.dravirelMap.getUiSettings().setZoomControlsEnabled(false)

        if (type.isNotBlank() && type.equals(FragmentTypes.CHECKOUT.name, ignoreCase = true)) {
            val selectedAddress = ServicesModel.instance().deliveryDravirel
            if (selectedAddress != null) {
                dravirelMap.clear()

                val deliveryLatLon = LatLng(selectedAddress.lat, selectedAddress.lon)
                // A stored zoom is used only when positive, so a zoomLevel of 0f falls back to
                // Utilities.defaultZoom.
                dravirelMap.moveCamera(CameraUpdateFactory.newLatLngZoom(deliveryLatLon, Utilities.zoomLevel.takeIf { it > 0f } ?: Utilities.defaultZoom))
                val deliveryMarker =
                    dravirelMap.addMarker(MarkerOptions().position(deliveryLatLon))
                val deliveryMarkerIcon: Bitmap? =
                    Utilities.createMarkerBitmap(context, R.color.iconColor, 0)
                deliveryMarkerIcon?.let {
                    deliveryMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(it))
                }
            }
        } else if (type.isNotBlank() && type.equals(FragmentTypes.ORDER_DETAILS.name, ignoreCase = true)) {
            // Drawing waits for the map to load, so bounds-based camera moves in moveCamera run
            // once the map has a size.
            dravirelMap.setOnMapLoadedCallback { updateMarkersAndBounds() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.map_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        type = arguments?.getString("TYPE") ?: ""
        // The comparison ignores case, so "order_details" also matches; the !! throws if
        // DataManager holds no order details.
        if (type.isNotBlank() && type.equals(FragmentTypes.ORDER_DETAILS.name, ignoreCase = true)) {
            orderDetailsDataState = DataManager.getOrderDetails()!!
        }

        if (view == null) return

        // The cast throws if the layout lacks a SupportMapFragment with this id.
        mapFragment = childFragmentManager.findFragmentById(R.id.dravirelMap) as SupportMapFragment
        mapFragment?.getMapAsync(this)

        binding.closeButton.setOnClickListener {
            // Hand the current zoom back to the previous screen
            if (::dravirelMap.isInitialized) {
                // Zoom is handed back only when the map was initialized; otherwise the close
                // button just navigates up.
                val zoomLevel = dravirelMap.getCameraPosition().zoom
                findNavController().previousBackStackEntry?.savedStateHandle?.set("zoomLevel", zoomLevel)
            }
            findNavController().navigateUp()
        }

    }

    private fun updateMarkersAndBounds() {
        // Any failure, such as a null pickupLon hitting !!, is printed and ends the update,
        // possibly with only some markers drawn.
        try {
            if (view == null) return

            // Clearing first keeps repeated calls from stacking duplicate markers.
            dravirelMap.clear()
            // Converts 24dp to pixels, for example 72px at a density of 3.
            val mapIconDimension = Utilities.dpToPx(24)

            var pickupMarker: LatLng? = null
            var destinationMarker: LatLng? = null
            var workerMarker: LatLng? = null

            // Pickup is drawn only for courier services, and a latitude of exactly 0.0 counts as
            // absent.
            if (serviceObject.isCourier() && orderDetailsDataState.order!!.pickupLat != null && orderDetailsDataState.order!!.pickupLat != 0.0) {
                pickupMarker =
                    LatLng(orderDetailsDataState.order!!.pickupLat!!,
                        orderDetailsDataState.order!!.pickupLon!!)
                val pickUpMarker = dravirelMap.addMarker(MarkerOptions().position(pickupMarker))
                val pickUpMarkerIcon: Bitmap? =
                    Utilities.getColoredBitmap(requireContext(),
                        R.color.secondaryColor,
                        R.drawable.pin_light,
                        mapIconDimension.toInt())
                pickUpMarkerIcon?.let {
                    pickUpMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(pickUpMarkerIcon))
                }
            }

            with(LatLngBounds.Builder()) {
                // Reset before counting, because moveCamera chooses its camera update by this
                // count.
                orderDetailsDataState.markerCount = 0
                // The driver marker is considered only inside this branch, so without delivery
                // coordinates no driver appears.
                if (orderDetailsDataState.order!!.deliveryLat != null && orderDetailsDataState.order!!.deliveryLon != null) {

                    destinationMarker =
                        LatLng(orderDetailsDataState.order!!.deliveryLat!!,
                            orderDetailsDataState.order!!.deliveryLon!!)
                    val deliveryMarker = dravirelMap.addMarker(MarkerOptions().position(destinationMarker!!))
                    val deliveryMarkerIcon: Bitmap? = Utilities.getColoredBitmap(requireContext(),
                        R.color.iconColor,
                        R.drawable.pin_dark,
                        mapIconDimension.toInt())
                    deliveryMarkerIcon?.let {
                        val deliveryIcon: Bitmap = CacheUtils.tint(it,
                            ContextCompat.getColor(requireContext(), R.color.iconColor))
                        deliveryMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(deliveryIcon))
                    }

                    // Until pickup, a hidden store location leaves only the destination on the map
                    if (resources.getBoolean(R.bool.hideStoreLocation) && !orderDetailsDataState.order!!.pickupComplete) {
                        // Clears the driver location in the shared state itself, not just on this
                        // map.
                        orderDetailsDataState.driverLocation = null
                    } else {
                        if (orderDetailsDataState.driverLocation != null && orderDetailsDataState.driverLocation!!.latLon != null) {
                            workerMarker = orderDetailsDataState.driverLocation!!.latLon!!

                            val driverMarker = dravirelMap.addMarker(MarkerOptions().position(workerMarker!!))
                            if (requireActivity().resources.getBoolean(R.bool.workerVehicleIconFromBackend)) {
                                // Glide loads the vehicle image at 80x80 asynchronously;
                                // MarkerBitmapTarget receives the bitmap later, so the marker
                                // shows the default pin until then.
                                val futureTarget: RequestBuilder<Bitmap> =
                                    Glide.with(requireActivity().applicationContext).asBitmap()
                                        .override(80, 80).centerCrop()
                                        .load(orderDetailsDataState.order!!.workerVehicleImage)
                                futureTarget.into(MarkerBitmapTarget(this@MapFragment,
                                    driverMarker))

                            } else {
                                driverMarker?.setIcon(
                                    BitmapDescriptorFactory.fromBitmap(
                                        orderDetailsDataState.driverLocation!!.getVehicleIcon(
                                            requireContext())))
                            }

                            // The driver is counted as soon as its marker is placed, with no
                            // zero-latitude check.
                            include(workerMarker!!)
                            orderDetailsDataState.markerCount++
                        }
                    }
                }
                // With a destination and a driver, the count reaches 2; with the destination alone
                // it is 1.
                if (destinationMarker != null && destinationMarker!!.latitude != 0.0) {
                    include(destinationMarker!!)
                    orderDetailsDataState.markerCount++
                }
                if (pickupMarker != null && pickupMarker!!.latitude != 0.0) {
                    include(pickupMarker!!)
                    orderDetailsDataState.markerCount++
                }
                // LatLngBounds.Builder.build throws when no point was included, so with a count of
                // 0 the previous bounds stay in the state.
                if (orderDetailsDataState.markerCount > 0) {
                    orderDetailsDataState.bounds = build()
                }
            }

            // The camera follows the markers only while trackDriver is set, so the user's own
            // panning is otherwise left alone.
            if (isMapReady && orderDetailsDataState.trackDriver) {
                moveCamera()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun moveCamera() {
        // This is public, so it may run before the map is ready or after the view is gone. Both
        // cases return without touching dravirelMap.
        if ((view == null) || !isMapReady) return
        val bounds = orderDetailsDataState.bounds
        if (bounds != null) {
            // Several points are fitted with 100px padding; a single point is centered at the
            // default zoom, because bounds around one point carry no useful zoom. Example: driver
            // plus destination gives a count of 2 and an animated fit.
            if (orderDetailsDataState.markerCount > 1) {
                dravirelMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
            } else if (orderDetailsDataState.markerCount == 1) {
                val latLng = bounds.center
                dravirelMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, Utilities.defaultZoom))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns a fixed label for this screen.
     */
    fun screenName(): String {
        return "Map"
    }
}
