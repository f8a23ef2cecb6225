/*
 * Shows one placed order: a status timeline, a price summary list, a map with pickup, customer and
 * driver pins, and a speed-dial menu of support actions, plus repeat, cancel, refer and feedback
 * buttons. onViewCreated copies the active order from servicesModel into viewModelState, wires the
 * listeners and collects the view model's uiState flow, whose states choose which of
 * updateOrderViews, updateStatusUi, updateMapMarkers and buildSpeedDial to rerun. onStart
 * registers a broadcast receiver and EventBus and restarts the polling timers, and onStop undoes
 * all of this. The map arrives asynchronously through onMapReady, which unlocks marker drawing.
 */
package com.dravirel.module.presentation.order.details

import android.content.BroadcastReceiver
import dagger.hilt.android.AndroidEntryPoint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager

import app.checkout.ProductLabelComparator
import basket.adapter.ProductListAdapter
import com.google.android.gms.maps.CameraUpdateFactory
import com.bumptech.glide.Glide
import com.dravirel.module.MainActivity
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.OrderDetailsFragmentBinding
import com.dravirel.module.pojos.Currency
import com.dravirel.module.pojos.FreshchatParam
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.pojos.services.PromocodeApplication
import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.pojos.services.ServiceScheduleBean
import com.dravirel.module.presentation.order.FeedbackViewModel
import com.dravirel.module.ui.model.BasketItem
import com.dravirel.module.ui.model.DataManager
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IProductItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.ActionEnum
import com.dravirel.module.utils.App
import com.dravirel.module.utils.NonScrollingManager
import com.dravirel.module.utils.ShareIntentHelper
import com.dravirel.module.utils.Utilities
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatMessage
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.dranebex.ui.Dranebex
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.ixvadex.barista.R

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.feedback.CallFeedbackState
import app.feedback.DispatchClickListener
import app.feedback.FeedbackDataState

import formatters.TimeElapsedFormatter

import app.core.CacheUtils

import app.init.tasks.ToastUtils

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach


import logging.Logger2

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

import app.order.details.BackgroundTarget
import app.order.details.CancelConfirmListener
import app.order.details.MapNavigationClick
import app.order.details.OrderDetailsAction
import app.order.details.OrderDetailsAdapter
import app.order.details.OrderDetailsState
import app.order.details.OrderTimer
import app.order.details.VehicleIconTarget
import app.order.details.ZoomLevelObserver
import order.OrderDetailsUiStates

import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

import timber.log.Timber

/**
 * Hilt injects into this fragment only when its host activity is also an entry point. The fragment
 * implements OnMapReadyCallback so that the map fragment it looks up in updateOrderViews reports
 * back to onMapReady.
 */
@AndroidEntryPoint
class OrderDetailsFragment : BaseOrderFragment(FragmentTypes.ORDER_DETAILS), OnMapReadyCallback {

    /**
     * These base-class fields are set at construction, before any lifecycle callback of this
     * fragment runs.
     */
    init {
        showNavBar = false
        index = -1
    }

    override fun getScreenName(): String
        = "Order Details"

    /**
     * This view model is scoped to this fragment. Its state.value is cast to OrderDetailsState
     * once in onViewCreated and then mutated in place through viewModelState.
     */
    val orderDetailsViewModel by viewModels<OrderDetailsViewModel>()
    /**
     * This view model is scoped to the activity, so other fragments of the same activity share its
     * feedback state and status flow.
     */
    private val feedbackViewModel: FeedbackViewModel by activityViewModels()
    private lateinit var binding: OrderDetailsFragmentBinding
    /**
     * This is assigned in onViewCreated. Anything that reads it earlier, including the broadcast
     * receiver, throws UninitializedPropertyAccessException. The same object is passed to
     * DataManager.setOrderDetails, and the order, flags, bounds and marker count in it are read
     * and written by most methods below.
     */
    lateinit var viewModelState: OrderDetailsState
    lateinit var feedbackViewModelState: FeedbackDataState

