/*
 * Lets the user choose a pickup and a drop-off address for one service, draws them on a map and
 * asks the server for the delivery charge between them. onViewCreated finds the service by the
 * slug it is given and loads it. onMapReady stores the map and draws it the first time. After
 * that, showAddress and onResume push address changes through updateLocations, which redraws the
 * rows, markers, service areas, route and camera, then calls requestDeliveryCharge. The chosen
 * addresses, the round-trip flag and the cart live in servicesModel. The voice-note and photo URLs
 * live in the companion object, shared with DetailsSheet until the view is destroyed.
 */
package com.dravirel.module.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.databinding.DataBindingUtil.inflate
import app.client.module.api.ApiRequest
import app.client.module.base.activity.BaseActivity
import app.client.module.base.fragment.BaseFragment
import app.client.module.callbacks.DeliveryChargeCallback
import app.client.module.callbacks.DeliveryChargeErrorListener
import app.client.module.callbacks.ServiceLoadedRunnable
import app.client.module.databinding.PickDropBinding
import app.client.module.databinding.PickDropDetailsBinding
import app.client.module.utils.RouteDrawer
import app.client.module.utils.Utils
import com.dravirel.module.api.Api
import com.dravirel.module.base.fragment.FragmentTypes
import com.dravirel.module.components.OrderVoiceAndImageDialog
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.DeliveryChargeResponseBean
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.createOuterBounds
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.gson.JsonObject
import com.ixvadex.barista.R

class PickDropFragment : BaseFragment(FragmentTypes.PICK_DROP), OnMapReadyCallback {
    lateinit var binding: PickDropBinding
    /**
     * Stays null until onMapReady; onResume does nothing while it is null, because onMapReady does
     * the first draw itself.
     */
    var dravirelMap: GoogleMap? = null
    /**
     * Cached copies of servicesModel's addresses; onResume compares them with the model to decide
     * whether to redraw.
     */
    var pickupAddress: AddressObject? = null
    var deliveryAddress: AddressObject? = null
    lateinit var activeService: ServiceObject
    /**
     * Area the camera should frame; null when there are no markers and servicesModel has no valid
     * location.
     */
    var bounds: LatLngBounds? = null
    /**
     * Recounted on every updateLocations as 0, 1 or 2 markers; it chooses how the camera moves.
     */
    var markerCount: Int = 0
    var selectedItem: MenuItemObject? = null
    var loadingCharge: Boolean = false
    var deliveryCharge = 0.0
    /**
     * Written to the saved state so a recreated fragment can find its service again.
     */
    lateinit var slug: String

    /**
     * Sheet for trip notes, a voice note and a photo; onConfirm runs when the confirm button is
     * tapped. Every parameter has a default, so the fragment manager can recreate it without
     * arguments, but a recreated sheet has no service and closes itself.
     */
    class DetailsSheet(
        var parentActivity: BaseActivity? = null,
        var activeService: ServiceObject? = null,
        var onConfirm: () -> Unit = {}
    ) : OrderVoiceAndImageDialog() {
        lateinit var bindingPickDropDetail: PickDropDetailsBinding

        // Pads the voice-note button by 10dp in pixels, rounded to nearest: density 2.0 gives
        // 10*2+0.5=20.5, so 20px; density 1.5 gives 15.5, so 15px.
        fun showIcon(iconRes: Int) {
            val scale = resources.displayMetrics.density
            val dpAsPixels = (10 * scale + 0.5f).toInt()

            bindingPickDropDetail.voiceNoteButton.setPadding(dpAsPixels, dpAsPixels, dpAsPixels, dpAsPixels)
            bindingPickDropDetail.voiceNoteButton.setImageResource(iconRes)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            bindingPickDropDetail = inflate(inflater, R.layout.pick_drop_details_fragment, container, false)
            // Resize mode shrinks the window when the keyboard opens, so the notes input stays
            // visible.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            return bindingPickDropDetail.root
        }

        override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
        ) {
            super.onViewCreated(view, savedInstanceState)
            // The fragment manager recreates a shown sheet (after a rotation) without its trip;
            // that sheet closes.
            val activeService = activeService ?: return dismissAllowingStateLoss()
            bindingPickDropDetail.notesInput.hint = activeService.notesPromptText
            // Notes typed earlier are kept in servicesModel and restored each time the sheet
            // opens.
            ServicesModel.instance().notes?.let {
                bindingPickDropDetail.notesInput.setText(it)
            }
            parentActivity?.let {
                baseActivity = it
            }

            // The URLs are companion fields, so a voice note or photo picked in an earlier sheet
            // reappears while the fragment's view lives.
            if (!voiceNoteUrl.isNullOrEmpty()) {
                showIcon(R.drawable.ic_play)
            }

            if (!imageUrl.isNullOrEmpty()) {
                bindingPickDropDetail.photoImage.setImageURI(imageUrl)
            }

            // Tapping the photo button with no photo chosen does nothing.
            bindingPickDropDetail.photoButton.setOnClickListener {
                if (!imageUrl.isNullOrEmpty()) {
                    showFullImageDialog(imageUrl)
                }
            }

            // The divider and note appear only when the service has non-blank special text;
            // otherwise they keep the layout's visibility.
            if (!activeService.specialNote.isNullOrBlank()) {
                bindingPickDropDetail.specialNoteDivider.visibility = View.VISIBLE

                val noteBorder: TextView = bindingPickDropDetail.specialNoteText

                noteBorder.visibility = View.VISIBLE
                noteBorder.text = activeService.specialNote
            }

            bindingPickDropDetail.confirmButton.setOnClickListener {
                onConfirm()
            }

            // Both delete dialogs get the current URL, which may be null if nothing was picked.
            bindingPickDropDetail.deletePhotoButton.setOnClickListener {
                showErasePhotoDialog(imageUrl)
            }

            bindingPickDropDetail.deleteVoiceNoteButton.setOnClickListener {
                showDeleteVoiceNoteDialog(voiceNoteUrl)
            }
        }

