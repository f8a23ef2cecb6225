/*
 * Edits one saved address: onViewCreated copies the globally selected address into the view
 * model's state, fills the form and a small map preview, and attaches listeners. The
 * Home/Work/Other selectors and the save step keep the address type as a "Label, area" prefix
 * inside locality. The selectors also set the saveEnabled flag in that state. The flag controls
 * whether the save button shows and whether back asks about unsaved changes. Saving validates the
 * form, builds an AddressSaveParam and sends it to addressViewModel.onAction; observeViewModel
 * re-enables the button on each returned event. The map is usable only after onMapReady stores it,
 * and updatePin uses a fragment result from the create screen to move the pin.
 */
package com.dravirel.module.presentation.address.edit

import android.app.Activity
import dagger.hilt.android.AndroidEntryPoint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.address2.AddressAction
import app.address2.EditAddressDataState
import app.address2.EditAddressTouchListener
import app.address2.FieldTextWatcher
import app.address2.LocalityTextWatcher
import androidx.core.content.ContextCompat
import app.dialogs.NokAlertDialog
import app.core.CacheUtils.tint
import app.home.blocks.ThrottledClickListener
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import timber.log.Timber
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import permissions.PermissionUtils
import androidx.core.app.ActivityCompat
import app.ui.state3.ProgressState
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentEditDravirelBinding
import com.dravirel.module.domain.model.Address
import com.dravirel.module.domain.model.request.AddressSaveParam
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.ixvadex.barista.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The same instance receives map-ready and Play services connection callbacks, so
 * getMapAsync(this) and the GoogleApiClient callbacks all land on this fragment's methods.
 */
@AndroidEntryPoint
class EditDravirelFragment : EditAddressBaseFragment(FragmentTypes.EDIT_ADDRESS), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback {

    /**
     * Scoped to this fragment. onCreate reads its state.value once into viewModelState, so later
     * writes through viewModelState change the object the view model holds.
     */
    internal val addressViewModel by viewModels<EditAddressViewModel>()

    /**
     * Inflated in onCreateView. Any access before that throws, because the property is lateinit.
     */
    lateinit var binding: FragmentEditDravirelBinding
    /**
     * Assigned in onCreate, before any view callback. Holds the editable address copy, the
     * expanded and dirty flags, and the preview height.
     */
    lateinit var viewModelState: EditAddressDataState
    /**
     * Set in onViewCreated from the child fragment manager. It is checked for null and for a
     * missing view before its height is changed.
     */
    private var mapFragment: SupportMapFragment? = null
    /**
     * Assigned only inside onMapReady. expandMap, collapseMap and the pin-result listener throw
     * UninitializedPropertyAccessException if they run before the map is ready.
     */
    private lateinit var dravirelMap: GoogleMap

    /**
     * Created in onCreate. onConnected starts location updates on it, and onPause stops them.
     */
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Assigned in onViewCreated. It only records the first reported location into
     * model.lastKnownLocation.
     */
    lateinit var mLocationCallback: LocationCallback

    lateinit var navController: NavController

    override fun getScreenName() = "Address Details"

    /**
     * Sets base-class fields before any lifecycle callback runs.
     */
    init {
        showNavBar = false
        index = -1
    }

    /**
     * Static accessors for Java-style callers. Both read lateinit properties, so they throw if
     * called before onCreate or onCreateView.
     */
    companion object {
        @JvmStatic
        fun getViewModelState(fragment: EditDravirelFragment) = fragment.viewModelState

        @JvmStatic
        fun getBinding(fragment: EditDravirelFragment) = fragment.binding
    }

    /**
     * Refuses when ServicesModel holds at most one location; with exactly one saved location, size
     * 1 shows the cannot-delete message. Otherwise it hides the keyboard and asks for
     * confirmation. The confirm handler receives both the dialog and this fragment.
     */
    fun deleteDravirel() {
        if (ServicesModel.instance().locations.size <= 1) {
            // This message dialog is attached to ServicesModel's current activity rather than to
            // requireActivity().
            NokAlertDialog(ServicesModel.instance().currentActivity, 2).apply {
                setMessage(resources.getString(R.string.cant_delete_address))
            }.show()
        } else {
            hideKeyboard(requireActivity())
            val nokAlert = NokAlertDialog(requireActivity(), 2).apply {
                setConfirmText(getString(R.string.yes))
                setCancelText(getString(R.string.nevermind))
                setTitle(getString(R.string.title_are_you_sure_to_delete_address))
                onConfirmClick(EditDravirelFragmentDeleteDravirel1(this, this@EditDravirelFragment))
            }
            nokAlert.show()
        }
    }