    private var orderDetailsAdapter: OrderDetailsAdapter? = null
    lateinit var navController: NavController
    private lateinit var mapFragment: SupportMapFragment
    /**
     * This timer is created once by updateDriverLocationTimer and then only cancelled and
     * restarted. onStop cancels it so it does not tick while the fragment is stopped.
     */
    private var driverLocationTimer: CountDownTimer? = null
    /**
     * This timer is created once by updateStatusTimer with the order current at that moment. It is
     * cancelled in onStop and restarted from onStart.
     */
    private var statusTimer: CountDownTimer? = null
    /**
     * This stays false until onMapReady runs with a live view. updateMapMarkers checks it before
     * touching dravirelMap, which is lateinit and unassigned until then.
     */
    private var isMapReady = false
    lateinit var dravirelMap: GoogleMap
    /**
     * This holds the driver icon for the speed-dial menu and is set by loadDriverIcon.
     * buildSpeedDial adds the call-driver action only while it is non-null.
     */
    var drawable: Drawable? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.order_details_fragment, container, false)
        return binding.root
    }

    /**
     * Registration here is paired one-to-one with onStop. unregisterReceiver and
     * EventBus.unregister expect a matching earlier register, and EventBus rejects a second
     * register of the same subscriber. onStart reads viewModelState, so it depends on
     * onViewCreated having run first, as the fragment lifecycle orders it.
     */
    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter()
        intentFilter.addAction(ActionEnum.ACTION_UPDATE_ORDER.key)
        // From Android 13 on, registerReceiver takes an export flag. RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts from this app. Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mainActivity.registerReceiver(
                receiver,
                intentFilter, Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            mainActivity.registerReceiver(receiver, intentFilter)
        }
        EventBus.getDefault().register(this)
        // Without an active order there is nothing to poll, so neither timer starts.
        if (servicesModel.activeOrder == null) {
            return
        }
        updateStatusTimer()
        // Turning tracking back on lets updateMapMarkers move the camera again after a user
        // gesture turned it off in onMapReady's camera listener.
        viewModelState.trackDriver = true
    }

    override fun onStop() {
        // The timers are cancelled before the receiver and EventBus are detached, so no further
        // ticks drive updates while the fragment is stopped.
        driverLocationTimer?.cancel()
        statusTimer?.cancel()

        mainActivity.unregisterReceiver(receiver)
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model's state is read once and cast. If the view model exposes another type
        // here, the cast throws ClassCastException.
        viewModelState = orderDetailsViewModel.state.value as OrderDetailsState
        DataManager.setOrderDetails(viewModelState)
        feedbackViewModelState = feedbackViewModel.feedbackState.value
        navController =
            Navigation.findNavController(view)

        // The screen only works for servicesModel.activeOrder. Without one, it navigates home and
        // returns before any listener or flow is wired.
        val activeOrder = servicesModel.activeOrder
        if (activeOrder != null) {
            viewModelState.order = activeOrder
            viewModelState.orderUid = activeOrder.uid
        } else {
            navController.navigate(R.id.action_homeFragment, null, null)
            return
        }
        // The Freshchat event and onboarding prompt run only when the arguments carry TYPE equal
        // to CHECKOUT, ignoring case. A missing argument becomes "" and skips this block.
        val type = arguments?.getString("TYPE") ?: ""
        if (!type.isBlank()
            && type.equals(FragmentTypes.CHECKOUT.name, true)
        ) {
            if (resources.getBoolean(R.bool.freshChatAutoInitiatePopup)) {
                val freshChatProperties = HashMap<String, Any>()
                freshChatProperties["Order Id"] =
                    servicesModel.activeOrder?.sequenceNumber.toString()
                freshChatProperties["Order Date"] =
                    servicesModel.activeOrder?.createdOnString.toString()
                Freshchat.trackEvent(
                    context!!, "Order Placed",
                    freshChatProperties
                )

                val freshChatData = servicesModel.freshChatData
                // isInitialized != true treats both false and null as not yet onboarded. A null
                // freshChatData skips the prompt entirely.
                if (freshChatData != null && freshChatData.isInitialized != true) {
                    // The lambda runs only when the user confirms. It sends a tagged message, then
                    // passes the Freshchat restoreId and the user uid to the view model as a
                    // FreshChatOnboarding action.
                    router.warnConfirm(
                        requireActivity(),
                        R.string.support_freshchat,
                        R.string.proceed
                    ) {
                        val message = FreshchatMessage()
                            .setTag("Order Placed")
                            .setMessage("Onboarding to chat facility :)")
                        Freshchat.sendMessage(context!!, message)
                        val freshChatParam = FreshchatParam(
                            Freshchat.getInstance(context!!).user.restoreId, UserInfo.uid, true
                        )
                        orderDetailsViewModel.onAction(
                            OrderDetailsAction.FreshChatOnboarding(
                                (freshChatParam)
                            )
                        )
                    }
                }
            }
        }
        (activity as MainActivity).refreshActiveOrders(null)
        // In single-store builds the active service is switched to the store that fulfilled this
        // order, which findProviderById may resolve to null.
        if (viewModelState.order != null && resources.getBoolean(R.bool.singleStore)) {
            servicesModel.activeService =
                servicesModel.findProviderById(viewModelState.order!!.storeId)
        }
        // This flag is cached in the state and read by updateStatusUi when it tints the completed
        // timeline icons.
        viewModelState.applyColorFilter = resources.getBoolean(R.bool.applyColorFilter)

        // Each menu action is routed by id. close() then runs for every id, including ids not
        // matched here.
        binding.speedDial.setOnActionSelectedListener { item ->
            when (item.id) {
                R.id.fab_support -> {
                    val order = viewModelState.order
                    if (order != null) {
                        val servicePhoneNumber = order.servicePhoneNumber
                        // The dialog always lists exactly one number. That is the order's own
                        // service number when present, otherwise servicesModel.supportPhoneNumber,
                        // so index which is always 0.
                        val phoneNumbers: Array<CharSequence?> =
                            if (servicePhoneNumber.isNullOrEmpty()) arrayOf(servicesModel.supportPhoneNumber)
                            else arrayOf(order.servicePhoneNumber!!)
                        val builder = AlertDialog.Builder(mainActivity, R.style.dialogTheme)
                        builder.setTitle(getString(R.string.title_contact_us))
                        builder.setItems(phoneNumbers) { _, which ->
                            ShareIntentHelper.dialPhone(requireActivity(), phoneNumbers[which]?.toString())
                            // Reading serviceObject here may be its first access, which resolves
                            // and caches it from the current order.
                            Segment.supportContacted(viewModelState.orderUid!!, serviceObject)
                        }
                        builder.create().show()
                    } else {
                        Logger2(TAG, ServicesModel.instance().isStaging())
                            .warn("viewModelState.order is Null, cannot execute Call operation")
                    }
                }

                R.id.fab_feedback -> ViewRouter.instance.sendFeedback(mainActivity)

                R.id.fab_driver -> {
                    val order = viewModelState.order
                    if (order != null) {
                        if (order.workerPhoneNumber != null) {
                            Segment.driverContacted(viewModelState.orderUid!!, serviceObject)
                            // No dialling happens here. The permission result comes back through
                            // onStateChanged, which dials order.workerPhoneNumber once CALL_PHONE
                            // is granted.
                            permissionHelper.requestPermission("android.permission.CALL_PHONE", 0)
                        } else {
                            Logger2(TAG, ServicesModel.instance().isStaging())
                                .warn("Worker Phone Number is Null : " + order.workerName + " ")
                        }
                    }
                }

                R.id.fab_chat -> {
                    // The two chat checks are independent, so both conversation screens open when
                    // both SDKs report initialized.
                    if (servicesModel.freshChatInitialized) {
                        Freshchat.showConversations(mainActivity)
                    }
                    if (servicesModel.isDranebexChatInitialized) {
                        Dranebex.getInstance().open()
                    }
                }

                R.id.fab_whatsapp -> {
                    ShareIntentHelper.createAppIntent(App.Whatsapp)
                    ShareIntentHelper.startPendingIntent(context)
                }

                R.id.fab_email -> {
                    // Without a configured support email the action does nothing. buildSpeedDial
                    // also hides this action in that case.
                    servicesModel.supportEmail?.let {
                        ShareIntentHelper.sendEmail(context, arrayOf(it))
                    }
                }
            }
            binding.speedDial.close()
            false
        }

        binding.repeatOrder.setOnClickListener {
            repeatOrder()
        }
        // The listener is built on each click with the order held in viewModelState at that
        // moment.
        binding.cancelOrderButton.setOnClickListener {
            ViewRouter.instance.warnConfirm(
                requireContext(), R.string.cancel_order,
                R.string.confirm, CancelConfirmListener(this@OrderDetailsFragment, viewModelState.order)
            )
        }

        binding.feedbackLayout.setOnClickListener {
            sendFeedbackRequest()
        }

        // The status-step list gets its layout manager once here. updateStatusUi swaps in a new
        // OrderDetailsAdapter whenever workflow details are shown.
        binding.orderDetailRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.referLayout.isVisible = resources.getBoolean(R.bool.showReferOnOrderDetails)
        binding.referButton.setOnClickListener {
            viewRouter.shareOrInvite(
                requireActivity(), R.string.invite_friends,
                servicesModel.brandName, servicesModel.currentCountryCurrency
            )
        }

        if (viewModelState != null) {
            updateOrderViews()
        } else fetchOrderDetails(viewModelState.orderUid)
        // When isNotInStorePickup is false, the store block shows either the provider name or the
        // delivery address, depending on showStoreNotAddress. Otherwise the pickup and schedule
        // sections are hidden.
        val order = viewModelState.order
        if (order != null) {
            if (!order.isNotInStorePickup) {
                if (resources.getBoolean(R.bool.showStoreNotAddress)) {
                    binding.storePickupLocation.text = order.providerName
                    binding.storeLocationTitle.text = resources.getString(R.string.store)
                } else {
                    binding.storePickupLocation.text = order.delivery.addressDetails
                    binding.storeLocationTitle.text = resources.getString(R.string.store_location)
                }
                binding.layoutDirections.setOnClickListener(
                    DispatchClickListener(order, this, 1)
                )

                // Any exception while reading or formatting the schedule is only logged, and
                // storeSchedules keeps its previous text.
                try {
                    val schedule = order.schedule
                    binding.storeSchedules.text =
                        if (schedule != null) formatSchedules(
                            schedule
                        ) else null
                } catch (e: Exception) {
                    Timber.e("Need to deploy from backend")
                }
            } else {
                binding.layoutStorePickup.visibility = View.GONE
                binding.layoutStoreSchedules.visibility = View.GONE
            }
        }

        // With the custom header, the toolbar replaces the title text and its navigation icon pops
        // the back stack. For the "ar" locale the icon is auto-mirrored so the arrow faces the
        // right-to-left direction.
        if (resources.getBoolean(R.bool.showCustomHeaderInPaymentMethodScreen)) {
            binding.titleText.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setNavigationOnClickListener {
                navController.popBackStack()
            }
            if (servicesModel.defaultLocale.language == "ar") {
                val drawableNavigation = binding.toolbar.navigationIcon
                drawableNavigation?.isAutoMirrored = true
            }
        }

        // Collection is tied to viewLifecycleOwner.lifecycleScope, so it stops when the view is
        // destroyed and restarts with a new view. Initial and Refreshing redraw everything. Error
        // re-enables the nav bar and redraws the order views. Completed loads the driver icon and
        // redraws the pins.
        orderDetailsViewModel.uiState.onEach { state ->
            when (state) {
                is OrderDetailsUiStates.Initial, is OrderDetailsUiStates.Refreshing -> {
                    updateOrderViews()
                    updateMapMarkers()
                }

                // The status timer's refresh: the status, driver and contacts, without restarting the timer that asked.
                is OrderDetailsUiStates.Updated -> {
                    updateStatusUi()
                    updateDriverLocationTimer()
                    buildSpeedDial()
                    updateMapMarkers()
                }

                is OrderDetailsUiStates.Error -> {
                    EventManager.instance.updateNavBar(true)
                    updateOrderViews()
                }

                is OrderDetailsUiStates.Completed -> {
                    loadDriverIcon()
                    updateMapMarkers()
                }

                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each feedback status from the shared activity view model is handed to
        // handleFeedbackState together with this fragment.
        feedbackViewModel.status.onEach { handleFeedbackState(this, it) }.launchIn(viewLifecycleOwner.lifecycleScope)

        // An empty payment label returns from onViewCreated. This block is the last step, so
        // nothing else is skipped.
        if (resources.getBoolean(R.bool.showPaymentMethodOnOrderDetailScreen)) {
            if (viewModelState.order?.paymentMethodLabel.isNullOrEmpty()) {
                return
            } else {
                binding.paymentLayout.visibility = View.VISIBLE
                binding.paymentTitle.text = viewModelState.order?.paymentMethodLabel
                servicesModel.activeService?.let {

                    // Every payment option is compared with the order's paymentMethod, ignoring
                    // case, and each match sets the icon, so the last match wins. For example,
                    // "CARD" against options "cash" and "card" selects the second option's icon.
                    // Without a match the image keeps its layout default.
                    it.paymentOptions?.let { paymentOptions ->
                        for (i in paymentOptions.indices) {

                            val isSelected = viewModelState.order?.paymentMethod?.let { payment ->
                                payment.equals(
                                    paymentOptions[i].paymentMethod,
                                    true
                                )
                            } ?: false
                            if (viewModelState.order != null && isSelected) {
                                binding.paymentImage.setImageResource(paymentOptions[i].itemIcon)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This runs on first display and on the Initial, Refreshing and Error states. Writes to
     * repeatOrder visibility happen in sequence: the provider check below, then updateStatusUi
     * inside updateRepeatOrderForFreeItems (visible only once completedOn is set), then the
     * free-item rule, then the unverified-user rule at the end. The last write wins.
     */
    fun updateOrderViews() {
        viewModelState.viewsUpdated = true
        val order = viewModelState.order
        if (order != null) {
            viewModelState.orderUid = order.uid
            // The title is the delivery label in single-store builds when a delivery exists.
            // Otherwise it is the provider name.
            val title =
                if (servicesModel.singleStore && order.delivery != null) order.delivery?.getItemLabel() else order.providerName
            if (resources.getBoolean(R.bool.showCustomHeaderInOrderDetailsScreen)) {
                binding.toolbar.title = title
            } else {
                binding.titleText.text = title
            }
            val notes = order.notes
            // Null and empty notes both hide the notes block.
            if (notes == null || notes.isEmpty()) {
                binding.notesLayout.visibility = View.GONE
            } else {
                binding.notesLayout.visibility = View.VISIBLE
                binding.notesText.text = order.notes
            }
            // Repeating an order is offered in single-store builds, or when the order's provider
            // is still present in servicesMap.
            val isAllowedToRepeatOrder =
                servicesModel.singleStore || servicesModel.servicesMap[order.providerUid] != null
            binding.repeatOrder.visibility =
                if (isAllowedToRepeatOrder) View.VISIBLE else View.GONE
        }
        updateRepeatOrderForFreeItems()
        updateSummaryHolder()
        val currentOrder = viewModelState.order
        if (currentOrder != null) {
            // The "vouchers" slug, compared ignoring case, swaps the map and header for the
            // voucher view and requests fresh details. The barcode and serial rows read items[0],
            // so a voucher order needs at least one item. Both fields must be non-null, or the
            // texts keep their previous values.
            if ("vouchers".equals(currentOrder.serviceSlug, true)) {
                fetchOrderDetails(currentOrder.uid)
                if (currentOrder.items[0].legacyDescription != null
                    && currentOrder.items[0].legacyId != null
                ) {
                    binding.barcodeText.text =
                        String.format(
                            "Barcode: %s",
                            currentOrder.items[0].legacyDescription
                        )
                    binding.serialNumberText.text =
                        String.format(
                            "SN: %s",
                            currentOrder.items[0].legacyId
                        )
                }
                binding.mapView.visibility = View.GONE
                binding.headerView.visibility = View.GONE
                binding.voucherView.visibility = View.VISIBLE
            } else {
                binding.mapView.visibility = View.VISIBLE
                binding.headerView.visibility = View.VISIBLE
                binding.voucherView.visibility = View.GONE
            }
            // The map and header share a 200dp height. The map fragment's view may not exist yet,
            // so its height is set only when it does.
            viewModelState.mapHeight = Utilities.dpToPx(200)
            mapFragment = childFragmentManager.findFragmentById(R.id.dravirelMap) as SupportMapFragment
            // getMapAsync runs on every call of this method, so onMapReady can fire more than
            // once. Each run redraws the markers.
            mapFragment.getMapAsync(this)
            if (mapFragment.view != null) {
                mapFragment.requireView().layoutParams.height = viewModelState.mapHeight
            }
            binding.headerView.layoutParams.height = viewModelState.mapHeight
            binding.headerView.setOnClickListener(MapNavigationClick(this))

            // Binding the observer to viewLifecycleOwner removes it when the view is destroyed, so
            // repeated calls do not outlive the view.
            ToastUtils.getResultLiveData(this)?.observe(viewLifecycleOwner, ZoomLevelObserver.INSTANCE)
        }
        updateRepeatOrderVisibility()
    }

    /**
     * Builds one line per active schedule entry as "<weekday> <open> <close> \n" and skips
     * inactive entries, so an empty or all-inactive list returns "". Joda numbers Monday 1 to
     * Sunday 7. On a Wednesday (3) an entry with dayOfWeek 1 shifts by -2 days to this week's
     * Monday. Only the weekday name from the companion's format is printed, for example "Monday
     * 09:00 17:00 \n".
     */
    private fun formatSchedules(serviceScheduleBeans: List<ServiceScheduleBean>): String {
        var sch = ""
        for (bean in serviceScheduleBeans) {
            if (bean.isActive) {
                val today = LocalDate()
                val nextWeekDate =
                    today.plusDays(bean.dayOfWeek - today.dayOfWeek)
                val day = nextWeekDate.toString(format)
                val open = bean.timeOpenString
                val close = bean.timeClosedString
                val value = "$day $open $close \n"
                sch += value
            }
        }
        return sch
    }

    /**
     * All the !! reads below require viewModelState.order to be non-null once the map is ready.
     * Pins are added first, then each counted position is fed into one bounds builder, and the
     * camera is moved only while trackDriver is on.
     */
    fun updateMapMarkers() {
        if (view == null || !isMapReady) {
            return
        }
        // dravirelMap is only assigned in onMapReady, so this returns until that callback has run.
        // Every marker is cleared and redrawn from the current order.
        dravirelMap.clear()
        var providerLatLng: LatLng? = null
        // Pin bitmaps are drawn at 24dp converted to pixels.
        val pinSize = Utilities.dpToPx(24).toDouble()
        if (serviceObject.isCourier) {
            // Courier orders get a pickup pin only when pickupLat is non-null and non-zero.
            // pickupLon is then assumed non-null as well. The pin's position is counted into the
            // bounds later.
            if (viewModelState.order!!.pickupLat != null && viewModelState.order!!.pickupLat != 0.0) {
                providerLatLng =
                    LatLng(
                        viewModelState.order!!.pickupLat!!,
                        viewModelState.order!!.pickupLon!!
                    )
                val pinOptions: MarkerOptions = MarkerOptions().position(providerLatLng)
                val target =
                    dravirelMap.addMarker(pinOptions)
                val bitmap = Utilities.getColoredBitmap(
                    mainActivity,
                    R.color.secondaryColor,
                    R.drawable.pin_light, pinSize.toInt()
                )
                if (bitmap != null && target != null) {
                    target.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
                }
            }
        }
        // The count restarts at zero on every redraw. The courier pin above is counted afterwards
        // through providerLatLng, so it is not lost by this reset.
        viewModelState.markerCount = 0
        val latLngBoundsBuilder = LatLngBounds.Builder()
        var customerLatLng: LatLng? = null
        if (viewModelState.order!!.deliveryLat != null && viewModelState.order!!.deliveryLon != null) {
            // While the store location is hidden and pickup is not complete, the customer position
            // still joins the bounds, but no pin is drawn and the driver location is cleared. No
            // driver pin appears until pickup completes.
            if (resources.getBoolean(R.bool.hideStoreLocation) && !viewModelState.order!!.pickupComplete) {
                customerLatLng =
                    LatLng(viewModelState.order!!.deliveryLat!!, viewModelState.order!!.deliveryLon!!)
                viewModelState.driverLocation = null
            } else {
                customerLatLng =
                    LatLng(viewModelState.order!!.deliveryLat!!, viewModelState.order!!.deliveryLon!!)
                val pinOptions: MarkerOptions = MarkerOptions().position(customerLatLng)
                val target = dravirelMap.addMarker(pinOptions)
                val unwrapped = Utilities.getColoredBitmap(
                    mainActivity,
                    R.color.iconColor,
                    R.drawable.pin_dark, pinSize.toInt()
                )
                // getColoredBitmap already takes iconColor, and the result is tinted again with
                // the same color before it becomes the marker icon.
                if (unwrapped != null) {
                    val bitmapColored =
                        CacheUtils.tint(unwrapped, ContextCompat.getColor(mainActivity, R.color.iconColor))
                    if (target != null) {
                        target.setIcon(BitmapDescriptorFactory.fromBitmap(bitmapColored))
                    }
                }
                // The driver pin appears only when a driver location with coordinates is known. It
                // is always counted into the bounds.
                val driverLatLng = viewModelState.driverLocation?.latLon
                if (driverLatLng != null) {
                    val pinOptions2: MarkerOptions = MarkerOptions().position(driverLatLng)
                    val target2 = dravirelMap.addMarker(pinOptions2)
                    if (requireActivity().resources
                            .getBoolean(R.bool.workerVehicleIconFromBackend)
                    ) {
                        // The backend vehicle image is fetched at 80 by 80 pixels with a centre
                        // crop. VehicleIconTarget receives the marker, which may be null, and
                        // applies the bitmap when Glide delivers it.
                        Glide.with(requireActivity().applicationContext)
                            .asBitmap().override(80, 80).centerCrop()
                            .load(viewModelState.order!!.workerVehicleImage)
                            .into(
                                VehicleIconTarget(
                                    this@OrderDetailsFragment,
                                    target2
                                )
                            )
                    } else if (target2 != null) {
                        target2.setIcon(
                            BitmapDescriptorFactory.fromBitmap(
                                viewModelState.driverLocation!!.getVehicleIcon(
                                    mainActivity
                                )
                            )
                        )
                    }
                    latLngBoundsBuilder.include(driverLatLng)
                    viewModelState.markerCount++
                }
            }
        }
        // A latitude of exactly 0.0 keeps a position out of the bounds, and this applies to the
        // customer and the pickup positions.
        if (customerLatLng != null && customerLatLng.latitude != 0.0) {
            latLngBoundsBuilder.include(customerLatLng)
            viewModelState.markerCount++
        }

        if (providerLatLng != null && providerLatLng.latitude != 0.0) {
            latLngBoundsBuilder.include(providerLatLng)
            viewModelState.markerCount++
        }
        // With nothing counted, bounds keeps whatever value an earlier redraw stored.
        if (viewModelState.markerCount > 0) {
            viewModelState.bounds = latLngBoundsBuilder.build()
        }
        // Example: customer plus driver gives a count of 2, so the camera animates to fit both
        // with 100px padding. With only the customer it is 1, so the camera jumps to that point at
        // Utilities.zoomLevel, or defaultZoom when that level is not positive.
        if (viewModelState.trackDriver && view != null && isMapReady) {
            if (viewModelState.bounds != null) {
                val markerCount = viewModelState.markerCount
                if (markerCount > 1) {
                    dravirelMap.animateCamera(
                        (CameraUpdateFactory.newLatLngBounds(
                            viewModelState.bounds!!, 100
                        ))
                    )
                } else if (markerCount == 1) {
                    val center = viewModelState.bounds!!.center
                    var mapZoom: Float = Utilities.zoomLevel
                    // The negated comparison also falls back to the default when zoomLevel is NaN,
                    // since NaN > 0 is false.
                    if (!(mapZoom > 0.0f)) mapZoom = Utilities.defaultZoom
                    dravirelMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, mapZoom))
                }
            }
        }
    }

    /**
     * Rebuilds the whole bottom list, product rows followed by price rows, and installs a new
     * ProductListAdapter each time. It also copies savings, the subtotal including savings and the
     * amount due before wallet deduction into the shared servicesModel, and the summary rows then
     * read those copies back.
     */
    private fun updateSummaryHolder() {
        var orderItems: ArrayList<IProductItem> = ArrayList()
        val order = viewModelState.order
        if (order != null) {
            servicesModel.savings = order.savings
            servicesModel.subtotalPriceIncludingSavings =
                order.subtotalPriceIncludingSavings
            servicesModel.amountDueWithoutWalletDeduction =
                order.amountDueWithoutWalletDeduction
            // Two formats come from the same currency settings with the last flag flipped.
            // currencyFormat only formats the VAT percentage, and orderCurrencyWrapper formats
            // every amount.
            val currencyFormat = Utilities.getCurrencyFormat(
                context,
                order.currency, order.hideDecimals, true
            )
            val orderCurrencyWrapper = Utilities.getCurrencyFormat(
                context,
                order.currency, order.hideDecimals, false
            )
            // Items are sorted by collection name ignoring case, and a label row is inserted
            // whenever the name changes. Example: collections Drinks, Food, Drinks give the rows
            // Drinks label, item, item, Food label, item. The change test is case-sensitive, so
            // "Food" and "food" sort together but each gets its own label. items[0] must have a
            // collection name, or the !! throws.
            if (resources.getBoolean(R.bool.showCategoryInOrderDetails) && order.items.isNotEmpty()) {
                orderItems = ArrayList()
                var currentCollection: String =
                    order.items[0].collectionName!!
                // Items are grouped by collection, with a label row before each group
                for (rootBean in order.items.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.collectionName })) {
                    if (orderItems.isEmpty()
                        || !rootBean.collectionName.equals(currentCollection, false)
                    ) {
                        currentCollection = rootBean.collectionName!!
                        orderItems.add(BasketItem(currentCollection, 55))
                    }
                    orderItems.add(rootBean)
                }
            } else {
                orderItems = ArrayList(order.items)
            }

            order.appliedOn?.let {
                // The when covers all three PromocodeApplication values. A null appliedOn leaves
                // the previous discountLabel in place, which the discount rows below dereference
                // with !!.
                viewModelState.discountLabel = when (it) {
                    PromocodeApplication.SUBTOTAL -> getString(R.string.discount_from_subtotal)
                    PromocodeApplication.DELIVERY -> getString(R.string.discount_from_delivery)
                    PromocodeApplication.TOTAL -> getString(R.string.discount_from_total)
                }
            }

            // Sorting runs only with more than one row, after any grouping above.
            if (resources.getBoolean(R.bool.sortOrderCartProduct)) {
                if (orderItems.size > 1) {
                    orderItems.sortWith(ProductLabelComparator<IProductItem>())
                }
            }

            // The two summary layouts add the same kinds of rows in different orders. Here it is
            // subtotal including savings, savings, items VAT, subtotal and delivery discounts,
            // fees, delivery VAT, tip, total discount, total before wallet, wallet deductions,
            // then amount due. The other branch starts from subTotal, places the subtotal wallet
            // deduction early and items VAT late, and shows order.total.
            if (servicesModel.orderSummaryLayout) {
                if (order.subtotalPriceIncludingSavings > 0) {
                    orderItems.add(
                        BasketItem(
                            getString(R.string.sub_total),
                            orderCurrencyWrapper.format(order.subtotalPriceIncludingSavings),
                            53
                        )
                    )
                }

                if (servicesModel.savings > 0) {
                    orderItems.add(
                        BasketItem(
                            getString(R.string.savings),
                            "-" + orderCurrencyWrapper.format(servicesModel.savings),
                            54
                        )
                    )
                }

                // The VAT row needs itemsVat, subTotal and itemsVatPercent all positive. Its label
                // uses the total_vat string as a format pattern, filled with the formatted percent
                // and a "%" sign.
                if (servicesModel.showItemsVat && order.itemsVat != null && order.itemsVat!! > 0) {
                    if (order.subTotal > 0) {
                        if (order.itemsVatPercent != null && order.itemsVatPercent!! > 0) {
                            orderItems.add(
                                BasketItem(
                                    getString(R.string.total_vat).format(
                                        currencyFormat.format(order.itemsVatPercent),
                                        "%"
                                    ),
                                    orderCurrencyWrapper.format(
                                        order.itemsVat
                                    ), 51
                                )
                            )
                        }
                    }
                }

                // Each discount row appears only when the order has a discount type, the type
                // applies to that part of the bill and discountAmount is positive, so at most one
                // of the three discount rows is added.
                if (isSubtotalDiscount(order)) {
                    if (order.discountAmount > 0) {
                        orderItems.add(
                            BasketItem(
                                viewModelState.discountLabel!!,
                                "-" + orderCurrencyWrapper.format(
                                    order.discountAmount
                                ), 54
                            )
                        )
                    }
                }

                if (isDeliveryDiscount(order)) {
                    if (order.discountAmount > 0) {
                        orderItems.add(
                            BasketItem(
                                viewModelState.discountLabel!!,
                                "-" + orderCurrencyWrapper.format(
                                    order.discountAmount
                                ), 54
                            )
                        )
                    }
                }


                // Delivery and surcharge rows depend on their labels having a value, not on the
                // amounts, so a labelled zero charge still shows a row.
                if (Utilities.hasValue(order.deliveryChargeLabel)) {
                    orderItems.add(
                        BasketItem(
                            getString(R.string.delivery_fee),
                            orderCurrencyWrapper.format(order.deliveryCharge), 51
                        )
                    )
                }

                if (Utilities.hasValue(order.minimumChargeLabel)) {
                    orderItems.add(
                        BasketItem(
                            getString(R.string.surcharge),
                            orderCurrencyWrapper.format(order.minimumChargeFee),
                            54
                        )
                    )
                }

                if (servicesModel.showDeliveryVat) {
                    if (order.deliveryVat != null && order.deliveryVat!! > 0) {
                        orderItems.add(
                            BasketItem(
                                getString(R.string.delivery_vat),
                                orderCurrencyWrapper.format(order.deliveryVat),
                                51
                            )
                        )
                    }
                }

                if (order.tips != null && order.tips!! > 0) {
                    orderItems.add(
                        BasketItem(
                            getString(R.string.tip_for_driver),
                            orderCurrencyWrapper.format(
                                order.tips
                            ),
                            51
                        )
                    )
                }

                if (isTotalDiscount(order)) {
                    if (order.discountAmount > 0) {
                        orderItems.add(
                            BasketItem(
                                viewModelState.discountLabel!!,
                                "-" + orderCurrencyWrapper.format(
                                    order.discountAmount
                                ), 54
                            )
                        )
                    }
                }

                // A null showOrderTotalOnApp shows the total, true shows it and only false hides
                // it.
                if (order.showOrderTotalOnApp != null) {
                    if (order.showOrderTotalOnApp ?: false) orderItems.add(
                        BasketItem(
                            getString(R.string.total), orderCurrencyWrapper.format(
                                servicesModel.amountDueWithoutWalletDeduction
                            ), 53
                        )
                    )
                } else {
                    orderItems.add(
                        BasketItem(
                            getString(R.string.total), orderCurrencyWrapper.format(
                                servicesModel.amountDueWithoutWalletDeduction
                            ), 53
                        )
                    )
                }

                // Both wallet checks run, but only one can match the order's
                // walletApplicationType, and a positive deduction is required.
                if (ServicesModel.WalletApplicationType.SUBTOTAL == order.walletApplicationType) {
                    if (order.deductionFromWallet != null && order.deductionFromWallet!! > 0) {
                        orderItems.add(
                            BasketItem(
                                getString(R.string.wallet),
                                "-" + orderCurrencyWrapper.format(
                                    order.deductionFromWallet
                                ), 54
                            )
                        )
                    }
                }

                if (ServicesModel.WalletApplicationType.TOTAL == order.walletApplicationType) {
                    if (order.deductionFromWallet != null && order.deductionFromWallet!! > 0) {
                        orderItems.add(
                            BasketItem(
                                getString(R.string.wallet),
                                "-" + orderCurrencyWrapper.format(
                                    order.deductionFromWallet
                                ), 54
                            )
                        )
                    }
                }

                // The amount-due row is added only when it differs from the total. For example, a
                // total of 50 with 40 due after the wallet shows a 40 row.
                if (order.amountDue != null && order.amountDue != order.total) {
                    orderItems.add(
                        BasketItem(
                            getString(R.string.amount_due),
                            orderCurrencyWrapper.format(order.amountDue),
                            53
                        )
                    )
                }

            } else {
                // The default layout bases the subtotal on order.subTotal and the total on
                // order.total, instead of the servicesModel copies used by the other layout.
                if (order.subTotal > 0) {
                    orderItems.add(
                        BasketItem(
                            getString(R.string.sub_total),
                            orderCurrencyWrapper.format(order.subTotal),
                            53
                        )
                    )
                }
                if (isSubtotalDiscount(order)) {
                    if (order.discountAmount > 0) {
                        orderItems.add(
                            BasketItem(
                                viewModelState.discountLabel!!,
                                "-" + orderCurrencyWrapper.format(
                                    order.discountAmount
                                ), 54
                            )
                        )
                    }
                }

                if (ServicesModel.WalletApplicationType.SUBTOTAL == order.walletApplicationType) {
                    if (order.deductionFromWallet != null && order.deductionFromWallet!! > 0) {
                        orderItems.add(
                            BasketItem(
                                getString(R.string.wallet),
                                "-" + orderCurrencyWrapper.format(
                                    order.deductionFromWallet
                                ), 54
                            )
                        )
                    }
                }

                if (Utilities.hasValue(order.deliveryChargeLabel)) {
                    orderItems.add(
                        BasketItem(
                            getString(R.string.delivery_fee),
                            orderCurrencyWrapper.format(order.deliveryCharge), 51
                        )
                    )
                }

                if (Utilities.hasValue(order.minimumChargeLabel)) {
                    orderItems.add(
                        BasketItem(
                            getString(R.string.surcharge),
                            orderCurrencyWrapper.format(order.minimumChargeFee),
                            54
                        )
                    )
                }

                if (servicesModel.showDeliveryVat) {
                    if (order.deliveryVat != null && order.deliveryVat!! > 0) {
                        orderItems.add(
                            BasketItem(
                                getString(R.string.delivery_vat),
                                orderCurrencyWrapper.format(order.deliveryVat),
                                51
                            )
                        )
                    }
                }

                if (isDeliveryDiscount(order)) {
                    if (order.discountAmount > 0) {
                        orderItems.add(
                            BasketItem(
                                viewModelState.discountLabel!!,
                                "-" + orderCurrencyWrapper.format(
                                    order.discountAmount
                                ), 54
                            )
                        )
                    }
                }

                if (order.tips != null && order.tips!! > 0) {
                    orderItems.add(
                        BasketItem(
                            getString(R.string.tip_for_driver),
                            orderCurrencyWrapper.format(
                                order.tips
                            ),
                            51
                        )
                    )
                }

                if (servicesModel.showItemsVat) {
                    if (order.itemsVat != null && order.itemsVat!! > 0) {
                        if (order.subTotal > 0) {
                            if (order.itemsVatPercent != null && order.itemsVatPercent!! > 0) {
                                orderItems.add(
                                    BasketItem(
                                        getString(R.string.total_vat).format(
                                            currencyFormat.format(order.itemsVatPercent),
                                            "%"
                                        ),
                                        orderCurrencyWrapper.format(
                                            order.itemsVat
                                        ), 51
                                    )
                                )
                            }
                        }
                    }
                }

                if (order.showOrderTotalOnApp != null) {
                    if (order.showOrderTotalOnApp ?: false) orderItems.add(
                        BasketItem(
                            getString(R.string.total), orderCurrencyWrapper.format(
                                order.total
                            ), 53
                        )
                    )
                } else {
                    orderItems.add(
                        BasketItem(
                            getString(R.string.total), orderCurrencyWrapper.format(
                                order.total
                            ), 53
                        )
                    )
                }

                if (isTotalDiscount(order)) {
                    if (order.discountAmount > 0) {
                        orderItems.add(
                            BasketItem(
                                viewModelState.discountLabel!!,
                                "-" + orderCurrencyWrapper.format(
                                    order.discountAmount
                                ), 54
                            )
                        )
                    }
                }

                if (ServicesModel.WalletApplicationType.TOTAL == order.walletApplicationType) {
                    if (order.deductionFromWallet != null && order.deductionFromWallet!! > 0) {
                        orderItems.add(
                            BasketItem(
                                getString(R.string.wallet),
                                "-" + orderCurrencyWrapper.format(
                                    order.deductionFromWallet
                                ), 54
                            )
                        )
                    }
                }

                if (order.amountDue != null && order.amountDue != order.total) {
                    orderItems.add(
                        BasketItem(
                            getString(R.string.amount_due),
                            orderCurrencyWrapper.format(order.amountDue),
                            53
                        )
                    )
                }
            }
        }
        // hideImages comes from serviceObject, so this may be its first access. With no order, the
        // adapter still gets an empty list, which clears the summary.
        val hideImages = serviceObject.hideImages
        val productListAdapter: ProductListAdapter =
            ProductListAdapter(requireActivity(), orderItems, hideImages)
        // The click handler needs the adapter it belongs to, so it is attached after construction.
        productListAdapter.clickHandler =
            ProductItemClickHandler(productListAdapter)

        binding.recyclerView.layoutManager = NonScrollingManager(mainActivity)
        binding.recyclerView.adapter = productListAdapter
        productListAdapter.notifyDataSetChanged()
    }

    /**
     * Applies the shared label, background and icon tint colors to a speed-dial builder and
     * returns the same builder for chaining. It sets every action to the same fab size.
     */
    private fun styleSpeedDialItem(fabWithLabelView: SpeedDialActionItem.Builder): SpeedDialActionItem.Builder {
        fabWithLabelView.setLabelBackgroundColor(ContextCompat.getColor(
            mainActivity, R.color.speedDialTextBackgroundColor
        ))
        fabWithLabelView.setLabelColor(ContextCompat.getColor(
            mainActivity, R.color.speedDialTextLabelColor
        ))
        fabWithLabelView.setFabSize(0)
        fabWithLabelView.setFabBackgroundColor(ContextCompat.getColor(
            mainActivity, R.color.btnFabBackgroundColor
        ))
        val colorID: Int? =
            ContextCompat.getColor(mainActivity, R.color.btnFabImageTintColor)
        fabWithLabelView.setFabImageTintColor(colorID)
        return fabWithLabelView
    }

    /**
     * The callback can arrive after the view is gone, and then nothing is touched. isMapReady and
     * dravirelMap are set before updateMapMarkers, which checks both.
     */
    override fun onMapReady(dravirelMap: GoogleMap) {
        if (this.view == null) return
        isMapReady = true
        this.dravirelMap = dravirelMap
        updateMapMarkers()
        // uiSettings is null-checked before use, so the marker drawing above still happens when
        // the settings step is skipped.
        if (dravirelMap.uiSettings == null) {
            return
        }
        dravirelMap.uiSettings.setZoomControlsEnabled(false)
        dravirelMap.uiSettings.setCompassEnabled(false)
        dravirelMap.uiSettings.setMyLocationButtonEnabled(false)
        dravirelMap.uiSettings.setScrollGesturesEnabled(true)
        dravirelMap.uiSettings.setZoomGesturesEnabled(true)
        dravirelMap.uiSettings.setRotateGesturesEnabled(true)
        dravirelMap.uiSettings.setMapToolbarEnabled(false)
        dravirelMap.uiSettings.setTiltGesturesEnabled(false)
        dravirelMap.uiSettings.setIndoorLevelPickerEnabled(true)
        // A tap on the map does the same thing as a tap on the header, both going through
        // MapNavigationClick.
        dravirelMap.setOnMapClickListener { MapNavigationClick(this).onClick(binding.headerView) }

        try {
            // Turning trackDriver off stops updateMapMarkers from moving the camera until onStart
            // turns it back on. A RemoteException from registering the listener is rethrown
            // wrapped as the maps runtime exception.
            dravirelMap.setOnCameraMoveStartedListener { reason ->
                // A camera move with reason 1 stops the automatic camera updates
                if (reason == 1) {
                    viewModelState.trackDriver = false
                }
            }
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Enum constants are single instances, so identity comparison works. A discount type with a
     * value is required as well.
     */
    private fun isDeliveryDiscount(order: PurchaseOrderObject): Boolean {
        return Utilities.hasValue(order.discountType) && order.appliedOn === PromocodeApplication.DELIVERY
    }

    private fun isSubtotalDiscount(order: PurchaseOrderObject): Boolean {
        return Utilities.hasValue(order.discountType) && order.appliedOn === PromocodeApplication.SUBTOTAL
    }

    private fun isTotalDiscount(order: PurchaseOrderObject): Boolean {
        return Utilities.hasValue(order.discountType) && order.appliedOn === PromocodeApplication.TOTAL
    }

    /**
     * The view model is asked for fresh details. A null orderUid throws at the !! before any
     * request.
     */
    fun fetchOrderDetails(orderUid: String?) {
        orderDetailsViewModel.onAction(OrderDetailsAction.GetOrderDetails(orderUid!!, false))
    }

    /**
     * Before its own check this refreshes the status timeline, the status timer (which also resets
     * the driver-location timer) and the speed-dial menu. Repeat is hidden only when at least one
     * item has customizations and at least one item costs exactly 0.0. Free items alone leave the
     * button as it was.
     */
    fun updateRepeatOrderForFreeItems() {
        updateStatusUi()
        updateStatusTimer()
        buildSpeedDial()
        // Repeat order is hidden when an order with customized items also has a free item
        var orderHasFreeItems = false
        if (viewModelState.order != null) {
            var hasCustomizedItems = false
            for (item in viewModelState.order!!.items) {
                if (item.customizationItems != null && !item.customizationItems.isEmpty()) {
                    hasCustomizedItems = true
                    break
                }
            }
            if (hasCustomizedItems) {
                for (item in viewModelState.order!!.items) {
                    if (item.itemPrice == 0.0) {
                        orderHasFreeItems = true
                        break
                    }
                }
            }
        }
        if (orderHasFreeItems) {
            binding.repeatOrder.visibility = View.GONE
        }
    }

    /**
     * This receives the permission result requested by the call-driver action. Once granted, it
     * dials the worker number of the order held at that moment. A denial does nothing.
     */
    override fun onStateChanged(isPermissionGrant: Boolean, requestedFragmentId: Int) {

        if (isPermissionGrant) {
            val order = viewModelState.order

            if (order != null) {
                ShareIntentHelper.dialPhone(requireActivity(), order.workerPhoneNumber)
                return
            }
            Logger2(TAG, ServicesModel.instance().isStaging())
                .warn("viewModelState.order is null, cannot execute isPermissionGranted")
        }
    }

    /**
     * The menu is cleared and rebuilt in a fixed order: chat, WhatsApp, email, call support,
     * feedback, driver. The feedback action is always present. The driver action needs
     * driver-location fetching on the order and an icon already in drawable, so it appears only
     * after loadDriverIcon has supplied one.
     */
    fun buildSpeedDial() {
        binding.speedDial.clearActionItems()

        if (servicesModel.freshChatInitialized || servicesModel.isDranebexChatInitialized) {
            val chatItem = SpeedDialActionItem.Builder(
                R.id.fab_chat,
                R.drawable.chat
            )
            chatItem.setLabel(R.string.chat)
            styleSpeedDialItem(chatItem)
            binding.speedDial.addActionItem(chatItem.create())
        }
        if (resources.getBoolean(R.bool.hasWhatsApp)) {
            val whatsappItem = SpeedDialActionItem.Builder(
                R.id.fab_whatsapp,
                R.drawable.whatsapp
            )
            whatsappItem.setLabel(R.string.whatsApp)
            styleSpeedDialItem(whatsappItem)
            binding.speedDial.addActionItem(whatsappItem.create())
        }
        if (resources.getBoolean(R.bool.emailSupportEnabled)) {
            val supportEmail = servicesModel.supportEmail
            // Email support needs both the flag and a non-blank address, matching the null check
            // in the email action handler.
            if (supportEmail != null && !supportEmail.isBlank()) {
                val emailItem = SpeedDialActionItem.Builder(
                    R.id.fab_email,
                    R.drawable.email
                )
                emailItem.setLabel(R.string.email)
                styleSpeedDialItem(emailItem)
                binding.speedDial.addActionItem(emailItem.create())
            }
        }
        if (resources.getBoolean(R.bool.callSupport)) {
            val supportItem = SpeedDialActionItem.Builder(
                R.id.fab_support,
                R.drawable.phone
            )
            supportItem.setLabel(R.string.call_support)
            styleSpeedDialItem(supportItem)
            binding.speedDial.addActionItem(supportItem.create())
        }
        val feedbackItem = SpeedDialActionItem.Builder(
            R.id.fab_feedback,
            R.drawable.ic_feedback
        )
        feedbackItem.setLabel(R.string.send_comments)
        styleSpeedDialItem(feedbackItem)
        binding.speedDial.addActionItem(feedbackItem.create())
        if (viewModelState.order != null && viewModelState.order!!.fetchDriverLocation) {
            val driverDrawable = drawable
            if (driverDrawable != null) {
                val driverItem = SpeedDialActionItem.Builder(R.id.fab_driver, driverDrawable)
                driverItem.setLabel(R.string.call_driver)
                styleSpeedDialItem(driverItem)
                binding.speedDial.addActionItem(driverItem.create())
            }
        }
    }

    /**
     * EventBus delivers this on the main thread, so views can be touched directly. It is received
     * only between register in onStart and unregister in onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun feedbackSubmitted(submitFeedback: EventManager.SubmitFeedback) {
        binding.feedbackLayout.visibility = View.GONE
        EventManager.instance.updateNavBar(false)
    }

    /**
     * Runs only while trackDriver is on. With backend icons, Glide loads the vehicle image into
     * BackgroundTarget. Otherwise the bundled motorcycle drawable is stored and the menu is
     * rebuilt at once so the driver action appears.
     */
    fun loadDriverIcon() {
        if (viewModelState.trackDriver) {
            if (requireActivity().resources
                    .getBoolean(R.bool.workerVehicleIconFromBackend)
            ) {
                Glide.with(requireActivity().applicationContext).asBitmap()
                    .load(viewModelState.order!!.workerVehicleImage)
                    .into(BackgroundTarget(this@OrderDetailsFragment))
            } else {
                val resources = requireActivity().resources
                val theme = requireActivity().theme
                drawable = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.motorcycle, theme
                )!!
                buildSpeedDial()
            }
        }
    }

    /**
     * Any running countdown is cancelled first, so every return below leaves driver polling
     * stopped. fetchDriverLocationTimerSecs must be non-null once the worker is set, or the !!
     * throws. The timer is created only once, with the order and period current then. Ten seconds
     * becomes 10000 ms, and start() begins a fresh countdown.
     */
    fun updateDriverLocationTimer() {
        driverLocationTimer?.cancel()
        if (viewModelState.order == null) {
            Logger2(TAG, ServicesModel.instance().isStaging())
                .warn("viewModelState.order is Null, cannot execute updateDriverLocationTimer")
            return
        }
        if (!viewModelState.order!!.fetchDriverLocation) {
            return
        }
        if (viewModelState.order!!.workerUid == null) {
            return
        }
        if (viewModelState.order!!.fetchDriverLocationTimerSecs!! <= 0) {
            return
        }
        if (viewModelState.order!!.getStatusIfOnTheWay(requireActivity()) && resources.getBoolean(R.bool.hideDriverLocationPickUp)) {
            return
        }
        if (driverLocationTimer == null) {
            driverLocationTimer =
                WorkerAssignmentTimer(
                    viewModelState.order!!,
                    this,
                    (viewModelState.order!!.fetchDriverLocationTimerSecs!! * 1000).toLong()
                )
        }
        driverLocationTimer?.start()
    }

    /**
     * Redraws the status timeline. Each elapsed label measures from the previous completed step:
     * created at 10:00 and confirmed at 10:05 labels 5 minutes, then picked up at 10:20 measures
     * from 10:05. A step without a timestamp leaves lastOrderStatusDate unchanged, so the next
     * step measures from the last one that had one.
     */
    fun updateStatusUi() {
        if (view == null) {
            return
        }

        if (viewModelState.order != null) {

            binding.cancelOrderButton.visibility =
                if (viewModelState.order!!.canCancelOrder) View.VISIBLE else View.GONE

            // Order delivered or not
            if (viewModelState.order!!.completedOn != null)
                // Exactly one of these two assignments applies, so the heading reads delivered
                // once completedOn is set and ETA before then.
                binding.eta.text = getString(R.string.delivered)
            if (viewModelState.order!!.completedOn == null)
                binding.eta.text = getString(R.string.eta)
            binding.etaLabel.text = viewModelState.order!!.eta
            binding.driverSection.visibility = View.GONE
            binding.cancelLayout.visibility = View.GONE
            binding.returnLayout.visibility =
                if (viewModelState.order!!.hasReturn) View.VISIBLE else View.GONE

            val iconActiveColor =
                ContextCompat.getColor(
                    mainActivity,
                    R.color.orderDetailIconColor
                )
            val iconInActiveColor =
                ContextCompat.getColor(mainActivity, R.color.darker_gray_new)

            // Every step icon starts gray, and the branches below re-tint only the steps that are
            // complete.
            binding.deliverImage.setColorFilter(iconInActiveColor, PorterDuff.Mode.SRC_ATOP)
            binding.returnImage.setColorFilter(iconInActiveColor, PorterDuff.Mode.SRC_ATOP)
            binding.pickupImage.setColorFilter(iconInActiveColor, PorterDuff.Mode.SRC_ATOP)


            // Order Details Worker Flow Details
            if (java.lang.Boolean.TRUE == viewModelState.order!!.showWorkflowStateDetail) {
                binding.statusLayout.visibility = View.GONE
                binding.orderDetailRecyclerView.visibility = View.VISIBLE
                // With workflow details enabled, the fixed timeline is replaced by a list adapter.
                // An empty or null detail list leaves the previous adapter in place.
                if (viewModelState.order!!.workFlowStateDetail != null && viewModelState.order!!.workFlowStateDetail!!.size > 0) {
                    orderDetailsAdapter = OrderDetailsAdapter(
                        requireActivity(),
                        viewModelState.order!!.workFlowStateDetail!!
                    )
                    binding.orderDetailRecyclerView.adapter = orderDetailsAdapter
                }
            } else {
                binding.statusLayout.visibility = View.VISIBLE
                if (viewModelState.applyColorFilter) {
                    binding.newOrderImg.setImageResource(R.drawable.check)
                    binding.newOrderImg.setColorFilter(iconActiveColor, PorterDuff.Mode.SRC_ATOP)
                }
                binding.newOrderDate.text = viewModelState.order!!.orderSubmittedSubtitle
                binding.newOrderText.text = viewModelState.order!!.orderSubmittedTitle
                binding.confirmedElapsed.text = ""
                binding.pickupElapsed.text = ""
                binding.deliverElapsed.text = ""
                binding.returnElapsed.text = ""
                var lastOrderStatusDate: Long = viewModelState.order!!.createdOn

                if (Utilities.hasValue(viewModelState.order!!.confirmedTitle)) {
                    binding.confirmedText.text = viewModelState.order!!.confirmedTitle
                    binding.confirmedDate.text = viewModelState.order!!.confirmedSubtitle
                    if (viewModelState.order!!.confirmComplete) {
                        // A color of 0 is fully transparent. With SRC_ATOP a transparent filter
                        // keeps the drawable's own colors, so with applyColorFilter off a
                        // completed icon shows untinted instead of gray.
                        binding.confirmedImage.setColorFilter(
                            if (viewModelState.applyColorFilter) iconActiveColor else 0, PorterDuff.Mode.SRC_ATOP
                        )
                    } else {
                        binding.confirmedImage.setColorFilter(
                            iconInActiveColor,
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }

                    if (viewModelState.order!!.confirmedOn != null) {
                        binding.confirmedElapsed.text =
                            TimeElapsedFormatter.format(
                                lastOrderStatusDate,
                                viewModelState.order!!.confirmedOn!!, requireContext()
                            )
                        lastOrderStatusDate = viewModelState.order!!.confirmedOn!!
                    }
                }

                if (viewModelState.order!!.hasPickup && resources.getBoolean(R.bool.showPickup)) {
                    binding.pickupLayout.visibility = View.VISIBLE
                    if (Utilities.hasValue(viewModelState.order!!.pickupTitle)) {
                        binding.pickupText.text = viewModelState.order!!.pickupTitle
                        binding.pickupDate.text = viewModelState.order!!.pickupSubtitle
                        if (viewModelState.order!!.pickupFailed) {
                            binding.pickupImage.setImageResource(R.drawable.error)
                        }
                        if (viewModelState.order!!.pickupComplete) {
                            binding.pickupImage.setColorFilter(
                                if (viewModelState.applyColorFilter) iconActiveColor else 0, PorterDuff.Mode.SRC_ATOP
                            )
                            if (viewModelState.order!!.pickedUpOn != null) {
                                binding.pickupElapsed.text =
                                    TimeElapsedFormatter.format(
                                        lastOrderStatusDate,
                                        viewModelState.order!!.pickedUpOn!!, requireContext()
                                    )
                                lastOrderStatusDate = viewModelState.order!!.pickedUpOn!!
                            }
                        } else {
                            binding.pickupImage.setColorFilter(
                                iconInActiveColor,
                                PorterDuff.Mode.SRC_ATOP
                            )
                        }
                    }
                } else {
                    binding.pickupLayout.visibility = View.GONE
                }

                if (!viewModelState.order!!.hasDelivery) {
                    binding.deliverLayout.visibility = View.GONE
                } else {
                    binding.deliverLayout.visibility = View.VISIBLE
                    if (Utilities.hasValue(viewModelState.order!!.deliverTitle)) {
                        binding.deliverText.text = viewModelState.order!!.deliverTitle
                        binding.deliverDate.text = viewModelState.order!!.deliverSubtitle
                        if (viewModelState.order!!.deliveryFailed) {
                            binding.deliverImage.setImageResource(R.drawable.error)
                        }
                        if (viewModelState.order!!.deliveryComplete) {
                            binding.deliverImage.setColorFilter(
                                if (viewModelState.applyColorFilter) iconActiveColor else 0, PorterDuff.Mode.SRC_ATOP
                            )
                            if (viewModelState.order!!.deliveredOn != null) {
                                binding.deliverElapsed.text =
                                    TimeElapsedFormatter.format(
                                        lastOrderStatusDate,
                                        viewModelState.order!!.deliveredOn!!, requireContext()
                                    )
                                lastOrderStatusDate = viewModelState.order!!.deliveredOn!!

                            }
                        } else {
                            binding.deliverImage.setColorFilter(
                                iconInActiveColor,
                                PorterDuff.Mode.SRC_ATOP
                            )
                        }
                    }
                }

                if (Utilities.hasValue(viewModelState.order!!.returnTitle)) {
                    binding.returnText.text = viewModelState.order!!.returnTitle
                    binding.returnDate.text = viewModelState.order!!.returnSubtitle
                    if (viewModelState.order!!.returnFailed) {
                        binding.returnImage.setImageResource(R.drawable.error)
                    }
                    if (viewModelState.order!!.returnComplete) {
                        binding.returnImage.setColorFilter(
                            if (viewModelState.applyColorFilter) iconActiveColor else 0, PorterDuff.Mode.SRC_ATOP
                        )
                        if (viewModelState.order!!.returnedOn != null) {
                            binding.returnElapsed.text =
                                TimeElapsedFormatter.format(
                                    lastOrderStatusDate,
                                    viewModelState.order!!.returnedOn!!, requireContext()
                                )
                        }
                    } else {
                        binding.returnImage.setColorFilter(
                            iconInActiveColor,
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                }

                // The driver name and image show only for orders that fetch driver location and
                // when the showDriverInfo flag is on. Otherwise driverSection stays hidden from
                // the reset above.
                if (viewModelState.order!!.fetchDriverLocation && resources.getBoolean(R.bool.showDriverInfo)) {
                    binding.driverName.text = viewModelState.order!!.workerName
                    if (requireActivity().resources
                            .getBoolean(R.bool.workerVehicleIconFromBackend)
                    ) {
                        Glide.with(requireContext().applicationContext)
                            .load(viewModelState.order!!.workerVehicleImage)
                            .placeholder(R.drawable.motorcycle)
                            .error(R.drawable.motorcycle)
                            .into(binding.driverImage)
                    }
                    binding.driverSection.visibility = View.VISIBLE
                }
                // A cancelled order hides every other step and shows the cancel row. With the
                // reason flag on, the title is split on ":" and the second piece is shown:
                // "Canceled: Out of stock" shows " Out of stock" with its leading space, "a:b:c"
                // shows only "b", and a title without ":" hides the reason.
                if (Utilities.hasValue(viewModelState.order!!.canceledTitle)) {
                    binding.confirmedLayout.visibility = View.GONE
                    binding.pickupLayout.visibility = View.GONE
                    binding.deliverLayout.visibility = View.GONE
                    binding.returnLayout.visibility = View.GONE
                    binding.cancelLayout.visibility = View.VISIBLE
                    binding.cancelImage.setColorFilter(iconActiveColor, PorterDuff.Mode.SRC_ATOP)
                    binding.cancelDate.text = viewModelState.order!!.canceledSubtitle

                    if (resources.getBoolean(R.bool.showCancellationReason)) {
                        if (viewModelState.order!!.canceledTitle != null) {
                            val cancellationReason =
                                viewModelState.order!!.canceledTitle!!.split(":")
                            if (cancellationReason.size > 1) {
                                binding.cancelReasonLayout.visibility = View.VISIBLE
                                binding.cancelReasonText.text = cancellationReason[1]
                            } else {
                                binding.cancelReasonLayout.visibility = View.GONE
                            }
                        }
                    } else binding.cancelReasonLayout.visibility = View.GONE
                }
            }
            binding.feedbackLayout.visibility =
                if (viewModelState.order!!.showFeedback) View.VISIBLE else View.GONE
            // The ETA shows only for non-pickup orders that are not cancelled, and only when the
            // showOrderEta flag is on.
            binding.etaLayout.visibility =
                if (viewModelState.order!!.isNotInStorePickup && !viewModelState.order!!.statusCanceled && resources.getBoolean(
                        R.bool.showOrderEta
                    )) View.VISIBLE else View.GONE
            binding.repeatOrder.visibility =
                if (viewModelState.order!!.completedOn != null) View.VISIBLE else View.GONE
        }
        updateRepeatOrderVisibility()
    }

    /**
     * Only an explicit verified == false hides repeat. A null user or a null verified flag leaves
     * the visibility set earlier.
     */
    private fun updateRepeatOrderVisibility() {
        val verifiedUser = servicesModel.verifiedUser
        if (verifiedUser != null && verifiedUser.verified == false) {
            binding.repeatOrder.visibility = View.GONE
        }
    }

    /**
     * The driver timer is refreshed first and independently, so it can still run when the checks
     * below stop the status timer. The status timer stops polling once the order is completed or
     * has no positive interval. The OrderTimer keeps the order it was created with.
     */
    private fun updateStatusTimer() {
        updateDriverLocationTimer()
        statusTimer?.cancel()
        if (viewModelState.order == null) {
            Logger2(TAG, ServicesModel.instance().isStaging())
                .warn("viewModelState.order is Null, cannot execute updateStatusTimer")
            return
        }
        if (viewModelState.order!!.completedOn != null) {
            return
        }
        if (viewModelState.order!!.statusTimerSecs == null) {
            return
        }
        if (viewModelState.order!!.statusTimerSecs!! <= 0) {
            return
        }
        if (statusTimer == null) {
            statusTimer =
                OrderTimer(this, viewModelState.order, (viewModelState.order!!.statusTimerSecs!! * 1000).toLong())
        }
        statusTimer?.start()
    }

    /**
     * When the cart already holds items, the user must confirm clearing it before the repeat goes
     * ahead.
     */
    private fun repeatOrder() {
        if (servicesModel.isCartUsed) {
            ViewRouter.instance.warnConfirm(mainActivity, R.string.clear_cart_subtitle) {
                proceedWithRepeatOrder()
            }
        } else {
            proceedWithRepeatOrder()
        }
    }

    fun proceedWithRepeatOrder() {
        // A missing or invalid address blocks repeating only for delivery. The address popup opens
        // and the screen stays. Pickup repeats go ahead without an address.
        if (servicesModel.currentAddress == null || !servicesModel.currentAddress!!.isValidAddress()) {
            if (servicesModel.isDelivery) {
                viewRouter.showAddressPopup(
                    requireActivity(),
                    R.string.title_select_address, null, false
                )
                return
            }
        }
        // The screen is popped before the repeat event is posted, so whatever reacts to
        // EventManager.repeatOrder runs from the previous destination.
        navController.popBackStack()
        viewModelState.order?.let {
            EventManager.instance.repeatOrder(it)
        }
    }

    /**
     * The receiver refetches only when the broadcast's orderUid equals the displayed order. A
     * missing extra is ignored. It is live only between onStart and onStop.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.getStringExtra("orderUid")?.let {
                if (it == viewModelState.orderUid) {
                    fetchOrderDetails(viewModelState.orderUid)
                }
            }
        }
    }

    /**
     * This is resolved once, on first access, from the order held at that time. If the store is
     * not among the known providers, a ServiceObject is built from the order. Currency code and
     * symbol fall back to the country ISO, and symbol display and placement fall back from the
     * active service to tenant defaults. Later order changes do not update it.
     */
    val serviceObject by lazy {
        val countryIso = viewModelState.order!!.countryIso
        var serviceObject = servicesModel.findProviderById(viewModelState.order!!.storeId)
        if (serviceObject == null) {
            serviceObject = ServiceObject(
                viewModelState.order!!.providerName, viewModelState.order!!.storeId!!,
                viewModelState.order!!.serviceType, Currency(
                    countryIso,
                    viewModelState.order!!.currency ?: countryIso,
                    viewModelState.order!!.currencySymbol ?: countryIso,
                    0.0,
                    viewModelState.order!!.hideDecimals ?: false,
                    servicesModel.activeService?.currency?.showSymbol
                        ?: servicesModel.tenantCurrencyShowSymbol,
                    servicesModel.activeService?.currency?.isSymbolPrefix
                        ?: servicesModel.tenantIsSymbolPrefix
                )
            )
        }
        serviceObject
    }

    private fun sendFeedbackRequest() {
        feedbackViewModel.handleAction(
            CallFeedbackState.CallOrderFeedback(viewModelState.orderUid!!))
    }

    companion object {
        private const val TAG = "OrderDetailsFragment"
        /**
         * This formatter prints the full weekday name. It is built once when the class loads,
         * using the default locale at that time.
         */
        private val format = DateTimeFormat.forPattern("EEEE").withLocale(ServicesModel.instance().defaultLocale)
    }
}
