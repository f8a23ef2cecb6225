/*
 * Shows one purchase order: its status steps, price breakdown, store details, a support speed dial
 * and a map with pickup, delivery and worker markers. The order uid comes from arguments or saved
 * state. When `order` is not yet set, fetchOrderDetails requests it; otherwise populateOrder fills
 * the title, notes and basket, and either shows a voucher panel or attaches the map.
 * updateItemsVisibility chains populateOrderViews, startStatusTimer (which first starts
 * driver-location polling) and setupSpeedDial. Between onStart and onStop the fragment listens for
 * order-update broadcasts and EventBus events, and the map fields mapReady, cameraPending, bounds
 * and markerCount are shared by onMapReady, collapseMap and updateMapMarkers.
 */
package com.dravirel.module.fragments

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.client.core.adapters.basket.order.items.OrderBasketAdapter
import app.client.core.base.fragment.BaseScreenFragment
import app.client.core.databinding.OrderDetailsFragmentBinding
import app.client.core.listeners.CameraMoveStartedHandler
import app.client.core.listeners.CancelOrderClickListener
import app.client.core.listeners.CloseMapClickListener
import app.client.core.listeners.ExpandMapClickListener
import app.client.core.listeners.FeedbackClickListener
import app.client.core.listeners.MapLoadedHandler
import app.client.core.listeners.OrderDetailsCallback
import app.client.core.listeners.OrderStatusTimer
import app.client.core.listeners.ReferClickListener
import app.client.core.listeners.RepeatOrderClickListener
import app.client.core.listeners.SpeedDialActionListener
import app.client.core.listeners.StoreLocationClickListener
import app.client.core.listeners.WorkerLocationCallback
import app.client.core.network.ApiRequest
import app.client.core.utils.AppUtils
import app.client.core.utils.BitmapUtils
import app.client.core.utils.DurationFormatter
import app.client.core.utils.RouteDrawer

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dravirel.module.MainActivity
import com.dravirel.module.base.fragment.FragmentTypes
import com.dravirel.module.pojos.Currency
import com.dravirel.module.pojos.services.PromocodeApplication
import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.pojos.services.ServiceScheduleBean
import com.dravirel.module.pojos.services.WorkerLocationBean
import com.dravirel.module.ui.model.BasketItem
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IProductItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.ActionEnum
import com.dravirel.module.utils.NonScrollingManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.ixvadex.barista.R

import l.i.e.q_2

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * Implements OnMapReadyCallback so populateOrder can pass the fragment itself to getMapAsync.
 */
