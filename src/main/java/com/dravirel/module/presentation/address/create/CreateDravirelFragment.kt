/*
 * Lets the user pick a location by moving a map pin or by searching places. It then turns that
 * point into an address and either returns it to the caller or opens a details sheet for saving.
 * onCreate copies the navigation arguments into the shared CreateAddressState. onViewCreated wires
 * the views, requests the map, and collects the view model's eventFlow and statusState. onMapReady
 * shades the area outside the service turfs and places the camera, and onCameraIdle keeps the
 * confirm button in step with the service's reach. Confirming goes through pinLocation, which
 * sends one geocoding event or resolves locally. In edit-order mode every result is posted under
 * CREATE_ADDRESS and the screen navigates up.
 */
package com.dravirel.module.presentation.address.create

import android.Manifest
import android.content.Intent
import android.graphics.PorterDuff
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import app.list.ListAdapter
import app.address.AddressDetailsBottomSheet
import app.address.AddressUiState
import app.address.CreateAddressState
import app.address.CreateFocusListener
import com.dravirel.module.ui.model.EventManager
import app.address.FragmentTouchListener
import app.dialogs.NokAlertDialog
import geometry.PolygonUtils
import app.home.blocks.ItemClickHandler
import permissions.PermissionUtils
import app.ui.component.DialogState.IntDialog
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.base.fragment.MainFragment
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.databinding.FragmentCreateDravirelBinding
import com.dravirel.module.domain.model.Address
import com.dravirel.module.domain.model.GeoCodingDomainModel
import com.dravirel.module.domain.model.request.AddressSaveParam
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.FetchLocationAddress
import com.dravirel.module.pojos.MarketStoreTurf
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.ixvadex.barista.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.IOException
import java.util.Locale
import java.util.Timer

