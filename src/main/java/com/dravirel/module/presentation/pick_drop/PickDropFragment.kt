/*
 * Drives a courier pickup-and-drop-off screen: the user picks two addresses, sees them as markers
 * on a static map, chooses a single or round trip, gets a dynamic delivery price and confirms into
 * checkout. Setup runs in a chain: onViewCreated resolves the service slug and asks the
 * activity-scoped store view model to load it, the store's Loaded state requests the map, and
 * onMapReady calls refreshLocations. refreshLocations redraws the map and calls
 * fetchDeliveryCharge, whose result comes back through chargeStatusFlow into updateViewFromState.
 * The fragment keeps screen data in pickDropViewModelState and mirrors the chosen locations, cart,
 * trip flag and price into the inherited model. The isValidPrice flag in that state gates
 * confirmOrder until a fresh charge has loaded.
 */
package com.dravirel.module.presentation.pick_drop

import android.app.Activity
import dagger.hilt.android.AndroidEntryPoint
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.pickdrop.state.PickDropChargeState
import app.pickdrop.state.PickDropDataState
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.PickDropActivityBinding
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.PickDropGetDynamicDeliveryChargeParam
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.presentation.services.store.ServicesStoreViewModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.TripType
import com.dravirel.module.utils.Utilities
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.ixvadex.barista.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.jetbrains.anko.runOnUiThread
import servicesstore.ServicesStoreAction
import servicesstore.ServicesStoreState

@AndroidEntryPoint
class PickDropFragment : ServiceFragment(FragmentTypes.PICK_DROP), OnMapReadyCallback {
    override fun getScreenName(): String
        = "Courier"
    /**
     * Looked up lazily in the child fragment manager, on first use in the store's Loaded handler;
     * the cast throws if the layout holds no map fragment with this id.
     */
    private val mapFragment: SupportMapFragment by lazy {
        childFragmentManager.findFragmentById(R.id.dravirelMap) as SupportMapFragment
    }
    /**
     * Scoped to this fragment; it performs the delivery-charge request and exposes chargeInfoFlow
     * and chargeStatusFlow.
     */
    val pickDropViewModel : PickDropViewModel by viewModels()
    /**
     * Scoped to the activity, so the loaded service state is shared with other fragments of the
     * same activity.
     */
    private val servicesStoreViewModel: ServicesStoreViewModel by activityViewModels()
    /**
     * Placeholder until onViewCreated replaces it with the current value of
     * pickDropViewModel.chargeInfoFlow.
     */
    private var pickDropViewModelState: PickDropDataState = PickDropDataState()
    private lateinit var binding: PickDropActivityBinding