    /**
     * Picking a type rewrites locality, so the form is marked dirty and the save button is shown.
     * The Work and Other handlers follow the same steps.
     */
    fun onHomeClicked() {
        selectHomeType()
        viewModelState.saveEnabled = true
        updateSaveButtonVisibility()
    }

    fun onOtherClicked() {
        selectOtherType()
        viewModelState.saveEnabled = true
        updateSaveButtonVisibility()
    }

    fun onWorkClicked() {
        selectWorkType()
        viewModelState.saveEnabled = true
        updateSaveButtonVisibility()
    }

    /**
     * Switches to full-screen map mode. It turns on the toolbar and zoom, hides the form, and
     * stretches the map to the screen height. collapseMap undoes each of these steps.
     */
    fun expandMap() {
        viewModelState.isExpanded = true
        dravirelMap.uiSettings.apply {
            isMapToolbarEnabled = true
            isZoomControlsEnabled = true
            isZoomGesturesEnabled = true
        }
        binding.scrollView.visibility = View.GONE
        // Enabling my-location without the fine-location grant raises a SecurityException in the
        // Maps SDK, so the grant is checked first.
        if (PermissionUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION", requireActivity())) {
            dravirelMap.isMyLocationEnabled = true
        }
        if (mapFragment != null && mapFragment!!.view != null) mapFragment!!.requireView().layoutParams.height = Utilities.screenHeight
        binding.closeButton.visibility = View.VISIBLE
        // A view can have only one parent, and addView throws if the child is still attached. The
        // removal must therefore come before the add into mapLayout at index 0.
        binding.mapParent.removeView(binding.mapView)
        binding.mapLayout.addView(binding.mapView, 0)
        binding.updatePin.visibility = View.GONE
        binding.headerView.visibility = View.GONE
    }

    /**
     * Rewrites the locality prefix to the localized Home label. With no comma, "Downtown" becomes
     * "Home, Downtown". With a comma, "Work, Downtown" becomes "Home, Downtown". Only the second
     * comma segment is kept, so "Work, A, B" becomes "Home, A".
     */
    fun selectHomeType() {
        val address = viewModelState.addressObject!!
        if (!addressLooksWellFormatted(address)) {
            resources.getString(R.string.home).let {
                // trim { it <= ' ' } strips spaces and every control character below space from
                // both ends.
                address.locality = it + ", " + address.locality!!.trim { it <= ' ' }
            }
        } else {
            resources.getString(R.string.home).let {
                val temp = address.locality!!.split(",")[1].trim { it <= ' ' }
                address.locality = "$it, $temp"
            }
        }
        address.addressType = Address.AddressType.HOME
        binding.addressOther.visibility = View.GONE
        binding.imageViewHome.setBackgroundResource(R.drawable.circle_secondary)
        binding.imageViewWork.setBackgroundResource(R.drawable.circle_grey)
        binding.imageViewOther.setBackgroundResource(R.drawable.circle_grey)
    }

    /**
     * Same prefix rewrite as selectHomeType, but the prefix is the text typed in addressOther,
     * which is also stored as otherTypeAddress. When that field is empty, "Downtown" becomes ",
     * Downtown".
     */
    fun selectOtherType() {
        val address = viewModelState.addressObject!!
        if (!addressLooksWellFormatted(address)) {
            val temp = binding.addressOther.text.toString()
            address.locality = "$temp, ${address.locality!!.trim { it <= ' ' }}"
        } else {
            val temp = binding.addressOther.text.toString()
            val temp2 = address.locality!!.split(",")[1].trim { it <= ' ' }
            address.locality = "$temp, $temp2"
        }
        address.otherTypeAddress = binding.addressOther.text.toString()
        address.addressType = Address.AddressType.OTHER
        binding.addressOther.visibility = View.VISIBLE
        binding.imageViewHome.setBackgroundResource(R.drawable.circle_grey)
        binding.imageViewWork.setBackgroundResource(R.drawable.circle_grey)
        binding.imageViewOther.setBackgroundResource(R.drawable.circle_secondary)
    }