@AndroidEntryPoint
class CreateDravirelFragment :
    CreateAddressBaseFragment(FragmentTypes.CREATE_ADDRESS),
    OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

    /**
     * Taken from the view model's formState in onCreate, so nothing may read it earlier. It is
     * also handed to SearchTimerTask, which reads and clears searchResultItems.
     */
    internal lateinit var viewModelState: CreateAddressState
    /**
     * Internal so that SearchTimerTask can read the search text from the Timer thread.
     */
    internal lateinit var binding: FragmentCreateDravirelBinding
    /**
     * Set only in onMapReady. Methods that can run before the map is ready check isInitialized
     * first.
     */
    private lateinit var dravirelMap: GoogleMap
    private lateinit var navController: NavController
    /**
     * True only between a search-driven camera animation and the next camera idle. This lets that
     * one idle keep the label chosen from search.
     */
    private var isSearch: Boolean = false

    /**
     * Internal so that SearchTimerTask can send autocomplete events directly.
     */
    internal val addressViewModel : CreateAddressViewModel by viewModels()

    init {
        showNavBar = false
        index = -1
    }

    /**
     * Permission result callback. In edit-order mode it is ignored so the camera stays on the
     * saved address. A grant only calls requestLocationPermission, which sends ResetEvent if fine
     * or coarse location is still missing.
     */
    override fun onStateChanged(permissionGranted: Boolean, requestCode: Int) {
        if (viewModelState.isEditOrder) {
            return
        }
        if (permissionGranted) {
            requestLocationPermission()
        }
    }

    /**
     * Runs each time the camera settles after a move. The listener is registered in onMapReady, so
     * dravirelMap is already set here.
     */
    override fun onCameraIdle() {
        if (isFragmentUnavailable()) {
            return
        }
        val latitude: Double = dravirelMap.cameraPosition.target.latitude
        val longitude: Double = dravirelMap.cameraPosition.target.longitude
        // A manual pan drops the label from an earlier search, so a stale place name is not
        // attached to a new pin. Example: the user picks a result, the Empty event sets isSearch
        // and animates, that idle keeps the label and resets the flag, and the next drag clears
        // the label.
        if (!isSearch) {
            viewModelState.addressLabel = null
        } else {
            isSearch = false
        }
        // Only in HLS mode with a resolved service is the centre checked against deliversTo. The
        // button is then disabled with the out-of-reach text. In every other case it is enabled.
        if (viewModelState.isHls && viewModelState.activeService != null) {
            if (!viewModelState.activeService!!.deliversTo(latitude, longitude)) {
                binding.nextButton.text = getString(R.string.out_of_reach)
                binding.nextButton.isEnabled = false
            } else {
                binding.nextButton.text = getString(R.string.confirm_pin)
                binding.nextButton.isEnabled = true
            }
        } else {
            binding.nextButton.text =
                getString(R.string.confirm_pin)
            binding.nextButton.isEnabled = true
        }
    }

    override fun onMapReady(dravirelMap: GoogleMap) {
        this.dravirelMap = dravirelMap
        binding.searchLocation.isEnabled = true
        // Without fine location the permission is requested with code 0, and the answer comes back
        // through onStateChanged. The my-location layer is enabled only when the permission is
        // already granted.
        if (!PermissionUtils.isGranted(
                Manifest.permission.ACCESS_FINE_LOCATION,
                requireActivity()
            )
        ) {
            permissionHelper.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 0)
        } else {
            this.dravirelMap.isMyLocationEnabled = true
        }
        this.dravirelMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireActivity(), R.raw.style_json
            )
        )
        this.dravirelMap.uiSettings.isCompassEnabled = false
        this.dravirelMap.uiSettings.isMapToolbarEnabled = false
        this.dravirelMap.uiSettings.isZoomControlsEnabled = true
        this.dravirelMap.uiSettings.isZoomGesturesEnabled = true
        this.dravirelMap.uiSettings.isScrollGesturesEnabled = true
        this.dravirelMap.uiSettings.isRotateGesturesEnabled = true
        // Registering here guarantees onCameraIdle never sees an uninitialized map.
        this.dravirelMap.setOnCameraIdleListener(this)
        // One polygon covers Utilities.createOuterBounds. Each turf polygon of the view model's
        // active service is cut out as a hole, so only the area outside every turf is shaded.
        if (viewModelState.isHls && viewModelState.activeService != null && viewModelState.activeService!!.turfs != null) {
            val polygonOptions: PolygonOptions = PolygonOptions()
                .strokeWidth(2.0f)
                .strokeColor(10066329)
                .fillColor(1721342361)
                .geodesic(true)
                .addAll(
                    Utilities.createOuterBounds()
                )

            // Every delivery turf is cut out of the outer bounds as a hole
            val holes = mutableListOf<List<LatLng>>()
            for (store in addressViewModel.servicesModel.activeService?.turfs?.values ?: emptyList()) {
                val turfPoly = store.turfPoly
                // Null or empty turf polygons are skipped, so no empty hole is added.
                if (!turfPoly.isNullOrEmpty()) {
                    holes.add(turfPoly)
                }
            }
            // The holes are set on the Polygon returned by addPolygon, not on the options.
            val polygon: Polygon = this.dravirelMap.addPolygon(polygonOptions)
            polygon.holes = holes
        }
        // In edit-order mode with a valid saved address, the camera jumps straight to it at the
        // default zoom. Every other case falls through to requestLocationPermission.
        if (viewModelState.isEditOrder) {
            if (Utilities.savedAddress != null && Utilities.savedAddress!!.isValidAddress()) {
                val latLng: LatLng =
                    LatLng(Utilities.savedAddress!!.lat, Utilities.savedAddress!!.lon)
                this.dravirelMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        Utilities.defaultZoom.toFloat()
                    )
                )
            } else {
                requestLocationPermission()
            }
        } else {
            requestLocationPermission()
        }
        // Always ends in map mode, with search results hidden and cleared.
        showMapView()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        viewModelState =
            addressViewModel.formState.value as CreateAddressState

        // When the bundle is absent, isHls, isEditOrder and shouldBeInsideTurf keep their current
        // state values. The three flags below become false.
        val arguments: Bundle? = this.arguments
        if (arguments != null) {
            viewModelState.isHls = arguments.getBoolean("isHLS")
            viewModelState.isEditOrder = arguments.getBoolean("editOrder")
            viewModelState.shouldBeInsideTurf = arguments.getBoolean("shouldBeInsideTurf", false)
        }
        viewModelState.setAsCurrent = arguments != null && arguments.getBoolean("setAsCurrent", false)
        viewModelState.returnToMainView = arguments != null && arguments.getBoolean("returnToMainView", false)
        viewModelState.isPickup = arguments != null && arguments.getBoolean("isPickup", false)
        // With no activeService argument, toString on the null result stores the text "null".
        // onViewCreated later passes that text to findProviderByName.
        viewModelState.slug = arguments?.getString("activeService").toString()

    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = FragmentCreateDravirelBinding.inflate(layoutInflater, viewGroup, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-enabled on every resume, even if the last camera idle disabled it. The next idle
        // re-evaluates it.
        binding.nextButton.isEnabled = true
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Gives the layout's binding expressions this fragment. executePendingBindings applies
        // them now rather than on the next frame.
        binding.callback = this
        binding.executePendingBindings()
        navController = Navigation.findNavController(view)
        // Resolved before getMapAsync, because onMapReady, onCameraIdle and pinLocation all read
        // activeService.
        viewModelState.activeService = model.findProviderByName(viewModelState.slug)
        // Used by resolveAddress whenever no platform Address comes with the result.
        viewModelState.geocoder = Geocoder(requireActivity(), ServicesModel.Companion.instance().defaultLocale)
        val supportMapFragment = childFragmentManager.findFragmentById(R.id.newMap) as SupportMapFragment
        supportMapFragment.getMapAsync(this)
        binding.mylocation.setOnClickListener { requestLocationPermission() }
        binding.switchmap.setOnClickListener { updatePinIcon() }
        binding.pin.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.iconColorNew
            ), PorterDuff.Mode.SRC_ATOP
        )
        binding.searchLocation.setSingleLine()
        binding.searchLocation.setOnClickListener { showSearchMode() }
        binding.searchLocation.onFocusChangeListener = CreateFocusListener(this)
        // Debounce: each text change cancels the pending timer and schedules SearchTimerTask 500
        // ms later. A new Timer is created because a cancelled Timer cannot schedule again.
        // Example: typing "ca" and then "caf" within 300 ms searches only "caf".
        binding.searchLocation.addTextChangedListener(object : TextWatcher {
            var timer: Timer = Timer()
            override fun afterTextChanged(editable: Editable) {
                timer.cancel()
                timer = Timer()
                timer.schedule(SearchTimerTask(this@CreateDravirelFragment), 500)
            }

            override fun beforeTextChanged(charSequernce: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
        })
        binding.searchLocation.setOnEditorActionListener { _, actionId, _ ->
            // IME actions: unspecified, search, next, done
            val handled = actionId == 0 || actionId == 3 || actionId == 5 || actionId == 6
            if (handled) Utilities.hideKeyboard(requireActivity())
            handled
        }
        binding.animationLayout.setVisibility(View.GONE)
        binding.searchResultList.setOnTouchListener(FragmentTouchListener(this))
        binding.searchResultList.setLayoutManager(LinearLayoutManager(requireActivity()))
        val searchResultAdapter = ListAdapter(requireActivity(), viewModelState.searchResultItems, false, false)
        viewModelState.searchResultAdapter = searchResultAdapter
        binding.searchResultList.adapter = viewModelState.searchResultAdapter
        // Acts only on SearchResultItem rows whose type is GOOGLE. The row label and the
        // prediction's placeId go to selectPlace, and anything else is ignored.
        viewModelState.searchResultAdapter!!.clickHandler = object : ItemClickHandler<Any?>(viewModelState.searchResultAdapter) {
            override fun onItemClick(obj: Any?, integer: Int?) {
                val item = obj as? SearchResultItem
                    ?: return
                if ("GOOGLE" == item.type) {
                    selectPlace(item.label, (item.data as AutocompletePrediction?)!!.placeId)
                }
            }
        }
        binding.clearSearch.setOnClickListener { resetSearch() }
        binding.searchLocation.hint = getString(R.string.search_or_move_map)
        if (resources.getBoolean(R.bool.showCustomHeaderInCreateDravirelScreen)) {
            binding.titleLabel.visibility = View.GONE
            binding.toolbar.setVisibility(View.VISIBLE)
            binding.toolbar.setNavigationOnClickListener { handleBackPress() }
            // For an Arabic default locale the back arrow is mirrored to suit right-to-left
            // layout.
            if ("ar" == model.defaultLocale.language) {
                binding.toolbar.navigationIcon?.setAutoMirrored(true)
            }
        }
        if (resources.getBoolean(R.bool.showMapBelowSearchLayout)) {
            binding.resultsLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.transparent
                )
            )
        }
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        val viewLifecycleOwner = viewLifecycleOwner
        // Bound to the view lifecycle, so the callback is removed with the view. handleBackPress
        // leaves search mode before it ever navigates.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })
        // Posted on the main thread, so the nav bar is hidden again 500 ms after the view is
        // created.
        Handler().postDelayed({ EventManager.getInstance().updateNavBar(false) }, 500L)
        // Both flows are collected in the view's lifecycleScope, so collection stops when the view
        // is destroyed.
        addressViewModel.eventFlow.onEach { event ->
            when(event) {
                is AddressUiState.Dismissed -> {
                    // Needs model.lastKnownLocation to be non-null.
                    dravirelMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            model.lastKnownLocation!!,
                            Utilities.defaultZoom.toFloat()
                        )
                    )
                }
                is AddressUiState.Retry -> {
                    refreshResults()
                }
                is AddressUiState.Reset -> {
                    updateSearchResults(viewModelState.googleResults)
                }
                is AddressUiState.Empty -> {
                    // Set before animating, so the onCameraIdle that follows keeps the
                    // addressLabel stored by selectPlace.
                    isSearch = true
                    dravirelMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            viewModelState.latLng!!,
                            Utilities.defaultZoom.toFloat()
                        )
                    )
                }
                is AddressUiState.LoadingState -> {
                    showProgressBar(event.progressBarState)
                }
                is AddressUiState.ErrorState -> {
                    showUiComponent(
                        event.uiComponent,
                        event.type
                    )
                }
                is AddressUiState.Idle -> {}
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Results of the confirm paths arrive here. GeoCodingResult comes from the Geocoding API
        // path, FetchLocation from the backend path, and GeoCodeLocation from the platform
        // geocoder path. Each one goes to its own handler.
        addressViewModel.statusState.onEach { state ->
            when (state) {
                is AddressUiState.Idle -> {}
                is AddressUiState.GeoCodingResult -> {
                    handleGeocodedLocation(state.data.location!!, state.data)
                }
                is AddressUiState.FetchLocation -> {
                    handleFetchedAddresses(state.data)
                }
                is AddressUiState.GeoCodeLocation -> {
                    // pair.first is the platform Address and pair.second is the label, passed as
                    // detail.
                    resolveAddress(state.latLng, state.pair?.second, state.pair?.first)
                }
                is AddressUiState.LoadingState -> showProgressBar(state.progressBarState)
                is AddressUiState.Cleared -> {
                    if (viewModelState.returnToMainView) {
                        // Cleared goes to home when the caller asked for returnToMainView.
                        // Otherwise it pops back.
                        navController.navigate(R.id.action_homeFragment, null, null)
                    } else {
                        navController.navigateUp()
                    }
                }
                is AddressUiState.ErrorState -> {
                    showUiComponent(
                        state.uiComponent,
                        state.type,
                        resources.getString(R.string.please_try_again),
                    )
                }
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Builds an Address at loc from the API geocoding result. A search label set by selectPlace
     * wins over data.address for locality. When there is no label, data must be non-null.
     */
    private fun handleGeocodedLocation(loc: LatLng, data: GeoCodingDomainModel?) {
        val addr = Address(loc.latitude, loc.longitude).apply {
            // Use custom label if available, otherwise use model address
            locality = viewModelState.addressLabel ?: data?.address!!
            street = data?.street
            building = data?.building
            postalCode = data?.postalCode
            city = data?.areaName
            this.postalCode = data?.postalCode
        }

        if (viewModelState.isEditOrder) {
            // The edit-order result takes lat and lon from loc rather than from data. The caller
            // listening on CREATE_ADDRESS reads these keys.
            val bundle = Bundle().apply {
                putString("unit", data?.unit)
                putString("note", data?.notes)
                putString("area", data?.locality)
                putString("street", data?.street)
                putDouble("lat", loc.latitude)
                putString("building", data?.building)
                putDouble("lon", loc.longitude)
                putString("postalCode", data?.postalCode)
            }
            setFragmentResult(FragmentTypes.CREATE_ADDRESS.name, bundle)
            navController.navigateUp()
        } else {
            // Outside edit-order mode the user completes the address in the details sheet before
            // saving.
            binding.nextButton.isEnabled = true
            showAddressDetailsPopup(addr)
        }
    }

    /**
     * Handles the backend fetch result and reads only the first entry of the list.
     */
    private fun handleFetchedAddresses(addresses: List<FetchLocationAddress>) {
        val location = addresses[0]
        // For formats other than SHORT, the fetched locality becomes the current label and is
        // copied into addressObject.
        if ("SHORT" != model.addressFormat.uppercase(Locale.getDefault())) {
            viewModelState.addressLabel = location.locality
            viewModelState.addressObject?.locality = location.locality
        }
        if (viewModelState.isEditOrder) {
            val bundle = Bundle()
            bundle.putString("unit", location.unit)
            bundle.putString("area", location.locality)
            bundle.putString("street", location.street)
            bundle.putDouble("lat", location.latitude)
            bundle.putDouble("lon", location.longitude)
            bundle.putString("building", location.building)
            bundle.putString("postalCode", location.postalCode)
            setFragmentResult(FragmentTypes.CREATE_ADDRESS.name, bundle)
            navController.navigateUp()
        } else {
            // Map to an Address object, then let the user add details
            val addr = Address(location.latitude, location.longitude).apply {
                unit = location.unit
                city = location.city
                street = location.street
                country = location.country
                locality = location.locality
                building = location.building
                postalCode = location.postalCode
                formattedAddress = location.formattedAddress
            }
            binding.nextButton.isEnabled = true
            showAddressDetailsPopup(addr)
        }
    }

    /**
     * Keeps the list in state. A null list leaves the shown items untouched. Otherwise the items
     * are replaced, the adapter is notified, and the animation layout is hidden.
     */
    private fun updateSearchResults(list: List<SearchResultItem>?) {
        viewModelState.googleResults = list
        if (list != null) {
            viewModelState.searchResultItems.clear()
            viewModelState.searchResultItems.addAll(viewModelState.googleResults!!)
            viewModelState.searchResultAdapter!!.notifyDataSetChanged()
            refreshResults()
        }
    }

    private fun showAddressDetailsPopup(address: Address) {
        // The sheet returns the edited address. A validation message is shown as an alert and
        // nothing is saved. Otherwise a SaveAddress event is sent with the address.
        val bottomSheet = AddressDetailsBottomSheet(address) { addr ->
            val validationError = addr.validate(requireActivity())
            if (validationError != null) {
                Utilities.showAlert(
                    resources.getString(R.string.validation_error),
                    validationError
                )
            } else {
                addressViewModel.onEvent(CreateAddressEvent.SaveAddress(AddressSaveParam(addr)))
            }
        }
        bottomSheet.show(childFragmentManager, "AddressDetailsSheet")
    }

    /**
     * runOnUiThread runs the block at once on the main thread and posts it from any other thread.
     */
    fun refreshResults() {
        requireActivity().runOnUiThread { hideAnimationLayout() }
    }

    /**
     * The first back press in search mode only returns to the map and reports false. Otherwise it
     * navigates up and reports true.
     */
    override fun handleBackPress(): Boolean {
        if (viewModelState.isSearching) {
            showMapView()
            return false
        }
        navController.navigateUp()
        return true
    }

    /**
     * When the resource flag is on, a dialog gates the pin. Only its confirm action calls
     * pinLocation, and the cancel button does nothing here.
     */
    fun confirmButtonClick() {
        if (resources.getBoolean(R.bool.showAddressConfirmationPopup)) {
            val builder: NokAlertDialog =
                NokAlertDialog(requireActivity(), 1)
                    .setTitle(requireActivity().getString(R.string.confirm_pin_accuracy))
                    .setMessage(requireActivity().getString(R.string.confirm_pin_accuracy_desc))
                    .setConfirmText(requireActivity().getString(R.string.confirm_pin_accuracy_button))
                    .setCancelVisible(true)
                    .setCancelText(requireActivity().getString(R.string.verify))
            builder.onConfirmClick { pinLocation() }
                .show()
        } else {
            pinLocation()
        }
    }

    override fun clearViewCache() {
    }

    override fun getScreenName(): String? {
        return "Address Creation"
    }

    /**
     * Returns to map mode: restores the map controls and the confirm button, hides the results and
     * the keyboard, and empties the result list.
     */
    private fun showMapView() {
        viewModelState.isSearching = false
        binding.mylocation.setVisibility(View.VISIBLE)
        binding.switchmap.setVisibility(View.VISIBLE)
        binding.resultsLayout.visibility = View.GONE
        binding.clearSearch.visibility = View.GONE
        binding.searchLocation.hint = getString(R.string.search_or_move_map)
        Utilities.hideKeyboard(requireActivity())
        binding.searchLocation.clearFocus()
        binding.nextButton.visibility = View.VISIBLE
        viewModelState.searchResultItems.clear()
        viewModelState.searchResultAdapter!!.notifyDataSetChanged()
        refreshResults()
    }

    /**
     * Ignored until the map is ready.
     */
    private fun selectPlace(detail: String?, place: String?) {
        if (!this::dravirelMap.isInitialized) {
            return
        }
        // The click runs resetSearch, which clears addressLabel. The label must therefore be set
        // after the click, or it would be wiped.
        binding.clearSearch.callOnClick()
        viewModelState.addressLabel = detail
        addressViewModel.onEvent(
            CreateAddressEvent.FetchPlace(place!!)
        )
    }

    /**
     * Turns a point into an Address without the view model. It is used directly when map area
     * lookup is off, and from the GeoCodeLocation state.
     */
    private fun resolveAddress(
        location: LatLng,
        detail: String?,
        resolvedAddress: android.location.Address?
    ) {
        var address: Address?
        if (resources.getBoolean(R.bool.getAreaFromGoogleMaps)) {
            try {
                try {
                    // When no platform Address is supplied, the geocoder's first result is used.
                    // An empty list makes get(0) throw, and the outer catch shows an error dialog
                    // and stops. An IOException only drops the geocoded address.
                    val adr = resolvedAddress ?: viewModelState.geocoder!!.getFromLocation(
                        location.latitude,
                        location.longitude,
                        1
                    )
                        ?.get(0)
                    if (adr != null) {
                        address = Address(adr, location.latitude, location.longitude)
                        address.postalCode = adr.postalCode
                        // For formats other than SHORT, the street from the geocoder is discarded.
                        if ("SHORT" != model.addressFormat.uppercase(Locale.getDefault())) {
                            address.street = null
                        }
                    } else {
                        address = null
                    }
                } catch (ioException: IOException) {
                    address = null
                }
            } catch (indexException: IndexOutOfBoundsException) {
                showUiComponent(
                    IntDialog(
                        R.string.error,
                        R.string.something_went_wrong_try_again
                    ), ErrorType.UNKNOWN
                )
                return
            }
        } else {
            address = null
        }
        // Falls back to a coordinates-only Address, so the address is non-null from here on.
        if (address == null) {
            address = Address(location.latitude, location.longitude)
        }
        // In SHORT format, locality is chosen in order: the search label, then detail, then the
        // geocoded locality.
        if ("SHORT" == model.addressFormat.uppercase(Locale.getDefault())) {
            address?.locality = viewModelState.addressLabel ?: detail ?: address?.locality
        }
        // Other formats store the locality as the label and then append the postal code. Example:
        // "Downtown" with postal code "12345" becomes "Downtown 12345". formattedAddress then
        // copies that text.
        if ("SHORT" != model.addressFormat.uppercase(Locale.getDefault())) {
            viewModelState.addressLabel = address?.locality
            viewModelState.addressObject?.locality = address?.locality
            if (address?.postalCode != null) {
                address?.locality = address?.locality + " "+ address?.postalCode
            }
        }
        address?.formattedAddress = address?.locality
        if (viewModelState.isEditOrder) {
            val bundle = Bundle()
            bundle.putString("unit", address?.unit)
            bundle.putString("note", address?.notes)
            bundle.putString("area", address?.locality)
            bundle.putDouble("lat", location.latitude)
            bundle.putDouble("lon", location.longitude)
            bundle.putString("building", address?.building)
            bundle.putString("postalCode", address?.postalCode)
            // Only this edit-order result carries formattedAddress.
            bundle.putString("formattedAddress", address?.formattedAddress)
            setFragmentResult(FragmentTypes.CREATE_ADDRESS.name, bundle)
            navController.navigateUp()
            return
        }
        binding.nextButton.isEnabled = true
        address?.let { showAddressDetailsPopup(it) }
    }

    /**
     * Uses the camera target as the pinned point.
     */
    private fun pinLocation() {
        if (!this::dravirelMap.isInitialized) {
            return
        }
        val latitude: Double = dravirelMap.cameraPosition.target.latitude
        val longitude: Double = dravirelMap.cameraPosition.target.longitude
        val location: Location = Location("")
        location.latitude = latitude
        location.longitude = longitude
        // When the point must lie inside a turf, at least one turf polygon has to contain it, and
        // the loop stops at the first match. This needs activeService, its turfs and every tested
        // turfPoly to be non-null.
        if (viewModelState.shouldBeInsideTurf) {
            val turfs: Collection<MarketStoreTurf> = viewModelState.activeService!!.turfs!!.values
            var inside: Boolean = false
            for (turf in turfs) {
                if (PolygonUtils.isLocationInside(
                        LatLng(location.latitude, location.longitude),
                        turf.turfPoly!!
                    )
                ) {
                    inside = true
                    break
                }
            }
            if (!inside) {
                NokAlertDialog(requireActivity(), 4)
                    .setTitleRes(R.string.invalid_location)
                    .setMessageRes(R.string.no_stores_available)
                    .onCancelClick {
                        it.dismissSafely()
                    }
                    .show()
                return
            }
        }
        // A pin with either coordinate exactly 0.0 is rejected.
        if (latitude == 0.0 || longitude == 0.0) {
            Utilities.showAlert(
                getString(R.string.invalid_coordinates),
                getString(R.string.please_fix_pin)
            )
        } else {
            // Same reach test as onCameraIdle, repeated here because onResume can re-enable the
            // button.
            if (viewModelState.isHls && viewModelState.activeService != null && !viewModelState.activeService!!.deliversTo(
                    latitude,
                    longitude
                )
            ) {
                NokAlertDialog(requireActivity())
                    .setTitle(getString(R.string.out_of_reach))
                    .setMessage(getString(R.string.message_we_donot_deliver_there))
                    .show()
                return
            }
            if (resources.getBoolean(R.bool.getAreaFromGoogleMaps)) {
                // valueOf is case-sensitive and throws IllegalArgumentException for a name that is
                // not an AddressFormat constant. isShort, by contrast, ignores case.
                val addressFormat = CreateAddressEvent.AddressFormat.valueOf(model.addressFormat)
                val isShort = model.addressFormat.equals("SHORT", ignoreCase = true)

                // Exactly one path runs: the backend fetch when enabled, otherwise the Geocoding
                // API for SHORT and the platform geocoder for other formats. Results arrive on
                // statusState.
                if (model.useBackendFetchLocationApi) {
                    addressViewModel.onEvent(
                        CreateAddressEvent.FetchLocation(
                            LatLng(latitude, longitude),
                            addressFormat,
                        )
                    )
                }

                if (isShort && !model.useBackendFetchLocationApi) {
                    addressViewModel.onEvent(
                        CreateAddressEvent.GeoCodeLocationWithApi(LatLng(latitude, longitude))
                    )
                }
                if (!isShort && !model.useBackendFetchLocationApi) {
                    addressViewModel.onEvent(
                        CreateAddressEvent.AndroidGeoCodeLocation(LatLng(latitude, longitude))
                    )
                }
                return
            }
            // The local path resolves synchronously on this thread.
            resolveAddress(LatLng(latitude, longitude), null, null)
        }
    }

    /**
     * Sends ResetEvent when either fine or coarse location permission is missing. It does nothing
     * when both are granted.
     */
    private fun requestLocationPermission() {
        if (!PermissionUtils.isGranted(
                Manifest.permission.ACCESS_FINE_LOCATION,
                requireActivity()
            )
            || !PermissionUtils.isGranted(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                requireActivity()
            )
        ) {
            addressViewModel.onEvent(CreateAddressEvent.ResetEvent)
        }
    }

    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        // Only request code 4423 is handled, and the result code is not checked. The saved address
        // becomes the pickup or the delivery address according to isPickup.
        if (i == 4423) {
            val savedAddress: AddressObject? = Utilities.savedAddress
            if (viewModelState.isPickup) {
                model.pickupDravirel = savedAddress
            } else {
                model.deliveryDravirel = savedAddress
            }
            navController.navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Enters search mode, hiding the map controls and the confirm button while results are shown.
     */
    fun showSearchMode() {
        viewModelState.isSearching = true
        binding.clearSearch.visibility = View.VISIBLE
        binding.searchLocation.hint = ""
        binding.resultsLayout.visibility = View.VISIBLE
        binding.nextButton.visibility = View.GONE
        binding.mylocation.setVisibility(View.GONE)
        binding.switchmap.setVisibility(View.GONE)
    }

    /**
     * Internal so that SearchTimerTask can call it through runOnUiThread.
     */
    internal fun hideAnimationLayout() {
        binding.animationLayout.visibility = View.GONE
    }

    /**
     * Toggles between map types 1 and 4, and any other type switches to 1. Type 4 uses the light
     * pin without a tint. Otherwise the dark pin is shown with the icon tint.
     */
    private fun updatePinIcon() {
        if (!this::dravirelMap.isInitialized) {
            return
        }
        if (dravirelMap.mapType == 1) {
            dravirelMap.setMapType(4)
            binding.pin.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.pin_light
                )
            )
            binding.pin.colorFilter = null
        } else {
            dravirelMap.setMapType(1)
            binding.pin.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.pin_dark
                )
            )
            binding.pin.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.iconColorNew
                ), PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    /**
     * Called on the main thread by SearchTimerTask before each query. It swaps the clear button
     * for animationLayout, which hideAnimationLayout hides again.
     */
    internal fun hideClearSearch() {
        binding.clearSearch.visibility = View.GONE
        binding.animationLayout.visibility = View.VISIBLE
    }

    /**
     * Clears the text, which restarts the debounce timer, and drops the label before returning to
     * map mode.
     */
    private fun resetSearch() {
        binding.searchLocation.setText("")
        viewModelState.addressLabel = null
        showMapView()
    }

    companion object {
    }
}