        // Storing the URL in the shared companion field lets a later sheet show the play icon for
        // this recording.
        override fun onVoiceNoteSelected(iconRes: Int, voiceNoteURL: String) {
            voiceNoteUrl = voiceNoteURL
            showIcon(iconRes)
        }

        override fun onImageSelected(imageURL: String) {
            imageUrl = imageURL
            bindingPickDropDetail.photoImage.setImageURI(Uri.parse(imageURL))
        }

        // Loaded on first use only, so parentActivity must be set by then.
        val shake by lazy {
            AnimationUtils.loadAnimation(parentActivity, R.anim.shake)
        }
    }

    /**
     * Clearing both addresses and the cart means the next courier order starts empty.
     */
    override fun onBackPressed(): Boolean {
        servicesModel.apply {
            pickupDravirel = null
            deliveryDravirel = null
        }
        servicesModel.clearCart(false)
        return true
    }

    override fun getLabel() = "Courier"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflate(inflater, R.layout.pick_drop_activity, container, false)
        return binding.root
    }

    /**
     * The map must be ready before the cart and address checks run.
     */
    override fun onResume() {
        super.onResume()

        if(dravirelMap == null) {
            // map is not ready yet
            return
        }

        // With an unused cart there is nothing to order, so the screen clears the cart and closes.
        if(!servicesModel.isCartUsed()) {
            servicesModel.clearCart(false)
            goBack()
            return
        }

        // Redraws only when the model's addresses differ by equals from the cached ones, for
        // example after another screen changed them.
        if(deliveryAddress != servicesModel.deliveryDravirel ||
            pickupAddress != servicesModel.pickupDravirel) {
            updateLocations()
        }
    }

    companion object {
        var voiceNoteUrl: String? = null
        var imageUrl: String? = null
        /**
         * Opens the address picker titled for pickup or drop-off; the callback handles both cases
         * the same way.
         */
        fun showAddress(frag: PickDropFragment, isPickup: Boolean) {
            val title =
                if (isPickup) {
                    R.string.select_pick_up_location
                } else {
                    R.string.select_drop_off_location
                }

            frag.viewRouter.showAddressPopup(frag.mainActivity(), title, frag.activeService.slug, isPickup, false
            ) { model ->
                if (isPickup) {
                    // A null result, such as a cancelled picker, leaves the model unchanged, but
                    // the screen is still refreshed below.
                    model?.let {
                        if (it !== frag.pickupAddress)
                            frag.servicesModel.pickupDravirel = it
                    }
                } else {
                    model?.let {
                        if (it !== frag.deliveryAddress)
                            frag.servicesModel.deliveryDravirel = it
                    }
                }

                // The cached fields are copied here and again inside updateLocations, so they
                // always match the model after the refresh.
                frag.apply {
                    deliveryAddress = servicesModel.deliveryDravirel
                    pickupAddress = servicesModel.pickupDravirel

                    updateLocations()
                }
            }
        }
    }

    /**
     * A Function0 so it can be passed as a DetailsSheet onConfirm; invoking it starts checkout for
     * this fragment's service.
     */
    class ConfirmAddressDetailsSheet(private val frag: PickDropFragment) : Function0<Unit> {
        override fun invoke() {
            ViewRouter.getInstance().startCheckout(
                frag.mainActivity(),
                frag.activeService
            )
        }
    }

    override fun onMapReady(map: GoogleMap) {
        this.dravirelMap = map
        // Without uiSettings the map is stored but not styled or drawn.
        if(this.dravirelMap!!.uiSettings == null) {
            return
        }
        // Disable all gestures and controls related to the user's interaction with the map.
        this.dravirelMap!!.uiSettings.run {
            i(false)
            a(false)
            f(false)
            e(false)
            g(false)
            b(false)
            c(false)
            h(false)
            d(false)
        }

        // The style is read from a raw JSON resource, then the first draw runs.
        this.dravirelMap!!.setMapStyle(MapStyleOptions.loadRawResourceStyle(mainActivity(), R.raw.style_json))
        updateLocations()
    }

    /**
     * Resolved on first access, so it can be read only after the layout holding the map fragment
     * is inflated.
     */
    val mapFragment: SupportMapFragment by lazy {
        childFragmentManager.findFragmentById(R.id.dravirelMap) as SupportMapFragment
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("activeService", slug)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments win over saved state; with neither, the method returns and slug and
        // activeService stay uninitialized.
        val slugArg =
            arguments?.getString("activeService")
                ?: savedInstanceState?.getString("activeService")
                ?: return

        slug = slugArg
        activeService = servicesModel.findProviderByName(slug)
        Utils.showLoading()
        // The load callback may run off the main thread, so ServiceLoadedRunnable is posted to the
        // UI thread; if the fragment has no activity by then, it is skipped.
        Api.getInstance().loadService(activeService) {
            activity?.runOnUiThread(ServiceLoadedRunnable(this))
        }

        servicesModel.isRoundTrip = false
    }

    /**
     * Sends nothing until both addresses exist; selectedItem must then be non-null or the call
     * throws.
     */
    fun requestDeliveryCharge() {
        val pickup = pickupAddress
        val delivery = deliveryAddress
        if (pickup != null && delivery != null) {
            val dataMap = JsonObject()
            dataMap.addProperty("serviceUid", activeService.serviceProviderUid)
            // Example body: serviceUid, productUid "roundtrip", both coordinate pairs and
            // isRoundTrip true.
            dataMap.addProperty("productUid", selectedItem!!.sku)
            dataMap.addProperty("pickupLat", pickup.lat)
            dataMap.addProperty("pickupLon", pickup.lon)
            dataMap.addProperty("deliveryLat", delivery.lat)
            dataMap.addProperty("deliveryLon", delivery.lon)
            // For any other sku the flag is omitted rather than sent as false, and
            // servicesModel.isRoundTrip is set to false.
            val isRoundTrip = "roundtrip" == selectedItem!!.sku
            servicesModel.isRoundTrip = isRoundTrip
            if (isRoundTrip) {
                dataMap.addProperty("isRoundTrip", true)
            }

            loadingCharge = false
            ApiRequest<DeliveryChargeResponseBean>().apply {
                setAction("getDynamicDeliveryCharge")
                setBody(dataMap)
                getString(R.string.loader_text)
                showLoader = true
                // The result is handled by DeliveryChargeCallback with this fragment and failures
                // by DeliveryChargeErrorListener.
                onSuccess = DeliveryChargeCallback(this@PickDropFragment)
                responseClass = DeliveryChargeResponseBean::class.java
                onError = DeliveryChargeErrorListener
                execute(1)
            }
        }
    }

    /**
     * Accepts only "singletrip" or "roundtrip" and returns the first match, searching categories,
     * then subcategories, then items; any other sku gives null. An item without a productItem
     * throws before later items are checked.
     */
    fun findItemBySku(itemType: String): MenuItemObject? {
        if ((itemType == "singletrip") || (itemType == "roundtrip")) {
            for (category in activeService.categories) {
                for (subCategory in category.subcategories) {
                    for (item in subCategory.items) {
                        val productItem = item.productItem!!
                        if (productItem.sku != null && productItem.sku == itemType) {
                            return productItem
                        }
                    }
                }
            }
        }
        return null
    }

    fun updateLocations() {
        servicesModel.run {
            deliveryAddress = deliveryDravirel
            pickupAddress = pickupDravirel
        }
        // With no pickup, everything past the pickup row is hidden. With a pickup but no drop-off,
        // the summary and continue button keep their last visibility.
        if(pickupAddress == null) {
            binding.deliveryRow.visibility = View.GONE
            binding.summaryRow.visibility = View.GONE
            binding.continueButton.visibility = View.GONE
        } else {
            binding.deliveryRow.visibility = View.VISIBLE
        }

        if(pickupAddress != null &&
            deliveryAddress != null) {
            binding.continueButton.visibility = View.VISIBLE
            binding.summaryRow.visibility = View.VISIBLE
        }

        if (pickupAddress != null) {
            Utils.setTextAppearance(binding.pickupLocation, R.style.Large)
        }
        if (deliveryAddress != null) {
            Utils.setTextAppearance(binding.deliveryLocation, R.style.Large)
        }

        binding.pickupLocation.text = pickupAddress?.getItemLabel()
            ?: getString(R.string.select_pick_up_location)
        binding.deliveryLocation.text = deliveryAddress?.getItemLabel()
            ?: getString(R.string.select_drop_off_location)

        // The map part is skipped when the fragment is detached or the map is not ready; the
        // labels above are still updated.
        if(!isDetached) dravirelMap?.apply {
            d()

            val markerSize = Utils.dpToPx(24)
            var pickupLatLng: LatLng? = null
            // A latitude of exactly 0.0 counts as no location; the longitude is not checked.
            pickupAddress?.takeIf { it.lat != 0.0 }?.also {
                val latLng = LatLng(it.lat!!, it.lon!!)
                pickupLatLng = latLng
                val options = MarkerOptions()
                options.position(latLng)
                addMarker(options).apply {
                    Utils.createMarkerBitmap(context, R.color.primaryColor, markerSize.toInt())?.also {
                        setIcon(l.i.a.e.c.a.G(it))
                    }
                }
            }

            var deliveryLatLng: LatLng? = null
            deliveryAddress?.takeIf { it.lat != 0.0 }?.also {
                val latLng = LatLng(it.lat!!, it.lon!!)
                deliveryLatLng = latLng
                val options = MarkerOptions()
                options.position(latLng)
                addMarker(options).apply {
                    Utils.createMarkerBitmap(context, R.color.secondaryColor, markerSize.toInt())?.also {
                        setIcon(l.i.a.e.c.a.G(it))
                    }
                }
            }

            // Example: both markers give 2 and the camera fits them with 150dp padding; one gives
            // 1 and centers at singleMarkerZoom; none with a valid model location centers there at
            // defaultZoom.
            markerCount = 0
            val boundsBuilder = LatLngBounds.Builder()
            deliveryLatLng?.takeIf { it.latitude != 0.0 }?.also {
                boundsBuilder.include(it)
                ++markerCount
            }

            pickupLatLng?.takeIf { it.latitude != 0.0 }?.also {
                boundsBuilder.include(it)
                ++markerCount
            }

            if ((markerCount == 0) && (servicesModel.getValidLocation() != null)) {
                boundsBuilder.include(servicesModel.getValidLocation())
            }

            // With no markers and no valid location, bounds is null and the camera is left where
            // it is.
            bounds = if ((markerCount == 0) && (servicesModel.getValidLocation() == null)) null else boundsBuilder.build()

            // Only turfs with a non-empty polygon are collected; they are passed to one polygon
            // built on createOuterBounds.
            activeService.turfs?.also { turfs ->
                val squarePolygonPoints: MutableList<List<LatLng>> = ArrayList()
                val options = PolygonOptions()
                options.c = 2.0f
                options.d = 10066329
                options.e = 1721342361
                options.h = true
                options.j0(createOuterBounds())
                for (turf in turfs) {
                    val points = turf.getTurfPoly()
                    if (points != null && points.isNotEmpty()) {
                        squarePolygonPoints.add(points)
                    }
                }
                addPolygon(options).a(squarePolygonPoints)
            }

            // A route is drawn only when both markers were placed.
            if (pickupLatLng != null && deliveryLatLng != null) {
                RouteDrawer(mainActivity(), this, pickupLatLng!!, deliveryLatLng!!)
            }
        }

        if(bounds != null) {
            if(markerCount == 0) {
                dravirelMap!!.g(l.i.a.e.c.a.O(bounds!!.center, Utils.defaultZoom))
            }
            if(markerCount > 1) {
                dravirelMap!!.c(l.i.a.e.c.a.N(bounds, Utils.dpToPx(150)))
            } else if(markerCount == 1) {
                dravirelMap!!.g(l.i.a.e.c.a.O(bounds!!.center, Utils.singleMarkerZoom))
            }
        }

        // Runs after every refresh; it sends nothing unless both addresses are set.
        requestDeliveryCharge()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode != Activity.RESULT_OK) return
        // Only request code 1239 with RESULT_OK is handled; once servicesModel has details, the
        // continue button's click handler runs again.
        when(requestCode) {
            1239 -> {
                if(servicesModel.hasDetails()) {
                    binding.continueButton.callOnClick()
                }
            }
        }
    }

    /**
     * Clears the shared URLs so the next pick-and-drop screen starts without the last voice note
     * or photo.
     */
    override fun onDestroyView() {
        voiceNoteUrl = null
        imageUrl = null

        super.onDestroyView()
    }
}