    /**
     * Same as selectHomeType, using the localized Work label and highlighting the work icon.
     */
    fun selectWorkType() {
        val address = viewModelState.addressObject!!
        if (!addressLooksWellFormatted(address)) {
            resources.getString(R.string.work).let {
                address.locality = it + ", " + address.locality!!.trim { it <= ' ' }
            }
        } else {
            resources.getString(R.string.work).let {
                val temp = address.locality!!.split(",")[1].trim { it <= ' ' }
                address.locality = "$it, $temp"
            }
        }
        address.addressType = Address.AddressType.WORK
        binding.addressOther.visibility = View.GONE
        binding.imageViewHome.setBackgroundResource(R.drawable.circle_grey)
        binding.imageViewWork.setBackgroundResource(R.drawable.circle_secondary)
        binding.imageViewOther.setBackgroundResource(R.drawable.circle_grey)
    }

    /**
     * Uses the focused view's window token. When nothing has focus, nothing happens.
     */
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (activity.currentFocus != null) {
            imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Returns true only when it popped the back stack. In expanded mode it just collapses the map.
     * When the form is dirty, it shows a save-or-discard dialog whose handlers take the dialog and
     * this fragment. The back callback in onViewCreated ignores the return value.
     */
    fun onBackPressedByUser(): Boolean {
        return if (viewModelState.isExpanded) {
            collapseMap()
            false
        } else if (viewModelState.saveEnabled) {
            val nokAlert2 = NokAlertDialog(requireActivity(), 2).apply {
                setMessage("")
                setConfirmText(getString(R.string.save_address))
                setCancelText(getString(R.string.discard))
                setTitle(getString(R.string.are_you_sure_leave_no_save))
                onConfirmClick(EditDravirelFragmentOnBackPressedByUser1(this, this@EditDravirelFragment))
                onCancelClick(EditDravirelFragmentOnBackPressedByUser2(this, this@EditDravirelFragment))
            }
            nokAlert2.show()
            false
        } else {
            navController.popBackStack()
            true
        }
    }

    /**
     * Fills either the detailed form (zone, building, floor, street) or the simple form (area,
     * optional postal code, notes). The full-mandatory-fields flag then overwrites area, building,
     * floor and street whichever layout was used. Notes are written only when non-null, so any
     * existing text stays.
     */
    fun populateAddressFields() {
        val address = viewModelState.addressObject!!
        if (model.showMoreAddressDetails) {
            binding.zoneField.setText(address.locality)
            binding.buildingField.setText(address.building)
            binding.floorField.setText(address.unit)
            binding.streetField.setText(address.street)
        } else {
            binding.areaField.setText(address.locality)
            if (model.isPostalCodeMandatory) {
                binding.clPostalCode.visibility = View.VISIBLE
                binding.postalCodeField.setText(address.postalCode)
            }
            if (address.notes != null) binding.moreInfoField.setText(address.notes)
        }
        if (resources.getBoolean(R.bool.showFullAddressMandatoryFields)) {
            binding.areaField.setText(address.locality)
            binding.buildingField.setText(address.building)
            binding.floorField.setText(address.unit)
            binding.streetField.setText(address.street)
        }
    }

    /**
     * Besides reversing expandMap, it recentres the camera on the stored coordinates at the
     * default zoom. Any panning done in full-screen mode is discarded.
     */
    fun collapseMap() {
        viewModelState.isExpanded = false
        dravirelMap.uiSettings.apply {
            isMapToolbarEnabled = false
            isZoomControlsEnabled = false
            isZoomGesturesEnabled = false
        }
        binding.scrollView.visibility = View.VISIBLE
        if (PermissionUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION", requireActivity())) {
            dravirelMap.isMyLocationEnabled = false
        }
        // Restores the 200dp preview height that onViewCreated stored in initialMapHeight.
        if (mapFragment!= null && mapFragment!!.view != null) mapFragment!!.requireView().layoutParams.height =
            viewModelState.initialMapHeight
        binding.closeButton.visibility = View.GONE
        val latLng = LatLng(viewModelState.addressObject!!.lat, viewModelState.addressObject!!.lon)
        dravirelMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, Utilities.defaultZoom.toFloat()))
        binding.mapLayout.removeView(binding.mapView)
        binding.mapParent.addView(binding.mapView, 0)
        binding.updatePin.visibility = View.VISIBLE
        binding.headerView.visibility = View.VISIBLE
    }

    /**
     * Builds errorMessage in steps, and a later check replaces an earlier one. Other type requires
     * addressOther; otherwise area is required; only then does address.validate run. The
     * additional-info and full-mandatory checks can still overwrite the result. On success, the
     * area becomes locality with a prefix from the enum name in the default locale: WORK and
     * "Downtown" give "Work, Downtown".
     */
    fun saveAddress() {
        val address = viewModelState.addressObject!!
        var errorMessage: String? = null
        if (address.addressType === Address.AddressType.OTHER) {
            if (binding.addressOther.text.toString().isEmpty()) errorMessage = getString(R.string.msg_other_type_required)
        } else if (binding.areaField.text.toString().isEmpty()) errorMessage = getString(R.string.area_is_required) else {
            // validate runs only for non-Other types that have a non-empty area.
            errorMessage = address.validate(requireActivity())
        }
        if (resources.getBoolean(R.bool.additionalInfoIsRequired) && binding.moreInfoField.text.toString().isEmpty()) {
            errorMessage = getString(R.string.required_fields)
        }
        if (resources.getBoolean(R.bool.showFullAddressMandatoryFields)) {
            // isNullOrBlank treats whitespace-only input as missing. The fields are copied into
            // the address only when all four are filled.
            if (binding.areaField.text.toString().isNullOrBlank()
                || binding.streetField.text.toString().isNullOrBlank()
                || binding.floorField.text.toString().isNullOrBlank()
                || binding.buildingField.text.toString().isNullOrBlank()
            ) {
                errorMessage = resources.getString(R.string.required_fields)
            } else {
                address.locality = binding.areaField.text.toString()
                address.unit = binding.floorField.text.toString()
                address.street = binding.streetField.text.toString()
                address.building = binding.buildingField.text.toString()
            }
        }

        if (errorMessage != null) {
            Utilities.showAlert(resources.getString(R.string.validation_error), errorMessage)
        } else {

            // Replaces whatever prefix the select*Type methods built. The prefix is rebuilt below
            // from addressType, and no prefix is added when the type is null.
            address.locality = binding.areaField.text.toString()
            address.addressType?.let {
                address.locality =
                    it.name.substring(0, 1).uppercase(model.defaultLocale) + it.name.substring(1)
                        .lowercase(model.defaultLocale) + ", " + address.locality
            }
            // The address sent is a fresh Address built from the edited copy, with the code field
            // carried over as dravirelCode.
            val addressObject=Address(address)
            addressObject.dravirelCode=address.code

            // Blocks repeat submissions. observeViewModel turns the button back on when any event
            // arrives.
            binding.saveButton.isEnabled = false
            val param = AddressSaveParam(addressObject)
            addressViewModel.onAction(AddressAction.CallSaveAddress(param))
        }
    }

    /**
     * Opens the create screen with the service slug, editOrder=true and isHLS, then waits for its
     * result under the CREATE_ADDRESS key. Registering the same key again replaces the earlier
     * listener, so repeated taps do not stack listeners. The result updates fields and the pin
     * only when the coordinates changed.
     */
    fun updatePin() {
        val navHostController = NavHostFragment.findNavController(this)
        navHostController.navigate(
            R.id.createDravirelFragment,
            bundleOf(
                Pair("activeService", viewModelState.serviceSlug),
                Pair("editOrder", true),
                Pair("isHLS", viewModelState.isHLS)
            ),
            null
        )
        setFragmentResultListener(FragmentTypes.CREATE_ADDRESS.name) { _, bundle ->

            val lat = bundle.getDouble("lat", 0.0)
            val lon = bundle.getDouble("lon", 0.0)
            val addressObject = viewModelState.addressObject!!
            // Only refresh when the pin actually moved
            if ((lat != addressObject.lat || lon != addressObject.lon)) {

                // Area and street are overwritten only when the result carries text that
                // Utilities.hasText accepts; otherwise the old values stay.
                if (Utilities.hasText(bundle.getString("area"))) addressObject.locality = bundle.getString("area")
                if (Utilities.hasText(bundle.getString("street"))) addressObject.street = bundle.getString("street")

                populateAddressFields()

                addressObject.apply {
                    this.lat = lat
                    this.lon = lon
                }
                // When postal code is mandatory, the result's value always replaces the stored
                // one, even when absent. In that case the field is cleared.
                if (model.isPostalCodeMandatory) {
                    viewModelState.addressObject!!.postalCode = bundle.getString("postalCode")
                    if (viewModelState.addressObject!!.postalCode.isNullOrEmpty()) {
                        binding.postalCodeField.setText("")
                    } else {
                        binding.postalCodeField.setText(viewModelState.addressObject!!.postalCode)
                    }
                }
                val latLng = LatLng(lat, lon)
                // Clearing first keeps a single marker on the preview.
                dravirelMap.clear()
                val mp = MarkerOptions()
                mp.position(latLng)
                val iMarker = dravirelMap.addMarker(mp)
                val mMarker = Utilities.getBitmapFromDrawable(context, R.color.iconColorNew, R.drawable.pin_simple, 0)
                if (mMarker != null) {
                    val mTinted = tint(mMarker, ContextCompat.getColor(mainActivity, R.color.iconColorNew))
                    // The tinted icon is applied only when both the bitmap and the marker exist;
                    // otherwise the default marker remains.
                    if (iMarker != null) iMarker.setIcon(BitmapDescriptorFactory.fromBitmap(mTinted))
                }
                dravirelMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, Utilities.defaultZoom.toFloat()))
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the layout reclaims the button's space.
     */
    fun updateSaveButtonVisibility() {
        binding.saveButton.visibility = if (viewModelState.saveEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Returns early if the fragment is unavailable or has no address. Otherwise it stores the map,
     * applies the raw style, and turns off every gesture and control so the preview stays static
     * until expandMap. It then drops a tinted marker at the address and centres on it.
     */
    override fun onMapReady(dravirelMap: GoogleMap) {
        if (isFragmentUnavailable()) {
            return
        }
        // dravirelMap is only assigned after these guards. expandMap and collapseMap depend on the
        // map having become ready with an address loaded.
        if (viewModelState.addressObject == null) return
        this.dravirelMap = dravirelMap
        dravirelMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireActivity(), R.raw.style_json))
        dravirelMap.apply {
            uiSettings.isZoomGesturesEnabled = false
            uiSettings.isCompassEnabled = false
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isMyLocationButtonEnabled = false
            uiSettings.isIndoorLevelPickerEnabled = false
            uiSettings.isRotateGesturesEnabled = false
            uiSettings.isMapToolbarEnabled = false
            uiSettings.isTiltGesturesEnabled = false
            uiSettings.isScrollGesturesEnabledDuringRotateOrZoom = false
        }
        val latLng = LatLng(viewModelState.addressObject!!.lat, viewModelState.addressObject!!.lon)
        val mp = MarkerOptions()
        mp.position(latLng)
        val iMarker = dravirelMap.addMarker(mp)
        val mMarker = Utilities.createMarkerBitmap(context, R.color.iconColorNew, 0)
        if (mMarker != null) {
            val mTinted = tint(mMarker, ContextCompat.getColor(mainActivity, R.color.iconColorNew))
            if (iMarker != null) iMarker.setIcon(BitmapDescriptorFactory.fromBitmap(mTinted))
        }
        dravirelMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, Utilities.defaultZoom.toFloat()))
    }

    /**
     * True when locality contains any comma, and false when locality is null. A null address
     * argument throws through the !! operator.
     */
    private fun addressLooksWellFormatted(address: AddressObject?): Boolean {
        return address!!.locality != null && address.locality!!.contains(",")
    }

    /**
     * Collects in the view lifecycle scope, so collection stops when the view is destroyed. Each
     * event re-enables save before it is handed to observeState.
     */
    private fun observeViewModel() {
        addressViewModel.events.onEach {
            binding.saveButton.isEnabled = true
            observeState(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Requests updates on the main looper only when fine location is granted. Results reach
     * mLocationCallback.
     */
    override fun onConnected(bundle: Bundle?) {
        if (PermissionUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION", requireActivity())) {
            mFusedLocationClient!!.requestLocationUpdates(Utilities.locationRequest, mLocationCallback, requireActivity().mainLooper)
        }
    }

    override fun onConnectionSuspended(i: Int) {}
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Timber.e("connection failed")
    }

    /**
     * Reads isHLS (default false) and activeService from the arguments into the shared state
     * before the view exists, and creates the fused location client.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelState = addressViewModel.state.value
        viewModelState.isHLS = arguments?.getBoolean("isHLS", false) ?: false
        viewModelState.serviceSlug = arguments?.getString("activeService")
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_dravirel, container, false)
        return binding.getRoot()
    }

    /**
     * Hides the progress indicator so it does not outlive this screen's view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        showProgressBar(ProgressState.Hidden)
    }

    /**
     * Stops location updates while paused. The null check covers a client that was never created.
     */
    override fun onPause() {
        if (mFusedLocationClient != null) mFusedLocationClient!!.removeLocationUpdates(mLocationCallback)
        super.onPause()
    }

    /**
     * Only the first grant result is checked. A grant for request 7 goes on to ask for CAMERA
     * under request 3 if it is still needed, otherwise it opens the camera directly. A grant for
     * request 3 opens the camera. A null camera intent launches nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            3 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val cameraIntent = Utilities.getCameraIntent(requireActivity())
                if (cameraIntent != null) startActivityForResult(cameraIntent, 0)
            }
            7 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val permission = "android.permission.CAMERA"
                if (PermissionUtils.needsPermission(permission, requireActivity())) {
                    ActivityCompat.requestPermissions(requireActivity(), arrayOf(permission), 3)
                } else {
                    val cameraIntent = Utilities.getCameraIntent(requireActivity())
                    if (cameraIntent != null) startActivityForResult(cameraIntent, 0)
                }
            }
        }
    }

    /**
     * When the CONTINUE_FINISH preference is true, it calls removeFromActivity before
     * super.onResume.
     */
    override fun onResume() {
        val ctx: Context = ServicesModel.instance().appContext!!
        val sh = ctx.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
        val b = sh.getBoolean(PreferencesEnums.CONTINUE_FINISH.key, false)
        if (b) {
            removeFromActivity()
        }
        super.onResume()
    }

    /**
     * Setup order matters here. Binding callbacks and the back handler come first. The map request
     * and the address copy follow. Form population, listeners and type parsing come after the
     * address copy.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Exposes this fragment to layout binding expressions. executePendingBindings applies them
        // immediately instead of on the next frame.
        binding.callback = this
        binding.executePendingBindings()

        navController = Navigation.findNavController(view)


        // Tied to viewLifecycleOwner, so it is removed with the view. Because it is always
        // enabled, system back never pops directly, and onBackPressedByUser decides what happens.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressedByUser()
                }
            }
        )

        // The cast requires the layout to contain a SupportMapFragment with this id; a missing
        // fragment throws. getMapAsync later calls onMapReady on this fragment.
        mapFragment = childFragmentManager.findFragmentById(R.id.dravirelMap) as SupportMapFragment
        mapFragment!!.getMapAsync(this)

        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                if (locationResult.locations.size > 0) {
                    val location = locationResult.locations[0]
                    model.lastKnownLocation = LatLng(location.latitude, location.longitude)
                }
            }
        }
       // Edits a clone, so Utilities.selectedAddress stays unchanged until the save succeeds. With
       // no selected address, onViewCreated returns here. The addressObject stays null, the rest
       // of the setup never runs, and onMapReady also returns early.
       viewModelState.addressObject=(Utilities.selectedAddress ?:return).clone()
        binding.areaField.setSingleLine()
        populateAddressFields()
        binding.imageViewHome.setOnClickListener { onHomeClicked() }
        binding.imageViewWork.setOnClickListener { onWorkClicked() }
        binding.imageViewOther.setOnClickListener { onOtherClicked() }
        binding.deleteDravirelButton.setOnClickListener { deleteDravirel() }

        // With the custom header, the toolbar's navigation icon saves instead of going back. For
        // Arabic the icon is auto-mirrored so it flips in right-to-left layout.
        if (resources.getBoolean(R.bool.showCustomHeaderInEditDravirelScreen)) {
            binding.titleBar.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setNavigationOnClickListener { saveAddress() }
            if (model.defaultLocale.language == "ar") {
                binding.toolbar.navigationIcon
                    ?.setAutoMirrored(true)
            }
        }

        // Starts clean. The text watchers are attached further down, so the setText calls in
        // populateAddressFields above do not reach them. The setText calls later in this method
        // run after attachment.
        viewModelState.saveEnabled = false
        updateSaveButtonVisibility()

        observeViewModel()

        binding.scrollView.setOnTouchListener(EditAddressTouchListener(this))

        // The preview height is shared by the map fragment, the header overlay that expands the
        // map on click, and collapseMap.
        viewModelState.initialMapHeight = Utilities.dpToPx(200)

        mapFragment!!.requireView().layoutParams.height = viewModelState.initialMapHeight

        binding.headerView.layoutParams.height = viewModelState.initialMapHeight
        binding.headerView.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                expandMap()
            }
        })
        // Each field watcher gets this fragment and a field name that identifies which input
        // changed.
        binding.addressOther.addTextChangedListener(LocalityTextWatcher(this))
        binding.apply {
            areaField.addTextChangedListener(FieldTextWatcher(this@EditDravirelFragment, "areaField"))
            moreInfoField.addTextChangedListener(FieldTextWatcher(this@EditDravirelFragment, "moreInfoField"))
            zoneField.addTextChangedListener(FieldTextWatcher(this@EditDravirelFragment, "zoneField"))
            streetField.addTextChangedListener(FieldTextWatcher(this@EditDravirelFragment, "streetField"))
            buildingField.addTextChangedListener(FieldTextWatcher(this@EditDravirelFragment, "buildingField"))
            floorField.addTextChangedListener(FieldTextWatcher(this@EditDravirelFragment, "floorField"))
            postalCodeField.addTextChangedListener(FieldTextWatcher(this@EditDravirelFragment, "postalCodeField"))
        }

        if (resources.getBoolean(R.bool.additionalInfoIsRequired)) {
            binding.additionalInfoLabel.text = resources.getString(R.string.additional_info) + " *"
        }
        // Parses the type from the locality prefix, comparing it with the localized labels and
        // ignoring case. "Work, Downtown" gives WORK, "Gym, Downtown" gives OTHER with
        // otherTypeAddress "Gym", and "Downtown" gives a null type. The prefix is not trimmed.
        if (resources.getBoolean(R.bool.showAddressString)) {
            binding.layoutAddressTypes.visibility = View.VISIBLE
            val address = viewModelState.addressObject!!
            val splitLocality = address.locality!!.split(",")
            when {
                splitLocality.size > 1 -> {
                    when {
                        splitLocality[0].equals(resources.getString(R.string.work), ignoreCase = true) -> {
                            address.addressType = Address.AddressType.WORK
                        }
                        splitLocality[0].equals(resources.getString(R.string.home), ignoreCase = true) -> {
                            address.addressType = Address.AddressType.HOME
                        }
                        else -> {
                            address.otherTypeAddress = splitLocality[0]
                            address.addressType = Address.AddressType.OTHER
                        }
                    }
                }
                else -> {
                    address.addressType = null
                }
            }

            // Shows only the second segment, trimmed: "Work, Downtown" puts "Downtown" in the area
            // field.
            if (viewModelState.addressObject!!.locality != null && viewModelState.addressObject!!.locality!!.split(",").size > 1) binding.areaField.setText(
                viewModelState.addressObject!!.locality!!.split(",")[1].trim()
            )


            // Re-runs the selector to highlight the matching icon. For Other, addressOther is
            // filled first, because selectOtherType reads its text to rebuild the prefix.
            when (address.addressType) {
                Address.AddressType.OTHER -> {
                    binding.addressOther.setText(address.otherTypeAddress)
                    selectOtherType()
                }
                Address.AddressType.HOME -> {
                    selectHomeType()
                }
                Address.AddressType.WORK -> {
                    selectWorkType()
                }
                null -> {}
            }
        }

        // The detailed layout hides the simple area, notes and postal-code inputs, even when
        // postal code is mandatory. It then sets the street, zone, building and floor fields after
        // the watchers are attached.
        if (model.showMoreAddressDetails) {

            binding.layoutMoreAddressInfo.visibility = View.VISIBLE

            binding.areaField.visibility = View.GONE

            binding.moreInfoField.visibility = View.GONE
            binding.additionalInfoLabel.visibility = View.GONE

            binding.areaTitle.visibility = View.GONE

            if (model.isPostalCodeMandatory) binding.clPostalCode.visibility = View.GONE


            if (viewModelState.addressObject != null) {
                binding.streetField.setText(viewModelState.addressObject?.street)
                binding.zoneField.setText(viewModelState.addressObject?.locality)
                binding.buildingField.setText(viewModelState.addressObject?.building)
                binding.floorField.setText(viewModelState.addressObject?.unit)
            }
        }
    }

}