class OrderDetailsFragment :
    BaseScreenFragment(FragmentTypes.ORDER_DETAILS, ServicesModel.instance().showNavBar),
    OnMapReadyCallback {

    /**
     * Set in onViewCreated from arguments or saved state and reassigned from order.uid in
     * populateOrder; the broadcast receiver compares incoming uids against it, and
     * onSaveInstanceState writes it out.
     */
    lateinit var orderUid: String
    lateinit var binding: OrderDetailsFragmentBinding
    /**
     * Assigned only in the non-voucher branch of populateOrder; collapseMap reads its view to
     * restore the height.
     */
    lateinit var mapFragment: SupportMapFragment
    /**
     * Assigned in onMapReady; as a lateinit, any use in collapseMap or updateMapMarkers before
     * that throws.
     */
    lateinit var dravirelMap: GoogleMap
    /**
     * Bounds from the last updateMapMarkers call that found at least one marker; a call that finds
     * none leaves the older value here.
     */
    var bounds: LatLngBounds? = null
    /**
     * Number of points included in the bounds by the last marker update; 1 leads to a centred
     * fixed-zoom update and 2 or more to a fit-all-bounds update.
     */
    var markerCount: Int = 0
    var mapReady: Boolean = false
    /**
     * When true, the next updateMapMarkers builds a camera update; it starts true and is set back
     * to true by onStart and collapseMap.
     */
    var cameraPending: Boolean = true
    /**
     * Collapsed map height in pixels, 200 dp converted in populateOrder and restored by
     * collapseMap.
     */
    var mapHeight: Int = 0
    var detailsLoaded: Boolean = false
    /**
     * Created once and reused, so later starts keep the period from its first creation; onStop
     * cancels it.
     */
    var statusTimer: CountDownTimer? = null
    var driverLocationTimer: CountDownTimer? = null
    /**
     * While true, onBackPressed collapses the map instead of reporting the press as unhandled;
     * collapseMap clears it.
     */
    var mapExpanded: Boolean = false
    /**
     * Icon for the driver speed-dial action; setupSpeedDial leaves that action out while this is
     * uninitialized.
     */
    lateinit var drawable: Drawable
    /**
     * Read from R.bool.applyColorFilter in onViewCreated; when false, completed steps and pins get
     * colour 0 instead of the theme colours.
     */
    var applyColorFilter: Boolean = false
    /**
     * Last worker position used for the worker marker; updateMapMarkers clears it when the store
     * location is hidden before pickup.
     */
    var workerLocation: WorkerLocationBean? = null

    // Discount Description
    lateinit var discountDescription: String

    /**
     * Most methods read this without a check, so they must run only after it is set; onStart and
     * onViewCreated test isInitialized first.
     */
    lateinit var order: PurchaseOrderObject

    /**
     * Registered in onStart for ACTION_UPDATE_ORDER and unregistered in onStop. It ignores intents
     * without an orderUid extra and refetches only when the extra equals this fragment's uid.
     */
    val orderUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val orderUid = intent.getStringExtra("orderUid") ?: return
            if (orderUid == this@OrderDetailsFragment.orderUid) {
                fetchOrderDetails(this@OrderDetailsFragment.orderUid)
            }
        }
    }

    /**
     * Built from order on first access, so order must already be set; as a lazy value it is not
     * rebuilt when order changes later. The currency repeats countryIso in its first three
     * arguments.
     */
    val service by lazy {
        ServiceObject().apply {
            name = order.providerName
            id = order.serviceSlug
            serviceName = order.serviceType
            val countryIso = order.countryIso
            currency = Currency(
                countryIso,
                countryIso,
                countryIso,
                0.0,
                false
            )
        }
    }

    override val label: String
        get() = "Order Details"

    /**
     * Undoes the map expansion: moves mapLayout back into mapContainer at mapHeight, shows the
     * order views again and redraws markers with cameraPending set so the camera frames them.
     * Without an activity it returns before touching anything.
     */
    fun collapseMap() {
        mainActivity() ?: return

        mapExpanded = false

        // GoogleMap extended settings
        dravirelMap.uiSettings.c(false)
        dravirelMap.uiSettings.f(false)
        dravirelMap.uiSettings.i(false)

        // isMyLocationEnabled is only changed when fine location is granted, because setting it
        // needs that permission.
        if (ContextCompat.checkSelfPermission(
                mainActivity()!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            dravirelMap.isMyLocationEnabled = false
        }

        // Layout params
        val params = mapFragment.view?.layoutParams
        params?.height = mapHeight
        // Removed from the expanded container first because a view can have only one parent; index
        // 0 puts it first among mapContainer's children.
        binding.expandedMapContainer.removeView(binding.mapLayout)
        binding.mapContainer.addView(binding.mapLayout, 0)

        // Show and hide views
        binding.orderContent.visibility = View.VISIBLE
        binding.closeMapButton.visibility = View.GONE
        binding.etaValue.visibility = View.VISIBLE
        binding.mapOverlay.visibility = View.VISIBLE
        binding.speedDial.visibility = View.VISIBLE

        // Update map
        cameraPending = true
        // Passing false skips route drawing, while the cameraPending set above still lets the
        // camera update run.
        updateMapMarkers(false)
    }

    /**
     * Refreshes the status views, restarts both timers and rebuilds the speed dial, then hides the
     * repeat button when some item has customizations and some item has price 0.0. Example: one
     * customized item plus any 0.0-priced item hides it; with no customized item the button keeps
     * the visibility populateOrderViews gave it.
     */
    fun updateItemsVisibility() {
        populateOrderViews()
        startStatusTimer()
        setupSpeedDial()
        var hasNoItems = false

        val itemPrice = order.items?.any {
            it.customizationItems?.isNullOrEmpty() == false || it.customizationItems?.isNotEmpty() == true
        }
        if(itemPrice == true){
            hasNoItems = order.items?.any { it.itemPrice == 0.0 } == true
        }

        if (hasNoItems) binding.repeatOrderButton.visibility = View.GONE
    }

    /**
     * Add chat and call phone support action to speed dial; also add driver call action if available
     */
    fun setupSpeedDial() {
        binding.speedDial.d()
        // Chat is offered only once servicesModel.freshChatInitialized is true, and WhatsApp only
        // when R.bool.hasWhatsApp is set.
        if (servicesModel.freshChatInitialized) {
            val chatItem = SpeedDialActionItem.Builder(R.id.fab_chat, R.drawable.chat)
            chatItem.f = R.string.chat
            chatItem.i = ContextCompat.getColor(mainActivity()!!, R.color.white)
            chatItem.h = ContextCompat.getColor(mainActivity()!!, R.color.iconColor)
            chatItem.k = 0
            chatItem.g = ContextCompat.getColor(mainActivity()!!, R.color.white)
            chatItem.d = ContextCompat.getColor(mainActivity()!!, R.color.iconColor)
            binding.speedDial.addActionItem(chatItem.create())
        }
        if (resources.getBoolean(R.bool.hasWhatsApp)) {
            val whatsAppItem = SpeedDialActionItem.Builder(R.id.fab_whatsapp, R.drawable.whatsapp)
            whatsAppItem.f = R.string.whatsApp
            whatsAppItem.i = ContextCompat.getColor(mainActivity()!!, R.color.white)
            whatsAppItem.h = ContextCompat.getColor(mainActivity()!!, R.color.iconColor)
            whatsAppItem.k = 0
            whatsAppItem.g = ContextCompat.getColor(mainActivity()!!, R.color.white)
            whatsAppItem.d = ContextCompat.getColor(mainActivity()!!, R.color.iconColor)
            binding.speedDial.addActionItem(whatsAppItem.create())
        }
        // Support and feedback actions are added on every call, unlike the conditional chat,
        // WhatsApp and driver actions.
        val supportItem = SpeedDialActionItem.Builder(R.id.fab_support, R.drawable.phone)
        supportItem.f = R.string.call_support
        supportItem.i = ContextCompat.getColor(mainActivity()!!, R.color.white)
        supportItem.h = ContextCompat.getColor(mainActivity()!!, R.color.iconColor)
        supportItem.k = 0
        supportItem.g = ContextCompat.getColor(mainActivity()!!, R.color.white)
        supportItem.d = ContextCompat.getColor(mainActivity()!!, R.color.iconColor)
        binding.speedDial.addActionItem(supportItem.create())

        val feedbackItem = SpeedDialActionItem.Builder(R.id.fab_feedback, R.drawable.send_feedback)
        feedbackItem.g = ContextCompat.getColor(mainActivity()!!, R.color.white)
        feedbackItem.f = R.string.send_comments
        feedbackItem.i = ContextCompat.getColor(mainActivity()!!, R.color.white)
        feedbackItem.h = ContextCompat.getColor(mainActivity()!!, R.color.iconColor)
        feedbackItem.k = 0
        feedbackItem.d = ContextCompat.getColor(mainActivity()!!, R.color.iconColor)
        binding.speedDial.addActionItem(feedbackItem.create())

        // The driver action needs driver-location tracking on the order and the drawable field
        // set; otherwise it is left out.
        if (order.fetchDriverLocation && this::drawable.isInitialized) {
            val driverItem = SpeedDialActionItem.Builder(R.id.fab_driver, drawable)
            driverItem.g = ContextCompat.getColor(mainActivity()!!, R.color.white)
            driverItem.i = ContextCompat.getColor(mainActivity()!!, R.color.white)
            driverItem.h = ContextCompat.getColor(mainActivity()!!, R.color.iconColor)
            driverItem.f = R.string.call_driver
            driverItem.k = 0
            driverItem.d = ContextCompat.getColor(mainActivity()!!, R.color.iconColor)
            binding.speedDial.addActionItem(driverItem.create())
        }
    }

    /**
     * Cancels any running poll, then restarts polling only when the order tracks the driver, has a
     * worker uid and a positive interval, and either the order is not on the way per
     * getStatusIfOnTheWay or R.bool.hideDriverLocationPickUp is false.
     */
    fun startDriverLocationPolling() {
        driverLocationTimer?.cancel()
        if (order.fetchDriverLocation
            && order.workerUid != null
            && order.fetchDriverLocationTimerSecs.toInt() > 0
        ) {
            if (!order.getStatusIfOnTheWay(requireContext()) ||
                !resources.getBoolean(R.bool.hideDriverLocationPickUp)
            ) {
                // Built once; later calls only restart it, so a changed
                // fetchDriverLocationTimerSecs does not change the interval.
                if (driverLocationTimer == null) {
                    driverLocationTimer =
                        object : CountDownTimer(60L * 60 * 1000 * 60, 1000L * order.fetchDriverLocationTimerSecs.toInt()) {
                            override fun onTick(p0: Long) {
                                // Each tick requests workerLocation/<order uid>/<worker uid> and
                                // hands the result to WorkerLocationCallback with this fragment;
                                // ticks are skipped while workerUid is null.
                                order.workerUid?.let {
                                    ApiRequest<WorkerLocationBean>().apply {
                                        setPath("workerLocation/${order.uid}/${order.workerUid}")
                                        callback = WorkerLocationCallback(this@OrderDetailsFragment)
                                        responseClass = WorkerLocationBean::class.java
                                    }.execute(1)
                                }
                            }

                            // Nothing runs when the 60 hours end, so polling simply stops.
                            override fun onFinish() {}
                        }
                }
                driverLocationTimer?.start()
            }
        }
    }

    /**
     * Populate the views
     */
    fun populateOrderViews() {
        // Resets every step's time text and grey tint, then walks the confirmed, pickup, delivery
        // and return steps in order, carrying previousStep so each shown time is the span since
        // the previous recorded step. Example: created 1000, confirmed 61000 and picked up 121000
        // give spans of 60000 for both steps, as DurationFormatter renders them.
        if (isUnavailable()) return

        binding.cancelOrderLayout.visibility = if (order.canCancelOrder) View.VISIBLE else View.GONE

        // completedOn chooses between the delivered and ETA labels; the value text is order.eta in
        // both cases.
        if (order.completedOn != null) binding.etaLabel.text = getString(R.string.delivered)
        if (order.completedOn == null) binding.etaLabel.text = getString(R.string.eta)
        binding.etaValue.text = order.eta
        binding.driverInfoLayout.visibility = View.GONE
        binding.canceledStep.visibility = View.GONE

        binding.returnStep.visibility = if (order.hasReturn) View.VISIBLE else View.GONE

        val primary = ContextCompat.getColor(mainActivity()!!, R.color.buttonColor)
        val light = ContextCompat.getColor(mainActivity()!!, R.color.darker_gray)
        // All steps start grey; the branches below recolour the completed ones.
        binding.deliverIcon.setColorFilter(light, PorterDuff.Mode.SRC_ATOP)
        binding.returnIcon.setColorFilter(light, PorterDuff.Mode.SRC_ATOP)
        binding.pickupIcon.setColorFilter(light, PorterDuff.Mode.SRC_ATOP)
        // The submitted step gets the check icon and primary tint only when colour filtering is
        // on.
        if (applyColorFilter) {
            binding.submittedIcon.setImageResource(R.drawable.check)
            binding.submittedIcon.setColorFilter(primary, PorterDuff.Mode.SRC_ATOP)
        }

        binding.submittedSubtitle.text = order.orderSubmittedSubtitle
        binding.submittedTitle.text = order.orderSubmittedTitle
        binding.confirmedTime.text = ""
        binding.pickupTime.text = ""
        binding.deliverTime.text = ""
        binding.returnTime.text = ""

        // Start point for step durations; createdOn must be non-null or the !! throws.
        var previousStep =  order.createdOn!!.toLong()

        if (AppUtils.hasText(order.confirmedTitle)) {
            binding.confirmedTitle.text = order.confirmedTitle
            binding.confirmedSubtitle.text = order.confirmedSubtitle

            // Completed steps use primary when filtering is on and filter colour 0 otherwise;
            // incomplete steps stay grey.
            if (order.confirmComplete) binding.confirmedIcon.setColorFilter(
                if (applyColorFilter) primary else 0,
                PorterDuff.Mode.SRC_ATOP
            ) else binding.confirmedIcon.setColorFilter(light, PorterDuff.Mode.SRC_ATOP)

            // previousStep advances only when a timestamp exists, so after a step without one, the
            // next span counts from the earlier step.
            if (order.confirmedOn != null) {
                binding.confirmedTime.text = DurationFormatter.format(previousStep, order.confirmedOn!!.toLong())
                previousStep = order.confirmedOn!!.toLong()
            }
        }

        // Pickup shows only when the order has one and R.bool.showPickup allows it.
        if (!order.hasPickup || !resources.getBoolean(R.bool.showPickup)) {
            binding.pickupStep.visibility = View.GONE
        } else {
            binding.pickupStep.visibility = View.VISIBLE
            if (AppUtils.hasText(order.pickupTitle)) {
                binding.pickupTitle.text = order.pickupTitle
                binding.pickupSubtitle.text = order.pickupSubtitle

                // A failed step swaps in the error icon, and the tint below is still applied to
                // it.
                if (order.pickupFailed) binding.pickupIcon.setImageResource(R.drawable.error)

                if (order.pickupComplete) {
                    binding.pickupIcon.setColorFilter(
                        if (applyColorFilter) primary else 0,
                        PorterDuff.Mode.SRC_ATOP
                    )
                    if (order.pickedUpOn != null) {
                        binding.pickupTime.text = DurationFormatter.format(previousStep, order.pickedUpOn!!.toLong())
                        previousStep = order.pickedUpOn!!.toLong()
                    }
                } else {
                    binding.pickupIcon.setColorFilter(light, PorterDuff.Mode.SRC_ATOP)
                }
            }
        }

        // The delivery step is hidden entirely for orders without delivery.
        if (!order.hasDelivery) {
            binding.deliverStep.visibility = View.GONE
        } else {
            binding.deliverStep.visibility = View.VISIBLE
            if (AppUtils.hasText(order.deliverTitle)) {
                binding.deliverTitle.text = order.deliverTitle
                binding.deliverSubtitle.text = order.deliverSubtitle

                if (order.deliveryFailed) binding.deliverIcon.setImageResource(R.drawable.error)
                if (order.deliveryComplete) {
                    binding.deliverIcon.setColorFilter(
                        if (applyColorFilter) primary else 0,
                        PorterDuff.Mode.SRC_ATOP
                    )
                    if (order.deliveredOn != null) {
                        binding.deliverTime.text = DurationFormatter.format(previousStep, order.deliveredOn!!.toLong())
                        previousStep = order.deliveredOn!!.toLong()
                    }
                } else {
                    binding.deliverIcon.setColorFilter(light, PorterDuff.Mode.SRC_ATOP)
                }
            }
        }
        // The return step's visibility was already set from hasReturn; its time does not advance
        // previousStep because no step follows it.
        if (AppUtils.hasText(order.returnTitle)) {
            binding.returnTitle.text = order.returnTitle
            binding.returnSubtitle.text = order.returnSubtitle

            if (order.returnFailed) binding.returnIcon.setImageResource(R.drawable.error)
            if (order.returnComplete) {
                binding.returnIcon.setColorFilter(
                    if (applyColorFilter) primary else 0,
                    PorterDuff.Mode.SRC_ATOP
                )
                if (order.returnedOn != null) {
                    binding.returnTime.text = DurationFormatter.format(previousStep, order.returnedOn!!.toLong())
                }
            } else {
                binding.returnIcon.setColorFilter(light, PorterDuff.Mode.SRC_ATOP)
            }
        }

        // Driver info needs driver tracking on the order and R.bool.showDriverInfo.
        if (order.fetchDriverLocation && resources.getBoolean(R.bool.showDriverInfo)) {
            binding.driverName.text = order.workerName
            // With backend vehicle icons on, Glide loads workerVehicleImage with the motorcycle
            // drawable as placeholder and error image; otherwise the image view is left as it is.
            if (requireActivity().resources.getBoolean(R.bool.workerVehicleIconFromBackend)) {
                Glide.with(requireContext().applicationContext).load(order.workerVehicleImage)
                    .placeholder(R.drawable.motorcycle).error(R.drawable.motorcycle)
                    .into(binding.driverVehicleImage)
            }
            binding.driverInfoLayout.visibility = View.VISIBLE
        }

        // A cancel title overrides the timeline: every other step is hidden and only the cancelled
        // step shows, tinted primary.
        if (AppUtils.hasText(order.canceledTitle)) {
            binding.confirmedStep.visibility = View.GONE
            binding.pickupStep.visibility = View.GONE
            binding.deliverStep.visibility = View.GONE
            binding.returnStep.visibility = View.GONE
            binding.canceledStep.visibility = View.VISIBLE
            binding.canceledIcon.setColorFilter(primary, PorterDuff.Mode.SRC_ATOP)
            binding.canceledSubtitle.text = order.canceledSubtitle
            if (resources.getBoolean(R.bool.showCancellationReason)) {
                val canceledTitle = order.canceledTitle
                if (canceledTitle != null) {
                    // The reason is the text after the first colon. For example, "Canceled:Out of
                    // stock" shows "Out of stock", and any text after a second colon is dropped.
                    // Without a colon the reason row is hidden.
                    if (canceledTitle.split(":").size > 1) {
                        binding.cancellationReasonLayout.visibility = View.VISIBLE
                        binding.cancellationReason.text = order.canceledTitle.split(":")[1]
                    } else {
                        binding.cancellationReasonLayout.visibility = View.GONE
                    }
                }
            } else {
                binding.cancellationReasonLayout.visibility = View.GONE
            }
        }
        binding.feedbackButton.visibility =
            if (order.showFeedback) View.VISIBLE else View.GONE
        // Delivery details show only for orders that are not in-store pickup and not cancelled.
        binding.deliveryDetailsLayout.visibility =
            if (order.isNotInStorePickup && !order.getStatusCanceled()) View.VISIBLE else View.GONE
        // Visibility here follows completion only; updateItemsVisibility may hide the button again
        // right after this returns.
        binding.repeatOrderButton.visibility =
            if (order.completedOn != null) View.VISIBLE else View.GONE
    }

    /**
     * Always restarts driver polling first, then cancels the status timer and restarts it only for
     * orders without completedOn and with a positive statusTimerSecs. Like the driver timer it is
     * built once; for example, statusTimerSecs 30 passes 30,000 ms to OrderStatusTimer on first
     * creation.
     */
    fun startStatusTimer() {
        startDriverLocationPolling()
        statusTimer?.cancel()
        if (order.completedOn != null || order.statusTimerSecs == null || order.statusTimerSecs!!.toInt() <= 0) {
            return
        }

        if (statusTimer == null) {
            statusTimer = OrderStatusTimer(
                this,
                1000L * order.statusTimerSecs!!.toInt()
            )
        }
        statusTimer?.start()
    }

    //region MAP
    override fun onMapReady(map: GoogleMap) {
        // mapReady and dravirelMap are set before the uiSettings check, so markers can be drawn
        // even when that check returns.
        if (isUnavailable()) return
        mapReady = true
        dravirelMap = map
        // On this early return neither the settings below nor the load and camera listeners are
        // applied.
        if (map.uiSettings == null) return

        // GoogleMap extended settings
        map.uiSettings.i(false)
        map.uiSettings.a(false)
        map.uiSettings.f(false)
        map.uiSettings.e(false)
        map.uiSettings.g(false)
        map.uiSettings.b(false)
        map.uiSettings.c(false)
        map.uiSettings.h(false)
        map.uiSettings.d(false)

        // Both listeners receive this fragment and are registered only when uiSettings was
        // non-null.
        dravirelMap.setOnMapLoadedCallback(MapLoadedHandler(this))
        dravirelMap.setOnCameraMoveStartedListener(CameraMoveStartedHandler(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; binding is assigned here, and all later view access
        // goes through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.order_details_fragment, container, false)
        return binding.root
    }

    /**
     * Stores orderUid so onViewCreated can fall back to it when arguments have none.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("orderUid", this.orderUid)
    }

    /**
     * Pairs with onStop: the receiver, EventBus and timers start here and stop there. Timers start
     * here only if order already exists; otherwise updateItemsVisibility starts them after
     * loading.
     */
    override fun onStart() {
        super.onStart()
        // Register receiver for event
        val intentFilter = IntentFilter()
        intentFilter.addAction(ActionEnum.ACTION_UPDATE_ORDER.key)
        mainActivity()?.registerReceiver(orderUpdateReceiver, intentFilter)
        if (this::order.isInitialized) startStatusTimer()
        // Makes the next marker update after returning to the screen build a camera update.
        cameraPending = true
        // Needed for feedbackSubmitted to receive SubmitFeedback events.
        EventBus.getDefault().register(this)
    }

    /**
     * Cancels both timers before unregistering, so no request ticks while the fragment is stopped.
     */
    override fun onStop() {
        driverLocationTimer?.cancel()
        statusTimer?.cancel()
        mainActivity()?.unregisterReceiver(orderUpdateReceiver)
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Needs an activity and an orderUid, taken from arguments first and saved state second;
     * missing either returns before any listener is set. If order is not yet set, it only starts a
     * fetch and returns, so the store section below is filled only when order already exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (mainActivity() == null) return
        (activity as MainActivity).showAddresses()
        EventManager.getInstance().updateNavBar(false)
        // Must be read before populateOrder, which uses it through the step colours and map pins.
        applyColorFilter = resources.getBoolean(R.bool.applyColorFilter)

        val orderUid = arguments?.getString("orderUid") ?: savedInstanceState?.getString("orderUid")
        if (orderUid == null) return

        this.orderUid = orderUid

        binding.speedDial.setOnActionSelectedListener(SpeedDialActionListener(this))
        binding.repeatOrderButton.setOnClickListener(RepeatOrderClickListener(this))
        binding.cancelOrderLayout.setOnClickListener(CancelOrderClickListener(this))
        binding.closeMapButton.setOnClickListener(CloseMapClickListener(this))
        binding.feedbackButton.setOnClickListener(FeedbackClickListener(this))
        // The refer section is shown or hidden from R.bool.showReferOnOrderDetails, but its button
        // listener is set either way.
        binding.referLayout.visibility = if (resources.getBoolean(R.bool.showReferOnOrderDetails)) View.VISIBLE else View.GONE
        binding.referButton.setOnClickListener(ReferClickListener(this))

        if (!this::order.isInitialized) {
            fetchOrderDetails(this.orderUid)
            return
        }
        else populateOrder()

        // Store address and schedule appear only for in-store pickup orders; other orders hide
        // both layouts.
        if (!this.order.isNotInStorePickup) {
            binding.storeAddress.text = order.delivery.getAddressDetails().toString()
            binding.storeLocationButton.setOnClickListener(StoreLocationClickListener(this))
            // An exception while building the schedule is caught, and the schedule text keeps its
            // previous value.
            try {
                binding.storeSchedule.text = order.schedule?.let { buildScheduleText(it) }
            } catch (e: Exception) {
                y.a.b.a("Need to deploy from backend")
            }
        } else {
            binding.storeAddressLayout.visibility = View.GONE
            binding.storeScheduleLayout.visibility = View.GONE
        }
    }

    /**
     * Populate order
     */
    fun populateOrder() {
        // Assumes order is set. orderUid is taken from it, so later broadcast checks and saved
        // state use the loaded uid.
        detailsLoaded = true
        orderUid = order.uid

        // Returns early when there is no view or title view; detailsLoaded and orderUid are
        // already updated by then.
        val title = view?.findViewById<TextView>(R.id.title) ?: return

        // Title
        title.text = if (servicesModel.singleStore && order.delivery != null) {
            order.delivery.getItemLabel()
        } else order.providerName

        // Null or empty notes hide the notes layout instead of setting text.
        if (order.notes != null && order.notes!!.isNotEmpty()) binding.notesText.text = order.notes
        else binding.notesLayout.visibility = View.GONE

        // Repeat is offered when the app is single-store or order.providerUid is a key in
        // servicesMap; the call below sets the button's visibility again.
        val isStoreEnabled = servicesModel.singleStore || servicesModel.servicesMap[order.providerUid] != null
        binding.repeatOrderButton.visibility = if (isStoreEnabled) View.VISIBLE else View.GONE

        this.updateItemsVisibility()
        buildBasketItems()

        // Voucher orders (slug compared ignoring case) get the voucher panel instead of the map
        // and also issue another detail fetch. Other orders get a 200 dp map and overlay.
        if (order.serviceSlug.equals("vouchers", ignoreCase = true)) {

            fetchOrderDetails(order.uid)

            // The first item must exist or this throws; barcode and serial lines are set only when
            // both of its legacy fields are non-null.
            if (order.items[0].legacyDescription != null && order.items[0].legacyId != null) {
                binding.voucherBarcode.text =
                    String.format("Barcode: %s", order.items[0].legacyDescription)
                binding.voucherSerial.text =
                    String.format("SN: %s", order.items[0].legacyId)
            }

            binding.mapLayout.visibility = View.GONE
            binding.mapOverlay.visibility = View.GONE
            binding.voucherLayout.visibility = View.VISIBLE

        } else {

            binding.mapLayout.visibility = View.VISIBLE
            binding.mapOverlay.visibility = View.VISIBLE
            binding.voucherLayout.visibility = View.GONE
            // 200 dp in pixels, also the height collapseMap restores.
            mapHeight = AppUtils.dpToPx(200)

            // Map
            mapFragment = childFragmentManager.findFragmentById(R.id.dravirelMap) as SupportMapFragment
            // Map setup continues asynchronously in onMapReady.
            mapFragment.getMapAsync(this)
            // The map fragment's view may not exist yet, in which case only the overlay height is
            // set here.
            if (mapFragment.view != null) mapFragment.requireView().layoutParams.height = mapHeight
            binding.mapOverlay.layoutParams.height = mapHeight

            // Map
            binding.mapOverlay.setOnClickListener(ExpandMapClickListener(this)
            )
        }
    }

    /**
     * Update map with pickup and delivery locations
     *
     * @param updateMapCamera also draw the route between the pickup and delivery locations
     */
    fun updateMapMarkers(updateMapCamera: Boolean) {
        // Clears and redraws everything on each call: an optional store pin, the delivery pin, an
        // optional worker marker, fresh bounds and markerCount, then a route if asked and a camera
        // update when cameraPending and the map is ready.
        if (isUnavailable()) return

        // Clean dravirelMap and build markers again
        dravirelMap.clear()
        // Pins are 24 dp square, converted to pixels.
        val pin_size = AppUtils.dpToPx(24).toDouble()

        // Courier service then draw pickup location
        var store_latlng: LatLng? = null
        // Store pin only for courier services with a non-null, non-zero pickupLat; pickupLon must
        // then be non-null for the !!.
        if (service.isCourier && order.pickupLat != null && order.pickupLat != 0.0) {
            store_latlng = LatLng(order.pickupLat!!.toDouble(), order.pickupLon!!.toDouble())
            val store_marker = dravirelMap.addMarker(MarkerOptions().position(store_latlng))

            val store_bitmap = AppUtils.getBitmap(
                mainActivity(),
                if (applyColorFilter) R.color.secondaryColor else 0,
                R.drawable.pin_light,
                pin_size.toInt()
            )
            // When getBitmap returns null, the marker keeps its default icon.
            if (store_bitmap != null) store_marker.setIcon(BitmapDescriptorFactory.fromBitmap(store_bitmap))
        }

        // Build bounds for centering the camera
        markerCount = 0
        // markerCount was reset just above; this local builder shadows the bounds field until it
        // is built below.
        val bounds = LatLngBounds.Builder()

        // Print user and driver location marker
        var user_latlng: LatLng? = null
        if (order.deliveryLat != null && order.deliveryLon != null) {
            // With R.bool.hideStoreLocation before pickup, the delivery point still counts for
            // bounds but gets no marker, and workerLocation is cleared so no worker marker is
            // drawn.
            if (resources.getBoolean(R.bool.hideStoreLocation) && !order.pickupComplete) {
                user_latlng = LatLng(order.deliveryLat!!.toDouble(), order.deliveryLon!!.toDouble())
                workerLocation = null
            } else {
                user_latlng = LatLng(order.deliveryLat!!.toDouble(), order.deliveryLon!!.toDouble())
                val user_marker = dravirelMap.addMarker(MarkerOptions().position(user_latlng))

                var user_bitmap = AppUtils.getBitmap(
                    mainActivity(),
                    if (applyColorFilter) R.color.secondaryColor else 0,
                    R.drawable.pin_dark,
                    pin_size.toInt()
                )
                if (user_bitmap != null) {
                    user_bitmap = if (applyColorFilter) BitmapUtils.tint(
                        user_bitmap,
                        ContextCompat.getColor(mainActivity()!!, R.color.buttonColor)
                    ) else user_bitmap
                    user_marker.setIcon(BitmapDescriptorFactory.fromBitmap(user_bitmap))
                }
                // The worker marker needs workerLocation and a non-null getLatLon; it is added to
                // bounds and counted here, while delivery and store are counted below.
                workerLocation?.let { workerLocation ->
                    workerLocation.getLatLon()?.let { latLng ->
                        val worker_marker = dravirelMap.addMarker(MarkerOptions().position(latLng))
                        if (requireActivity().resources.getBoolean(R.bool.workerVehicleIconFromBackend)) {
                            // The icon arrives asynchronously: Glide loads workerVehicleImage at
                            // 80x80, centerInside, and the result is tinted with the worker's
                            // colour for workerVehicleColor. Until then the marker shows the
                            // default icon.
                            val target = object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    val worker = this@OrderDetailsFragment.workerLocation!!
                                    val bitmap =
                                        BitmapUtils.tint(
                                            resource,
                                            worker.getColor(order.workerVehicleColor)
                                        )
                                    worker_marker.setIcon(
                                        BitmapDescriptorFactory.fromBitmap(
                                            bitmap
                                        )
                                    )
                                }

                                // Nothing is done when Glide clears the load.
                                override fun onLoadCleared(placeholder: Drawable?) {}
                            }
                            Glide.with(requireContext().applicationContext)
                                .asBitmap()
                                .override(80, 80)
                                .centerInside()
                                .load(order.workerVehicleImage)
                                .into(target)
                        } else {
                            worker_marker.setIcon(BitmapDescriptorFactory.fromBitmap(workerLocation.getVehicleIcon(mainActivity())))
                        }
                        bounds.include(latLng)

                        markerCount++
                    }
                }
            }
        }

        // A zero latitude counts as no location; for example, deliveryLat 0.0 adds nothing to
        // bounds even if a marker was placed there.
        if (user_latlng != null && user_latlng.latitude != 0.0) {
            bounds.include(user_latlng)
            markerCount++
        }

        if (store_latlng != null && store_latlng.latitude != 0.0) {
            bounds.include(store_latlng)
            markerCount++
        }

        // With no markers the field keeps its older bounds, which the camera step below can still
        // use.
        if (markerCount > 0) this.bounds = bounds.build()

        // Draw the route between pickup and delivery
        if (updateMapCamera && store_latlng != null && user_latlng != null) {
            // The route needs updateMapCamera plus both pickup and delivery points; the
            // RouteDrawer instance is not kept.
            RouteDrawer(
                mainActivity(),
                dravirelMap,
                store_latlng,
                user_latlng
            )
        }

        // Move camera to center of markers
        if (cameraPending && !isUnavailable() && mapReady && this.bounds != null) {
            // More than one marker builds a newLatLngBounds update with 100 px padding; exactly
            // one builds newLatLngZoom at the bounds centre with AppUtils.DEFAULT_ZOOM. Example:
            // store plus delivery gives markerCount 2 and the bounds update.
            if (markerCount > 1) {
                dravirelMap.c(
                    CameraUpdateFactory.newLatLngBounds(
                        this.bounds!!,
                        100
                    )
                )
            } else if (markerCount == 1) {
                dravirelMap.g(
                    CameraUpdateFactory.newLatLngZoom(
                        this.bounds!!.center,
                        AppUtils.DEFAULT_ZOOM
                    )
                )
            }
        }
    }

    /**
     * Runs on the main thread for SubmitFeedback events posted while registered, between onStart
     * and onStop, and hides the feedback button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun feedbackSubmitted(submitFeedback: EventManager.SubmitFeedback) {
        binding.feedbackButton.visibility = View.GONE
        EventManager.getInstance().updateNavBar(false)
    }

    /**
     * An expanded map is collapsed with false returned; in every other case the press is reported
     * with true.
     */
    override fun onBackPressed(): Boolean {
        if (mapExpanded) {
            collapseMap()
            return false
        }
        return true
    }

    /**
     * Build orderObject basketItems
     */
    fun buildBasketItems() {
        // Starts from the order's items and appends summary rows in display order: subtotal,
        // subtotal discount, subtotal wallet, delivery fee, surcharge, delivery VAT, delivery
        // discount, tip, items VAT, total, total discount, total wallet and amount due. Each
        // optional row appears only when its condition holds.
        val prices = AppUtils.getNumberFormat(context, order.currency, order.hideDecimals, false)
        val rawPrices = AppUtils.getNumberFormat(context, order.currency, order.hideDecimals, false)
        // A copy, so appending summary rows leaves order.items unchanged.
        val basketItems: MutableList<IProductItem> = ArrayList(order.items)

        //region Calculate discount description
        if (order.appliedOn != null) {
            // Set only when appliedOn is non-null; every discount row below also requires a
            // matching non-null appliedOn, so none of them reads this unset.
            discountDescription = when (order.appliedOn) {
                PromocodeApplication.SUBTOTAL -> getString(R.string.discount_from_subtotal)
                PromocodeApplication.DELIVERY -> getString(R.string.discount_from_delivery)
                PromocodeApplication.TOTAL -> getString(R.string.discount_from_total)
                else -> ""
            }
        }
        //endregion

        // Subtotal
        if (order.subTotal.toDouble() > 0) basketItems.add(
            BasketItem(
                getString(R.string.sub_total),
                rawPrices.format(order.subTotal),
                53
            )
        )

        // If discount applies to subtotal
        if (AppUtils.hasText(order.discountType) && order.appliedOn == PromocodeApplication.SUBTOTAL) {
            // discountAmount must be non-null here or the !! throws; only positive amounts are
            // listed.
            if (order.discountAmount?.toDouble()!! > 0) basketItems.add(
                BasketItem(
                    discountDescription,
                    "-" + prices.format(order.discountAmount),
                    54
                )
            )
        }

        // The wallet deduction is listed after the subtotal or after the total, depending on
        // walletApplicationType, and only when positive.
        if (ServicesModel.WalletApplicationType.SUBTOTAL == order.walletApplicationType && order.deductionFromWallet != null) {
            if (order.deductionFromWallet?.toDouble()!! > 0) basketItems.add(
                BasketItem(
                    getString(R.string.wallet),
                    "-" + prices.format(order.deductionFromWallet),
                    54
                )
            )
        }

        // Delivery charge
        if (AppUtils.hasText(order.deliveryChargeLabel)) basketItems.add(
            BasketItem(
                getString(R.string.delivery_fee),
                prices.format(order.deliveryCharge),
                51
            )
        )

        // Minimum charge
        if (AppUtils.hasText(order.minimumChargeLabel)) basketItems.add(
            BasketItem(
                getString(R.string.surcharge),
                prices.format(order.minimumChargeFee),
                54
            )
        )

        // The delivery VAT row needs servicesModel.showDeliveryVat and a positive deliveryVat.
        if (servicesModel.showDeliveryVat && order.deliveryVat != null) {
            if (order.deliveryVat?.toDouble()!! > 0) basketItems.add(
                BasketItem(
                    getString(R.string.delivery_vat),
                    prices.format(order.deliveryVat),
                    51
                )
            )
        }

        // If discount applies to delivery
        if (AppUtils.hasText(order.discountType) && order.appliedOn == PromocodeApplication.DELIVERY) {
            if (order.discountAmount?.toDouble()!! > 0) basketItems.add(
                BasketItem(
                    discountDescription,
                    "-" + prices.format(order.discountAmount),
                    54
                )
            )
        }

        // Add tip on the order object
        if (order.tips != null && order.tips?.toDouble()!! > 0) basketItems.add(
            BasketItem(
                getString(R.string.tip_for_driver),
                prices.format(order.tips),
                51
            )
        )

        // Add vat part
        if (servicesModel.showItemsVat) {

            // The items VAT row needs positive itemsVat, subTotal and itemsVatPercent; its label
            // formats total_vat with the percent through prices.format followed by a literal "%".
            if (order.itemsVat != null && order.itemsVat?.toDouble()!! > 0 && order.subTotal != null
                && order.subTotal?.toDouble()!! > 0 && order.itemsVatPercent != null
                && order.itemsVatPercent?.toDouble()!! > 0
            ) basketItems.add(
                BasketItem(
                    java.lang.String.format(
                        getString(R.string.total_vat),
                        prices.format(order.itemsVatPercent.toDouble()),
                        "%"
                    ), prices.format(order.itemsVat), 51
                )
            )
        }

        // Total
        basketItems.add(
            BasketItem(
                getString(R.string.total),
                rawPrices.format(order.total),
                53
            )
        )

        // If discount applies to total
        if (AppUtils.hasText(order.discountType) && order.appliedOn == PromocodeApplication.TOTAL) {
            // Unlike the other discount checks, this reads discountAmount with !! directly, so a
            // null amount throws.
            if (order.discountAmount!!.toDouble() > 0) basketItems.add(
                BasketItem(
                    discountDescription,
                    "-" + prices.format(order.discountAmount),
                    54
                )
            )
        }

        if (ServicesModel.WalletApplicationType.TOTAL == order.walletApplicationType && order.deductionFromWallet != null) {
            if (order.deductionFromWallet?.toDouble()!! > 0) basketItems.add(
                BasketItem(
                    getString(R.string.wallet),
                    "-" + prices.format(order.deductionFromWallet),
                    54
                )
            )
        }

        // Added only when amountDue is non-null and differs from total; for example, a total of 50
        // with an amountDue of 50 adds no row.
        if (order.amountDue != null && order.amountDue != order.total) basketItems.add(
            BasketItem(
                getString(R.string.amount_due),
                rawPrices.format(order.amountDue),
                53
            )
        )

        // Instantiate adapter
        val adapter = OrderBasketAdapter(
            requireActivity(), basketItems,
            service.hideImages!!
        )
        // Row clicks go to BasketItemListener, whose onItemClick does nothing.
        adapter.itemClickListener = BasketItemListener(adapter)
        binding.basketList.layoutManager = NonScrollingManager(mainActivity())
        binding.basketList.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Build schedule text
     */
    fun buildScheduleText(scheduleBeans: List<ServiceScheduleBean>): String {
        // Builds one line per active entry: the day name in the services locale, the open time and
        // the close time. The day is found by shifting today by dayOfWeek minus today's Joda day
        // (1 Monday to 7 Sunday). For example, today Wednesday (3) with dayOfWeek 5 gives today
        // plus 2, a Friday. An empty or all-inactive list gives an empty string.
        var scheduleText = ""
        for (scheduleBean in scheduleBeans) {
            if (scheduleBean.isActive) {
                val nowDateTime = LocalDate()
                scheduleText +=
                    nowDateTime.plusDays(scheduleBean.dayOfWeek - nowDateTime.dayOfWeek)
                        .toString(dayNameFormatter) + " " + scheduleBean.timeOpenString + " " + scheduleBean.timeClosedString + " \n"
            }
        }
        return scheduleText
    }

    fun fetchOrderDetails(orderUid: String) {
        // Requests getOrderDetails/<uid> with a q_2 body and the loader shown; the parsed
        // PurchaseOrderObject goes to OrderDetailsCallback with this fragment.
        ApiRequest<PurchaseOrderObject>().apply {
            setPath("getOrderDetails/$orderUid")
            setBody(q_2())
            getString(R.string.loader_text)
            showLoader = true
            callback = OrderDetailsCallback(this@OrderDetailsFragment)
            responseClass = PurchaseOrderObject::class.java
        }.execute(1)
    }

    companion object {
        /**
         * Built once when the companion initializes, so a later locale change in ServicesModel
         * does not change the day names.
         */
        val dayNameFormatter = DateTimeFormat.forPattern("EEEE").withLocale(ServicesModel.instance().locale)

        /**
         * Without a valid current address, it opens the address popup and leaves the screen open.
         * With one, it dismisses the screen and passes fragment.order, which must be set, to
         * EventManager.repeatOrder.
         */
        @JvmStatic
        fun repeatOrderOrSelectAddress(fragment: OrderDetailsFragment) {
            val currentAddress = fragment.servicesModel.currentAddress
            if (currentAddress == null || !currentAddress.isValidAddress()) {
                fragment.viewRouter.showAddressPopup(
                    fragment.context,
                    R.string.title_select_address,
                    null,
                    false,
                    true
                )
            } else {
                fragment.dismissScreen()
                EventManager.getInstance().repeatOrder(fragment.order)
            }
        }
    }
}