    init {
        showNavBar = false
        index = -1
    }
    /**
     * Runs on each Loaded charge status. It copies the response's distance into the model and
     * shows the ETA and surge labels. It then rebuilds the cart around the selected product and
     * shows the formatted price. Any exception is printed and swallowed, so a bad response leaves
     * the view as it was.
     */
    private fun updateViewFromState() {
        try {
            if(!isFragmentUnavailable()) {
                model.deliveryDistance = pickDropViewModelState.deliveryChargeResponseBean?.distance
                model.deliveryDistanceLabel = pickDropViewModelState.deliveryChargeResponseBean?.distanceLabel
                // Marks the price usable for validateOrder; fetchDeliveryCharge sets it back to
                // false before each request.
                pickDropViewModelState.isValidPrice = true
                binding.etaLabel.text = pickDropViewModelState.deliveryChargeResponseBean?.distanceLabel
                binding.etaTime.text = pickDropViewModelState.deliveryChargeResponseBean?.durationLabel
                // Surge text is shown only when the response carries a non-empty value; null or ""
                // hides the label.
                if (!pickDropViewModelState.deliveryChargeResponseBean?.surge.isNullOrEmpty()) {
                    binding.surgePrice.text = pickDropViewModelState.deliveryChargeResponseBean?.surge
                    binding.surgePrice.visibility = View.VISIBLE
                } else
                    binding.surgePrice.visibility = View.GONE
                // The cart is reset and refilled with one unit of the current product on every
                // load, so it follows the latest trip type.
                model.clearCart(false)
                pickDropViewModelState.selectedProduct?.let { product ->
                    model.addToCart(
                            requireActivity(),
                            product,
                            1,
                            pickDropViewModelState.collectionData,
                            null
                    )
                }
                val deliveryPrice =
                    pickDropViewModelState.deliveryChargeResponseBean?.deliveryPrice
                // When the response has no price, the earlier deliveryPrice stays in the state and
                // is what gets formatted below.
                deliveryPrice?.let {
                    pickDropViewModelState.deliveryPrice = it.toDouble()
                }
                // The model's delivery price is overwritten only for services with dynamic
                // pricing; otherwise the charge is shown but not pushed into the model.
                if (model.hasDynamicPricing(pickDropViewModelState.activeService)) {
                    model.deliveryPrice = pickDropViewModelState.deliveryPrice
                }
                binding.confirmButton.visibility = View.VISIBLE
                binding.deliveryChargePrice.text = Utilities.formatPrice(
                    context,
                    pickDropViewModelState.deliveryPrice,
                    pickDropViewModelState.activeService?.currency?.iso,
                    pickDropViewModelState.activeService?.currency?.hideDecimals
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Builds the charge request from the active provider, the selected product's sku and both
     * coordinates. With either location missing it returns before touching isValidPrice, so the
     * previous validity stands.
     */
    fun fetchDeliveryCharge() {
        if (pickDropViewModelState.selectedPickupDravirel == null || pickDropViewModelState.selectedDeliveryDravirel == null) return
        // The trip is round only when the sku equals the ROUND key; a null product or any other
        // sku gives false.
        val isRoundTrip = TripType.ROUND.key == pickDropViewModelState.selectedProduct?.sku
        val isSingleTrip = TripType.SINGLE.key == pickDropViewModelState.selectedProduct?.sku
        model.roundTrip = isRoundTrip
        val param = PickDropGetDynamicDeliveryChargeParam(
            pickDropViewModelState.activeService?.serviceProviderUid,
            pickDropViewModelState.selectedProduct?.sku,
            pickDropViewModelState.selectedPickupDravirel?.lat,
            pickDropViewModelState.selectedPickupDravirel?.lon,
            pickDropViewModelState.selectedDeliveryDravirel?.lat,
            pickDropViewModelState.selectedDeliveryDravirel?.lon,
            isRoundTrip
        )
        // Until the Loaded status arrives, confirming shows the invalid-price toast. After a
        // Failure or Message status the flag stays false.
        pickDropViewModelState.isValidPrice = false
        pickDropViewModel.getDynamicDeliveryCharge(param)
    }
    /**
     * Runs the checks in order and stops at the first failure with its own toast. It reads the
     * model's locations, not the state's copies.
     */
    private fun validateOrder(): Boolean {
        if (model.pickupDravirel == null) {
            Utilities.showToast(getString(R.string.please_select_pickup))
            return false
        }
        if (model.deliveryDravirel == null) {
            Utilities.showToast(getString(R.string.please_select_delivery))
            return false
        }
        // Two entries with the same code count as the same place, except when the code is
        // "PIN_LOCATION"; two dropped pins may share that code and still differ.
        if (model.pickupDravirel?.code == model.deliveryDravirel?.code && model.deliveryDravirel?.code != "PIN_LOCATION") {
            Utilities.showToast(getString(R.string.same_pickup_and_delivery))
            return false
        }
        if (!pickDropViewModelState.isValidPrice) {
            Utilities.showToast(getString(R.string.invalid_delivery_price))
            return false
        }
        return true
    }
    /**
     * Does nothing past validation when no service is active. Otherwise it shows the details
     * sheet, whose callback starts checkout for the same service.
     */
    fun confirmOrder() {
        if (validateOrder()) {
            val activeService = pickDropViewModelState.activeService
            activeService?.let {
                val sheet = DetailsSheet(mainActivity, activeService) {
                    ViewRouter.instance.startCheckout(mainActivity, activeService)
                }
                sheet.show(mainActivity.supportFragmentManager, sheet.tag)
            }

        }
    }
    /**
     * Walks categories, then subcategories, then items, and returns the first product whose
     * non-blank sku equals itemType. The return inside forEach leaves the whole function. Any type
     * other than the ROUND or SINGLE key gives null at once.
     */
    fun findMenuItemByType(itemType: String): MenuItemObject? {
        if (TripType.ROUND.key == itemType || TripType.SINGLE.key == itemType) {
            val activeService = pickDropViewModelState.activeService ?: return null
            activeService.categories?.forEach { it1 ->
                it1.subcategories?.forEach { it2 ->
                    it2.items.forEach { menuItem ->
                        val product = menuItem.productItem
                        if (product?.sku?.isNotBlank() == true && itemType == product.sku) {
                            return product
                        }
                    }
                }
            }
        }
        return null
    }
    /**
     * Syncs the state from the model's locations, updates the address rows, redraws the map and
     * camera, then requests a new charge. It is called from onMapReady, from showAddress after a
     * pick, and from onResume when the model's locations changed.
     */
    fun refreshLocations() {
        pickDropViewModelState.selectedDeliveryDravirel = model.deliveryDravirel
        pickDropViewModelState.selectedPickupDravirel = model.pickupDravirel
        // No pickup hides the details, trip type and confirm rows. A pickup alone shows only the
        // details, and the other two keep their current visibility. Both locations reveal the
        // confirm and trip-type rows.
        if (pickDropViewModelState.selectedPickupDravirel == null) {
            binding.deliveryDetails.visibility = View.GONE
            binding.tripTypeLayout.visibility = View.GONE
            binding.confirmButton.visibility = View.GONE
        } else {
            binding.deliveryDetails.visibility = View.VISIBLE
        }
        if (pickDropViewModelState.selectedPickupDravirel != null && pickDropViewModelState.selectedDeliveryDravirel != null) {
            binding.confirmButton.visibility = View.VISIBLE
            binding.tripTypeLayout.visibility = View.VISIBLE
        }
        if (pickDropViewModelState.selectedPickupDravirel != null) {
            Utilities.setTextAppearance(
                    binding.pickupLocation,
                    R.style.Large
            )
        }
        if (pickDropViewModelState.selectedDeliveryDravirel != null) {
            Utilities.setTextAppearance(
                    binding.deliveryLocation,
                    R.style.Large
            )
        }
        // Unset locations fall back to the prompt strings.
        binding.pickupLocation.text = pickDropViewModelState.selectedPickupDravirel?.getItemLabel()
            ?: getString(R.string.select_pick_up_location)
        binding.deliveryLocation.text =
            pickDropViewModelState.selectedDeliveryDravirel?.getItemLabel()
                ?: getString(R.string.select_drop_off_location)
        if(!isFragmentUnavailable()) {
            // All markers and polygons are cleared and redrawn from scratch, so repeated calls
            // never stack markers. The block is skipped until onMapReady has stored the map.
            pickDropViewModelState.dravirelMap?.let { map ->
                map.clear()
                val size = Utilities.dpToPx(24)
                var pickupPosition: LatLng? = null
                var deliveryPosition: LatLng? = null
                // A latitude of exactly 0.0 is treated as no coordinates, so such an address gets
                // no marker and no place in the bounds.
                if (pickDropViewModelState.selectedPickupDravirel?.lat != null && pickDropViewModelState.selectedPickupDravirel?.lat != .0) {
                    val pickupLat = pickDropViewModelState.selectedPickupDravirel?.lat
                    val pickupLon = pickDropViewModelState.selectedPickupDravirel?.lon
                    if (pickupLat != null && pickupLon != null) {
                        pickupPosition = LatLng(pickupLat, pickupLon)
                        val pickupMarker = pickDropViewModelState.dravirelMap?.addMarker(
                            MarkerOptions().position(
                                pickupPosition
                            )
                        )
                        // Pickup markers use the primary color and delivery markers the secondary
                        // color, both 24dp.
                        val pickupMarkerBitmap = Utilities.createMarkerBitmap(
                            context,
                            R.color.primaryColor,
                            size.toInt()
                        )
                        if (pickupMarkerBitmap != null && pickupMarker != null) {
                            pickupMarker.setIcon(BitmapDescriptorFactory.fromBitmap(pickupMarkerBitmap))
                        }
                    }
                }
                if (pickDropViewModelState.selectedDeliveryDravirel?.lat != null && pickDropViewModelState.selectedDeliveryDravirel?.lat != .0) {
                    val deliveryLat = pickDropViewModelState.selectedDeliveryDravirel?.lat
                    val deliveryLon = pickDropViewModelState.selectedDeliveryDravirel?.lon
                    if (deliveryLat != null && deliveryLon != null) {
                        deliveryPosition = LatLng(deliveryLat, deliveryLon)
                        val deliveryMarker =
                            pickDropViewModelState.dravirelMap?.addMarker(MarkerOptions().position(deliveryPosition))
                        val deliveryMarkerBitmap = Utilities.createMarkerBitmap(
                            context,
                            R.color.secondaryColor,
                            size.toInt()
                        )
                        if (deliveryMarkerBitmap != null && deliveryMarker != null) {
                            deliveryMarker.setIcon(BitmapDescriptorFactory.fromBitmap(deliveryMarkerBitmap))
                        }
                    }
                }
                // Center the marker(s) so they are clearly visible
                pickDropViewModelState.boundsSize = 0
                val boundsBuilder: LatLngBounds.Builder = LatLngBounds.Builder()
                if (deliveryPosition != null && deliveryPosition.latitude != 0.0) {
                    boundsBuilder.include(deliveryPosition)
                    pickDropViewModelState.boundsSize = pickDropViewModelState.boundsSize + 1
                }
                if (pickupPosition != null && pickupPosition.latitude != 0.0) {
                    boundsBuilder.include(pickupPosition)
                    pickDropViewModelState.boundsSize = pickDropViewModelState.boundsSize + 1
                }
                // With no marker, the model's validLocation is the fallback center. When that is
                // null too, bounds becomes null and the camera is left alone.
                if (pickDropViewModelState.boundsSize == 0 && model.validLocation != null) {
                    boundsBuilder.include(model.validLocation!!)
                }
                pickDropViewModelState.bounds =
                    if (pickDropViewModelState.boundsSize == 0 && model.validLocation == null) null else boundsBuilder.build()
                // Draws one shaded polygon over the outer bounds from Utilities.createOuterBounds.
                // Each non-empty turf polygon of the service is cut out as a hole, leaving the
                // served turfs unshaded.
                if (pickDropViewModelState.activeService?.turfs != null) {
                    val polygonUnity = PolygonOptions()
                    polygonUnity.strokeWidth(2.0f)
                    polygonUnity.strokeColor(10066329)
                    polygonUnity.fillColor(1721342361)
                    polygonUnity.geodesic(true)
                    val outerUnity = Utilities.createOuterBounds()
                    polygonUnity.addAll(
                        outerUnity.toList()
                    )
                    val holes = ArrayList<Collection<LatLng>>()
                    // Turfs with a null or empty polygon are skipped rather than added as empty
                    // holes.
                    pickDropViewModelState.activeService?.turfs!!.values.forEach {
                        if (it.turfPoly?.isNotEmpty() == true) {
                            holes.add(it.turfPoly!!)
                        }
                    }
                    pickDropViewModelState.dravirelMap?.addPolygon(polygonUnity)
                        ?.let { polygon -> polygon.holes = holes.map { it.toList() } }
                }
                if (pickupPosition != null && deliveryPosition != null && pickDropViewModelState.dravirelMap != null) {
                    mainActivity
                }
            }
        }
        if (pickDropViewModelState.bounds != null) {
            // Zero markers means the bounds hold only validLocation, so its center is that
            // location and the map goes there at the default zoom.
            if (pickDropViewModelState.boundsSize == 0) {
                pickDropViewModelState.dravirelMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        pickDropViewModelState.bounds!!.center,
                        Utilities.defaultZoom
                    )
                )
            }
            // Two markers are fitted in the view with 150dp padding and animated. A single marker
            // is centered at singleMarkerZoom without animation.
            if (pickDropViewModelState.boundsSize > 1) {
                pickDropViewModelState.dravirelMap?.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        pickDropViewModelState.bounds!!,
                        Utilities.dpToPx(150)
                    )
                )
            } else if (pickDropViewModelState.boundsSize == 1) {
                pickDropViewModelState.dravirelMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        pickDropViewModelState.bounds!!.center,
                        Utilities.singleMarkerZoom
                    )
                )
            }
        }
        // Each refresh ends by requesting a charge, which returns early unless both locations are
        // set.
        fetchDeliveryCharge()
    }
    /**
     * Opens the address picker for the pickup or drop-off side, titled to match. The chosen
     * address goes into the model before the refresh.
     */
    fun showAddress(isPickup: Boolean) {
        val title =
            if (isPickup) R.string.select_pick_up_location else R.string.select_drop_off_location
        viewRouter.showAddressPopup(
            requireActivity(),
            title,
            pickDropViewModelState.activeService?.slug,
            isPickup,
            false
        ) { address: AddressObject ->
            if (isPickup && address !== pickDropViewModelState.selectedPickupDravirel) {
                // The model is updated only when the picked object is not the same instance as the
                // current selection. The sync and refresh below run either way.
                model.pickupDravirel = address
            } else if (!isPickup && address !== pickDropViewModelState.selectedDeliveryDravirel) {
                model.deliveryDravirel = address
            }
            pickDropViewModelState.selectedDeliveryDravirel = model.deliveryDravirel
            pickDropViewModelState.selectedPickupDravirel = model.pickupDravirel
            refreshLocations()
        }
    }

    override fun onMapReady(map: GoogleMap) {
        // The map is stored before refreshLocations runs. refreshLocations and onResume skip map
        // work while dravirelMap is null.
        pickDropViewModelState.dravirelMap = map
        // Every gesture and control is turned off, so the map is a static view moved only by the
        // camera calls in refreshLocations.
        map.uiSettings.let { settings ->
            settings.isZoomControlsEnabled = false
            settings.isCompassEnabled = false
            settings.isMyLocationButtonEnabled = false
            settings.isIndoorLevelPickerEnabled = false
            settings.isScrollGesturesEnabled = false
            settings.isZoomGesturesEnabled = false
            settings.isTiltGesturesEnabled = false
            settings.isRotateGesturesEnabled = false
            settings.isMapToolbarEnabled = false
        }
        // The map style is read from the raw style_json resource.
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireActivity(), R.raw.style_json))
        refreshLocations()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // For an OK result on request code 1239, when the model holds details, the confirm
        // button's click handler is run as if the user tapped it.
        if (resultCode == Activity.RESULT_OK && requestCode == 1239) {
            if (model.hasDetails()) {
                binding.confirmButton.callOnClick()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned here and must exist before onViewCreated sets its callback and the
        // flows touch its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.pick_drop_activity, container, false)

        return binding.root
    }
    override fun onDestroyView() {
        // Both URLs live in the companion object, shared by every instance, and are reset whenever
        // any instance's view is destroyed.
        voiceNoteUrl = null
        imageUrl = null
        // The map belongs to this view, so the state drops it with the view.
        pickDropViewModelState.dravirelMap = null
        super.onDestroyView()
    }




    override fun onResume() {
        super.onResume()
        // Until the map is ready, setup is still pending and nothing here may run.
        if(pickDropViewModelState.dravirelMap == null) {
            return
        }
        // When the model says the cart was not used, the cart is emptied and the screen backs out.
        if (!model.isCartUsed) {
            model.clearCart(false)
            handleBackPress()
            return
        }
        // A refresh happens only when the model's locations no longer equal the state's copies,
        // for example after an address was changed on another screen.
        if(pickDropViewModelState.selectedDeliveryDravirel != model.deliveryDravirel ||
                pickDropViewModelState.selectedPickupDravirel != model.pickupDravirel) {
            refreshLocations()
        }

    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the slug under the key onViewCreated reads back when the fragment arguments lack
        // it.
        outState.putString("activeService", pickDropViewModelState.slug)
    }
    /**
     * Wires the binding, loads state, resolves the service and starts collecting both flows.
     * Arguments take precedence over saved state. With no slug, or no provider matching it, the
     * method returns early, so no flow is collected and the map is never requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.callback = this
        // From here on, this fragment reads and writes the state obtained from the view model's
        // current flow value.
        pickDropViewModelState = pickDropViewModel.chargeInfoFlow.value
        val slug = arguments?.getString("activeService") ?: savedInstanceState?.getString("activeService") ?: return
        pickDropViewModelState.slug = slug
        val searchService = model.findProviderByName(pickDropViewModelState.slug) ?: return
        pickDropViewModelState.apply {
            activeService = searchService
        }
        pickDropViewModelState.activeService?.let {
            model.activeService = it
            // Asks the shared store view model to load the service. Its Loaded state below is what
            // continues setup.
            servicesStoreViewModel.handleAction(ServicesStoreAction.LoadService(it))
        }
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        // Only Loaded updates the price views; Message and Failure are surfaced and leave
        // isValidPrice false.
        pickDropViewModel.chargeStatusFlow.onEach { deliveryChargeStatus ->
            when(deliveryChargeStatus){
                is PickDropChargeState.Loaded ->{
                    updateViewFromState()
                }
                is PickDropChargeState.Message -> {
                    Utilities.showMessage(deliveryChargeStatus.message)
                }
                is PickDropChargeState.Failure -> {
                    showUiComponent(deliveryChargeStatus.uiComponent)
                }
                else -> {}
            }

        }.launchIn(viewLifecycleOwner.lifecycleScope)
        servicesStoreViewModel.exposedState.onEach { storeState ->
            when(storeState){
                is ServicesStoreState.Loaded -> {
                    // The map is requested only once the store is Loaded. This way onMapReady's
                    // refresh runs with the service and product already set.
                    requireContext().runOnUiThread {
                        Utilities.hideLoader()
                        if(!isFragmentUnavailable()) {
                            mapFragment.getMapAsync(this@PickDropFragment)
                            pickDropViewModelState.selectedProduct =
                                    findMenuItemByType(TripType.SINGLE.key)

                            model.clearCart(false)
                            pickDropViewModelState.selectedProduct?.let { product ->
                                model.addToCart(
                                        mainActivity,
                                        product,
                                        1,
                                        pickDropViewModelState.collectionData,
                                        null
                                )
                            }
                            binding.tripType.setOnCheckedChangeListener(
                                    TripTypeCheckedListener(
                                            this@PickDropFragment
                                    )
                            )
                        }
                    }
                }
                is ServicesStoreState.Message -> {
                    Utilities.showMessage(storeState.message)
                }
                is ServicesStoreState.Error -> {
                    showUiComponent(storeState.uiComponent)
                }
                else -> {}
            }

        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Starts in single-trip mode, matching the single-trip product chosen when the store
        // loads. This is skipped when the early returns above fire.
        model.roundTrip = false
    }
    /**
     * Toggling the trip switch selects the ROUND product when checked and the SINGLE product when
     * not. It rebuilds the cart with one unit and requests a new charge, which clears isValidPrice
     * until the reply loads.
     */
    private class TripTypeCheckedListener(
            private val pickDropFragment: PickDropFragment
    ) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(
                buttonView: CompoundButton,
                isChecked: Boolean
        ) {
            pickDropFragment.model.roundTrip = isChecked
            pickDropFragment.pickDropViewModelState.selectedProduct =
                    pickDropFragment.findMenuItemByType(if (isChecked) TripType.ROUND.key else TripType.SINGLE.key)

            pickDropFragment.model.clearCart(false)
            pickDropFragment.pickDropViewModelState.selectedProduct?.let { product ->
                pickDropFragment.model.addToCart(
                        pickDropFragment.mainActivity,
                        product,
                        1,
                        pickDropFragment.pickDropViewModelState.collectionData
                )
            }
            pickDropFragment.fetchDeliveryCharge()
        }
    }
    /**
     * Static to the class, so values outlive any single fragment instance until onDestroyView
     * clears them.
     */
    companion object {
        var voiceNoteUrl: String? = null
        var imageUrl: String? = null
    }
}
