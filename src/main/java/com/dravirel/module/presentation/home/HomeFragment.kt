/*
 * Drives the home screen. It works out where the user is: a pending or saved address first, then
 * the device's last known location, then no position at all. It posts a services request built
 * from that position. Once services are loaded, it fills the home and search lists, toolbar texts,
 * delivery time, the home alert and the active-order banner from the shared model. Most paths end
 * in loadHomePage, which either refreshes the UI from services already loaded or calls
 * fetchServices. EventBus subscriptions are live only between onStart and onStop. onViewCreated
 * must run before the other UI methods because it creates the location client, both adapters and
 * the click listeners they rely on.
 */
package com.dravirel.module.presentation.home

import android.Manifest
import dagger.hilt.android.AndroidEntryPoint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.blocks.ThrottledClickListener
import com.dravirel.module.api.Api
import com.dravirel.module.api.Rest
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.HomeFragmentBinding
import com.dravirel.module.domain.model.Address
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.RecentOrdersDto
import com.dravirel.module.pojos.Cuisine
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.pojos.services.AlertDisplayType
import com.dravirel.module.pojos.services.HomePageCategoryBean
import com.dravirel.module.pojos.services.SearchPageCategoryBean
import com.dravirel.module.pojos.services.HomePageItemBean
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.pojos.services.ServicesBean
import com.dravirel.module.presentation.wallet.WalletSharedViewModel
import com.dravirel.module.ui.model.PaymentService
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.ui.utils.AppBarStateChangeListener
import com.dravirel.module.utils.MLinearLayoutManger
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.moengage.inapp.MoEInAppHelper
import com.ixvadex.barista.R
import cuisine.CuisineAdapter
import app.dialogs.NokAlertDialog
import app.dialogs.NokReferralDialog
import appconfig.AppConfig
import timber.log.Timber
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.PermissionUtils
import preferences.AppPreferences
import app.ui.home.HomeLoadCallback
import app.ui.home.DranebexClickListener
import app.ui.home.PickupStoreSheet
import app.core.RestErrorHandler
import services.ServicesLoader
import java.util.Calendar

/**
 * Hilt entry point, which Hilt requires on any fragment that receives injected dependencies; the
 * HOME fragment type is handed to the base constructor.
 */
@AndroidEntryPoint
class HomeFragment : HomeBaseFragment(FragmentTypes.HOME) {
    /**
     * Built in onViewCreated. updateHomeUi, filterStoresEvent, updateFilteredStoreSection and
     * updateCart all read it, so calling any of them before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var homePageAdapter: HomePageAdapter
    /**
     * Rebuilt over filteredCuisines each time the cuisine row is shown, and null until then. The
     * reset branch of filterStoresEvent therefore reaches it with a safe call.
     */
    private var cuisineAdapter: CuisineAdapter? = null
    /**
     * Second adapter over the same home items, shown in place of the main list while the search
     * field has text; its filter narrows the rows by the typed query.
     */
    var searchAdapter: HomePageAdapter? = null
    private var pendingItems: ArrayList<Any>? = null
    /**
     * Set in onCreateView. Nearly every UI method dereferences it with !!, so they must run only
     * after a view has been created.
     */
    var binding: HomeFragmentBinding? = null
    /**
     * True when the headerCollapseHeight dimension is above zero; set in onViewCreated. It chooses
     * between the collapsing header listener and the fixed header, and which welcome text is
     * shown.
     */
    private var isCollapsed: Boolean = false

    private var navController: NavController? = null

    /**
     * Only ever cleared, by clearCallbacks and by onDestroyView.
     */
    private val callbacks = mutableMapOf<Any, Any>()

    /**
     * Holds the active orders from the last showActiveOrders call. The banner's click listener
     * reads it at click time, so a click always opens the newest first order.
     */
    var activeOrders: ArrayList<RecentOrdersDto>? = null

    /**
     * Created in onViewCreated; resolveLocation asks it for the last known device location.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var initialized = false

    /**
     * Runs at construction, before any lifecycle callback. It sets the base-class showNavBar flag
     * and puts index at defaultIndex, which is 0.
     */
    init {
        showNavBar = true
        index = defaultIndex
        initialized = true
    }

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity;
     * onViewCreated observes its totalAmount to refresh the wallet text.
     */
    private val walletViewModel: WalletSharedViewModel by activityViewModels()

    /**
     * Cuisines chosen in the last filter event, cleared at the start of every filter event. While
     * it is non-empty, updateHomeUi reapplies the filter after a reload. Each new CuisineAdapter
     * is handed this same list instance.
     */
    private val filteredCuisines = ArrayList<Cuisine>()

    /**
     * A logged-in user gets the address picker; a guest is sent to login through EventManager
     * instead.
     */
    fun onLocationClicked() {
        if (Utilities.isLoggedIn()) {
            showAddressPopup(R.string.please_select_delivery)
            return
        }
        EventManager.instance.login()
    }

    /**
     * Called from onViewCreated and again when the request with code 111 returns. A logged-in user
     * always goes to resolveLocation, whatever the permission state. A guest with permission
     * clears servicesInitialized and loads the home page directly. A guest without permission also
     * goes to resolveLocation.
     */
    fun checkLocationPermission() {

        val hasPermission = PermissionUtils.hasLocationPermission(requireContext())

        if (Utilities.isLoggedIn()) {
            resolveLocation()
        } else if (hasPermission) {
            model.servicesInitialized = false
            loadHomePage(true)
        } else {
            resolveLocation()
        }
    }

    /**
     * Builds a fresh ServicesLoader whose callback is a StateListener on this fragment, then
     * builds the request body from its model and hands both to requestServices. A non-null storeId
     * asks for that one store: onStoreSelected and the pickup sheet pass one, while loadHomePage
     * passes null.
     */
    fun fetchServices(storeId: String?) {

        val loader = ServicesLoader(mainActivity)
        loader.callback = StateListener(this)
        // Cleared on the loader's model before the request is posted, so the model reads as
        // uninitialized until the response path has run.
        loader.servicesModel.servicesInitialized = false

        val servicesModel = loader.servicesModel
        val latLng = servicesModel.validLocation
        // A null validLocation gives 0.0 for both values, which the check below replaces. A real
        // position such as (25.2, 55.3) is sent unchanged.
        var currentLat = latLng?.latitude ?: 0.0
        var currentLon = latLng?.longitude ?: 0.0
        // Fallback coordinates when no valid location is known
        if (currentLat == 0.0 || currentLon == 0.0) {
            currentLat = 34.0
            currentLon = 34.0
        }
        // The body nests the position as {"locality":{"coordinates":{"lat":..,"lon":..}}} next to
        // the flat fields added below.
        val coordinate = JsonObject()
        coordinate.addProperty("lat", currentLat)
        coordinate.addProperty("lon", currentLon)
        val location = JsonObject()
        location.add("coordinates", coordinate)

        val params = JsonObject()
        params.add("locality", location)
        // isLazy is true whenever the app is not in single-store mode.
        params.addProperty("isLazy", !ServicesModel.instance().singleStore)
        params.addProperty("locale", ServicesModel.instance().defaultLocale.language)
        params.addProperty("appIdentifier", ServicesModel.instance().appIdentifier)
        params.addProperty("uid", UserInfo.uid)
        params.addProperty("appName", servicesModel.appContext.resources.getString(R.string.application))
        params.addProperty("os", "android")

        // Optional fields are left out rather than sent empty: storeId only when one was given,
        // and operationUid only when it is not blank.
        if (storeId != null) {
            params.addProperty("storeId", storeId)
        }

        val operationUid = AppConfig.operationUid()
        if (!operationUid.isBlank()) {
            params.addProperty("operationUid", operationUid)
        }

        // isDeliveryStore is sent only when the pickup store list is enabled in single-store mode,
        // and it carries the current delivery or pickup choice.
        if (servicesModel.enablePickupStoresList && servicesModel.singleStore) {
            params.addProperty("isDeliveryStore", servicesModel.isDelivery)
        }

        // Logged-in users call the "services" path and guests the "public" path; requestServices
        // puts both under the same base URL.
        var request: String
        if (Utilities.isLoggedIn()) {
            request = "services"
        } else {
            request = "public"
        }

        requestServices(loader, params, request)
    }

    /**
     * Stamps lastSyncDate with the current time in the model's locale, then posts with a 60
     * timeout and 2 retries. On a ServicesBean response it resets PaymentService and runs a
     * ServicesTask with the loader's callback. Errors go to a RestErrorHandler built on the same
     * loader.
     */
    private fun requestServices(loader: ServicesLoader, params: JsonObject, request: String) {
        val servicesModel = loader.servicesModel

        servicesModel.lastSyncDate = Calendar.getInstance(servicesModel.locale).time
        Rest.request().uri(request).baseUrl("api/market/app/")
            .params(params)
            .response(ServicesBean::class.java) {
                // The gateway SDK reference is dropped before init, so PaymentService is set up
                // again for every services response instead of keeping the one from an earlier
                // response.
                PaymentService.gatewaySdk = null
                PaymentService.init(loader.context)
                ServicesLoader.ServicesTask(loader.callback).execute(it)
            }.error(
                RestErrorHandler(loader)
            ).timeOut(60).retries(2)
            .post()
    }

    /**
     * Does nothing in pickup mode. Otherwise the order is: a pending setAsCurrentAddress, then an
     * address restored from preferences, then a known address, then the device's last location.
     * Every branch except the one with loaded services, and the zero-coordinate case inside
     * onLastLocation, ends in loadHomePage(true).
     */
    fun resolveLocation() {

        if (!model.isDelivery) {
            return
        }

        // One-shot hand-off: the address is selected and then cleared, so a later call does not
        // select it again.
        if (model.setAsCurrentAddress != null) {
            selectAddress(model.setAsCurrentAddress)
            model.setAsCurrentAddress = null
            return
        }

        // Restores the saved address code only when nothing is selected and no services are
        // loaded. The empty default means no saved code, so findAddress is skipped. If findAddress
        // gives null, the flow continues as if no address were set.
        if (model.currentAddress == null && !model.servicesLoaded()) {
            val current = ServicesModel.instance().appContext.getSharedPreferences(
                "dravirel_preferences", Context.MODE_PRIVATE
            ).getString(PreferencesEnums.CURRENT_ADDRESS.key, "") ?: ""
            if (current.isNotEmpty()) {
                model.currentAddress = model.findAddress(current)
            }
        }


        if (model.currentAddress != null) {
            updateChangeLocationText(model.currentAddress!!.getItemLabel())
            // An empty servicesMap means nothing is loaded yet. With services already present, the
            // known address only needs its label shown and the loader hidden.
            if (model.servicesMap.isEmpty()) {
                // With no context the fragment is detached, and even loadHomePage is skipped.
                if (context != null) {
                    if (PermissionUtils.isGranted(
                            Manifest.permission.ACCESS_FINE_LOCATION, requireActivity()
                        ) && Utilities.isLocationEnabled(requireActivity())
                    ) {
                        // Success goes through onLastLocation, which also handles a null location;
                        // failure loads without a position. The return keeps the loadHomePage
                        // below from running a second time.
                        fusedLocationClient.lastLocation.addOnSuccessListener { onLastLocation(it) }
                            .addOnFailureListener { loadHomePage(true) }
                        return
                    }
                    loadHomePage(true)
                }
            } else {
                Utilities.hideLoader()
            }
        } else {
            val fetchingLocation =
                getString(R.string.fetching_location)
            updateChangeLocationText(fetchingLocation)
            // Its callback and the branches below all end in loadHomePage(true), except the
            // last-location success path, which goes through onLastLocation.
            val success =
                Utilities.ensureLocationEnabled(requireActivity()) {
                    loadHomePage(true)
                }


            if (success) {
                // While fine location still needs permission, the page loads without asking for a
                // device location.
                if (PermissionUtils.needsPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION, requireActivity()
                    )
                ) {
                    loadHomePage(true)
                } else if (Utilities.isLocationEnabled(
                        requireActivity()
                    )
                ) {
                    // Any exception thrown while requesting the last location is logged, and the
                    // page loads without a position.
                    try {
                        fusedLocationClient.lastLocation.addOnSuccessListener { onLastLocation(it) }
                            .addOnFailureListener { loadHomePage(true) }
                    } catch (e: Exception) {
                        Timber.d(e)
                        loadHomePage(true)
                    }
                } else {
                    loadHomePage(true)
                }
            } else {
                loadHomePage(true)
            }
        }
    }

    /**
     * Loads with the new position only when both coordinates are non-zero. For example, (25.2,
     * 55.3) is stored as model.currentLocation and the toolbar then reads "current location".
     */
    private fun onLastLocation(location: Location?) {
        // The location client can deliver null when the device has no cached fix; the page then
        // loads without a position.
        if (location == null) {
            loadHomePage(true)
            return
        }
        // The null case returns before this check, so it still loads even when the fragment is no
        // longer available; the paths below need resources and the binding.
        if (isFragmentUnavailable()) return
        // A zero coordinate means no real position was found: either coordinate being exactly 0.0,
        // e.g. (0.0, 35.5), also counts as unknown. Services are not loaded on this path.
        if (location.latitude == 0.0 || location.longitude == 0.0) {
            Utilities.hideLoader()
            updateChangeLocationText(getString(R.string.unknown_location))
        } else {
            model.currentLocation = LatLng(location.latitude, location.longitude)
            updateChangeLocationText(resources.getString(R.string.current_location))
            loadHomePage(true)
        }
    }

    /**
     * With services already loaded it only refreshes the UI from the model and hides the loader,
     * with no network call. Otherwise it optionally shows the loader and fetches services for no
     * particular store. The LoadServices event can pass false to reload without a loader.
     */
    fun loadHomePage(showLoader: Boolean) {
        if (model.servicesLoaded()) {
            updateHomeUi()
            Utilities.hideLoader()
            return
        }

        if (showLoader) {
            Utilities.showLoader()
        }

        fetchServices(null)
    }

    /**
     * Refreshes everything that depends on loaded services: list contents, search bar, toolbar
     * texts, cart and deep-link events, promise time, the home alert, the nav bar and the active
     * order. It is reached from loadHomePage whenever services are already loaded.
     */
    fun updateHomeUi() {
        // When this is true, a second ServicesLoader with a HomeLoadCallback is started, and this
        // call leaves the lists as they are.
        val autoAddService = model.hasInventory() && Utilities.isLoggedIn()
        if (autoAddService) {
            val loader = ServicesLoader(mainActivity)
            loader.callback = HomeLoadCallback(this)
            loader.load()
        }

        if (!autoAddService) {
            model.checkOutOfStockIfInventoryIsDisabled(requireActivity())
            // Both adapters receive the same model list through an unchecked cast to
            // ArrayList<IListItem>.
            homePageAdapter.setItems(model.homePage.items as ArrayList<IListItem>)
            searchAdapter?.setItems(model.homePage.items as ArrayList<IListItem>)
            // A reload keeps the stores filtered by the cuisines chosen.
            if (filteredCuisines.isNotEmpty()) updateFilteredStoreSection(false)
        }

        // With no services the cart is cleared with false. Otherwise the search layout is hidden
        // in single-store mode or when multi-store search is off. For example, singleStore false
        // and showSearchInMultiStore true makes it VISIBLE. Any exception here leaves the layout
        // as it was.
        if (model.servicesMap.isEmpty()) {
            model.clearCart(false)
        } else {
            try {
                if (resources.getBoolean(R.bool.singleStore) || !resources.getBoolean(R.bool.showSearchInMultiStore)) {
                    binding!!.hToolbar.searchLayout.visibility = View.GONE
                } else {
                    binding!!.hToolbar.searchLayout.visibility = View.VISIBLE
                }
            } catch (ignored: Exception) {
            }
        }
        updateWelcomeMessage()
        updateChangeStore()
        updateDeliveryTime()
        EventManager.instance.updateCart()
        EventManager.instance.consumeDifferedLink()
        // With the stores loaded, the last delivered order may be put up for rating.
        EventManager.instance.checkFeedback()
        updateDeliveryTime()


        // Pickup mode with a store list and a positive prep time uses the prep time directly. For
        // example, a pickupPrepTime of 15 becomes promiseTime 15. Otherwise a server-side
        // calculation is attempted only for a logged-in user with a valid address.
        if (!model.isDelivery && model.enablePickupStoresList && model.pickupPrepTime > 0) {
            model.promiseTime = model.pickupPrepTime
            updateDeliveryTime()
        } else if (model.calculatePromiseTime && Utilities.isLoggedIn() && model.isValidAddress) {
            if (model.singleStore && model.currentAddress != null) {
                val singleStoreService = model.singleStoreService
                if (singleStoreService != null) {
                    // The spinner takes the place of the time layout while the request runs;
                    // updateDeliveryTime hides the spinner again whenever it runs.
                    binding!!.hToolbar.deliveryTimeSpinner.visibility = View.VISIBLE
                    binding!!.hToolbar.deliveryTimeLayout.visibility = View.GONE
                    // Both coordinates of the current address are required; without them the
                    // existing delivery text is refreshed instead.
                    if (model.currentAddress?.lat != null && model.currentAddress
                            ?.lon != null
                    ) {
                        Api.instance.calculatePromiseTime(
                            requireActivity(),
                            singleStoreService.id,
                            model.currentAddress?.lat,
                            model.currentAddress?.lon,
                            CalculatePromiseTimeCallback(this)
                        )
                    } else {
                        updateDeliveryTime()
                    }
                }
            } else {
                updateDeliveryTime()
            }
        }

        // Nothing here records that the alert was shown, so an alert returned by the model is
        // shown on every updateHomeUi call.
        val alert = model.getAlerts(AlertDisplayType.HOME.key)

        if (alert != null) {
            val dialog = NokReferralDialog(requireActivity(), 4)
            dialog.setTitle(alert.title)
            dialog.setMessage(alert.description)
            dialog.setReferralLink(alert.message, alert.url)
            dialog.setCancelText(requireActivity().getString(R.string.dismiss))
            dialog.show()
        }

        EventManager.instance.updateNavBar(true)
        updateActiveOrder()
    }


    /**
     * Switches the toolbar between the address picker and the store picker, and saves the mode. It
     * then clears the position that the other mode used: pickup drops the current address and
     * delivery drops the current location. Finally it reloads. It is called when the radio
     * selection changes, and from onViewCreated when starting in pickup mode.
     */
    fun resetPickupMode() {
        val toolbar = binding!!.hToolbar
        if (model.isDelivery) {
            toolbar.changeLocationLayout.visibility = View.VISIBLE
            toolbar.storePickUpLayout.visibility = View.GONE
        } else {
            toolbar.changeLocationLayout.visibility = View.GONE
            toolbar.storePickUpLayout.visibility = View.VISIBLE
            // Pickup starts with no store chosen, so both texts show their prompts until a store
            // or address is picked.
            toolbar.pickupStoreName.text = resources.getString(R.string.you_have_not_selected_store)
            toolbar.changeLocationText.text = resources.getString(R.string.select_an_address)
        }

        // onViewCreated restores the mode from an "isDelivery" boolean in the dravirel_preferences
        // file, with true as the default.
        AppPreferences.put("isDelivery", model.isDelivery)

        if (!model.isDelivery) {
            model.currentAddress = null
        }

        if (model.isDelivery) {
            model.currentLocation = null
        }
        // An active service is dropped only when services are not loaded; with loaded services it
        // is kept across the switch.
        if (!model.servicesLoaded()) {
            model.activeService = null
        }
        loadHomePage(true)
    }

    /**
     * Applies the collapsed-header look. It is the counterpart of the EXPANDED branch in
     * onViewCreated's offset listener, and it is used for COLLAPSED and for screens without a
     * collapsing header. With showCollapseBackground off, it zeroes the margins, keeps only the
     * top padding, removes the toolbar background and puts the gradient on the app bar.
     */
    fun resetToolbarStyle() {
        if (!resources.getBoolean(R.bool.showCollapseBackground)) {
            val params = binding!!.hToolbar.toolbar.layoutParams as ConstraintLayout.LayoutParams
            val margin = resources.getInteger(R.integer.zeroMargin)
            params.topMargin = margin
            params.leftMargin = margin
            params.rightMargin = margin
            params.bottomMargin = margin
            val padding = resources.getDimension(R.dimen.toolbarPaddingTop).toInt()
            binding!!.hToolbar.toolbar.setPadding(0, padding, 0, 0)
            binding!!.hToolbar.toolbar.layoutParams = params
            binding!!.hToolbar.toolbar.background = null
            binding!!.appBarLayout.setBackgroundResource(R.drawable.collapse_gradient_background)
            binding!!.collapseToolbar.setBackgroundResource(R.drawable.collapse_gradient_background)
        }

        // Header colors differ from the expanded ones, which use the homeCollapse color resources.
        if (resources.getBoolean(R.bool.collapseUiCustomization)) {
            val toolbar =
                binding!!.hToolbar
            toolbar.deliveryTimeLabel.setTextColor(resources.getColor(R.color.homeHeaderLabelColor))
            toolbar.walletLabel.setTextColor(
                resources.getColor(R.color.homeHeaderLabelColor)
            )
            toolbar.storeLabel.setTextColor(resources.getColor(R.color.homeHeaderLabelColor))
            toolbar.title.setTextColor(resources.getColor(R.color.homeHeaderLabelColor))
            toolbar.deliveryTimeText.setTextColor(resources.getColor(R.color.homeHeaderTextColor))
            toolbar.walletValue.setTextColor(resources.getColor(R.color.homeHeaderTextColor))
            toolbar.storeName.setTextColor(resources.getColor(R.color.homeHeaderTextColor))
            toolbar.changeLocationText.setTextColor(resources.getColor(R.color.homeHeaderTextColor))
            toolbar.changeLocationText.setTextColor(resources.getColor(R.color.homeHeaderTextColor))
        }

        // Re-checks the radio button that matches model.isDelivery. If this changes the checked
        // button, the group listener set in onViewCreated fires and runs resetPickupMode.
        if (resources.getBoolean(R.bool.useToolbarOrderProcessLayout)) {
            if (model.isDelivery) {
                binding!!.hToolbar.delivery.isChecked = true
            } else {
                binding!!.hToolbar.pickup.isChecked = true
            }
        }
    }

    /**
     * Two places can show the message. The toolbar shows it only when the flag is on, the header
     * does not collapse and the message is non-empty. The collapse header shows it only when
     * isCollapsed is true, either as styled HTML or as a greeting built below.
     */
    fun updateWelcomeMessage() {
        if (resources.getBoolean(R.bool.showWelcomeMessage) && !isCollapsed) {
            binding!!.hToolbar.welcomeText.visibility = View.VISIBLE
            val welcomeMessage: TextView =
                binding!!.hToolbar.welcomeText
            if (model.welcomeMessage != null && !model.welcomeMessage.isNullOrEmpty()) {
                welcomeMessage.text = model.welcomeMessage
            } else {
                welcomeMessage.visibility = View.GONE
            }
        } else {
            binding!!.hToolbar.welcomeText.visibility = View.GONE
        }
        if (isCollapsed) {
            binding!!.hCollase.collapseWelcome.visibility = View.VISIBLE
            if (resources.getBoolean(R.bool.showWelcomeStyledMessage)) {
                binding!!.hCollase.collapseWelcome.text =
                    Utilities.fromHtml(model.welcomeMessageHtml)
                        .trim()
            } else {
                var greeting = ""
                // Splitting with limit 2 makes the first word bold and keeps the rest intact. For
                // example, "Hello there friend" gives ["Hello", "there friend"] and then
                // "<b>Hello</b> there friend" followed by the emoji string. A null message gives
                // an empty loop, so only the emoji string remains.
                for (index in (model.welcomeMessage?.split(" ", limit = 2)
                    ?: ArrayList()).indices) {
                    val part: String = (model.welcomeMessage?.split(" ", limit = 2)
                        ?: ArrayList())[index]
                    var formattedPart = ""
                    if (index == 0) {
                        formattedPart += "<b>$part</b>"
                    } else {
                        formattedPart += " $part"
                    }
                    greeting = greeting + formattedPart
                }
                greeting = greeting + getString(R.string.welcomeMessageEmoji)
                if (greeting != "") {
                    binding!!.hCollase.collapseWelcome.text =
                        Utilities.fromHtml(greeting)
                } else {
                    binding!!.hCollase.collapseWelcome.text = model.welcomeMessage
                }
            }
        } else {
            binding!!.hCollase.collapseWelcome.visibility = View.GONE
        }
    }

    /**
     * An empty cart runs onConfirm at once, without a dialog. Otherwise a dialog is shown only
     * while the fragment is added, not detached, and its activity is not finishing; when that
     * fails, neither callback runs. Confirming clears the cart with true before onConfirm runs. A
     * null onCancel attaches no cancel handler.
     */
    fun confirmClearCart(onConfirm: () -> Unit, onCancel: (() -> Unit)?) {
        if (model.cart.isEmpty()) {
            onConfirm()
            return
        }

        if (isAdded && !isDetached && !requireActivity().isFinishing) {
            val dialog = NokAlertDialog(requireActivity(), 2)
            dialog.setTitle(getString(R.string.title_clear_cart))
            dialog.setMessage(getString(R.string.store_change_clear_basket))
            dialog.setConfirmText(getString(R.string.yes_clear_cart))
            dialog.setCancelVisible(true)
            dialog.setCancelText(getString(R.string.dont_clear_cart))
            dialog.onConfirmClick {
                model.clearCart(true)
                onConfirm()
            }

            if (onCancel != null) {
                dialog.onCancelClick {
                    onCancel()
                }
            }

            dialog.show()
        }
    }

    /**
     * A null address, or the very object already selected (checked by identity), changes nothing;
     * an equal but different object still goes through. The address code is saved under
     * CURRENT_ADDRESS, which resolveLocation can restore later. Services are then invalidated and
     * reloaded for the new address.
     */
    fun selectAddress(newAddress: AddressObject?) {
        if (newAddress == null) return

        if (model.currentAddress === newAddress) {
            return
        }
        model.currentAddress = newAddress
        updateChangeLocationText(newAddress.getItemLabel())
        AppPreferences.put(PreferencesEnums.CURRENT_ADDRESS.key, newAddress.code
        )
        model.servicesInitialized = false
        loadHomePage(true)
    }


    /**
     * Both time views are hidden first, so each path below only needs to show what applies. The
     * ETA section is reached only for a logged-in user with a valid address in single-store mode
     * with services loaded.
     */
    fun updateDeliveryTime() {
        if (isFragmentUnavailable()) {
            return
        }
        binding!!.hToolbar.deliveryTimeSpinner.visibility = View.GONE
        binding!!.hToolbar.deliveryTimeLayout.visibility = View.GONE

        val service = model.singleStoreService

        if (resources.getBoolean(R.bool.showDeliveryText)) {
            if (model.servicesMap.isEmpty()) {
                binding!!.hToolbar.title.text = resources.getString(R.string.delivery)
            } else {
                // With services loaded, the title shows the store's opening hours; this
                // dereferences singleStoreService with !!.
                binding!!.hToolbar.title.text = service!!.getOpensHour(requireActivity())
            }
        }

        if (!Utilities.isLoggedIn() || !model.isValidAddress
            || !model.singleStore || model.servicesMap.isEmpty()
        ) {
            return
        }

        // The label defaults to "delivery within" and is switched to "closed" only on the closed
        // branch.
        binding!!.hToolbar.deliveryTimeLabel.setText(R.string.delivery_within)
        if (resources.getBoolean(R.bool.showEta)) {
            var eta: String? = null
            if (service != null) {
                // A closed store shows its ETA only when showEtaClosed is on. The text is
                // "currently closed" when merchants are closed, and the next opening time
                // otherwise.
                if (service.isClosed1) {
                    if (resources.getBoolean(R.bool.showEtaClosed)) {
                        binding!!.hToolbar.deliveryTimeLayout.visibility = View.VISIBLE
                        eta = if (ServicesModel.instance().closeMerchants) {
                            getString(R.string.currently_closed)
                        } else {
                            service.getOpeningTime(requireActivity())
                        }

                        binding!!.hToolbar.deliveryTimeLabel.setText(R.string.closed)
                    } else {
                        binding!!.hToolbar.deliveryTimeLayout.visibility = View.GONE
                    }
                } else if (service.showEta || model.calculatePromiseTime) {
                    binding!!.hToolbar.deliveryTimeLayout.visibility = View.VISIBLE
                    // A positive promise time wins over the store's own ETA text. For example, 25
                    // shows as "25" followed by the minute string.
                    if (model.promiseTime > 0) {
                        eta = model.promiseTime.toString() + " " + resources.getString(R.string.minute)
                    } else {
                        eta = service.getEtaText(requireActivity())
                    }
                }
            }
            // No ETA picked on any branch hides the layout again.
            if (eta != null) {
                binding!!.hToolbar.deliveryTimeText.text = eta
            } else {
                binding!!.hToolbar.deliveryTimeLayout.visibility = View.GONE
            }
            // This runs last, so it forces the layout visible with the store's default ETA text
            // even when no ETA was found above.
            if (resources.getBoolean(R.bool.showChooseDeliveryDate)) {
                binding!!.hToolbar.deliveryTimeLayout.visibility = View.VISIBLE
                binding!!.hToolbar.deliveryTimeText.text = service?.defaultEtaText
            }
        } else {
            binding!!.hToolbar.deliveryTimeLayout.visibility = View.GONE
        }
    }

    /**
     * With showAddressString on, the address type picks the label. HOME and WORK show fixed
     * strings and ignore the given text. OTHER keeps the part before the first comma, so "Tower 3,
     * Main Road" shows "Tower 3". With no address or no type, the full text is used. The text is
     * also kept in model.changeLocationText.
     */
    fun updateChangeLocationText(location: String) {
        if (resources.getBoolean(R.bool.showAddressString)) {
            when (model.currentAddress?.addressType) {
                Address.AddressType.HOME -> {
                    model.changeLocationText = resources.getString(R.string.home)
                    binding!!.hToolbar.changeLocationText.text =
                        resources.getString(R.string.home)
                    return
                }
                Address.AddressType.WORK -> {
                    model.changeLocationText = resources.getString(R.string.work)
                    binding!!.hToolbar.changeLocationText.text =
                        resources.getString(R.string.work)
                    return
                }
                Address.AddressType.OTHER -> {
                    model.changeLocationText = location.split(",")[0]
                    binding!!.hToolbar.changeLocationText.text =
                        location.split(",")[0]
                    return
                }
                else -> {
                }
            }
        }

        model.changeLocationText = location
        binding!!.hToolbar.changeLocationText.text = model.changeLocationText
    }

    /**
     * Pickup mode with a store list hides the change-store row and shows the active store's name
     * in the pickup row, when it has a label. Otherwise the change-store row is shown only when
     * there are nearby stores, showNearbyStore is on and showEta is off. A click on it goes to
     * HomeClickListener with 0.
     */
    fun updateChangeStore() {
        if (model.enablePickupStoresList && !model.isDelivery) {
            binding!!.hToolbar.changeStoreLayout.visibility = View.GONE
            if (model.activeService?.label != null) {
                binding!!.hToolbar.pickupStoreName.text = model.activeService!!.label
            }
        } else if (model.nearByStores.isEmpty() || !resources.getBoolean(R.bool.showNearbyStore) || resources.getBoolean(
                R.bool.showEta
            )
        ) {
            binding!!.hToolbar.changeStoreLayout.visibility = View.GONE
        } else {
            binding!!.hToolbar.changeStoreLayout.visibility = View.VISIBLE
            binding!!.hToolbar.storeName.text = model.activeService?.label
            binding!!.hToolbar.changeStoreLayout.setOnClickListener(HomeClickListener(this, 0))
        }
    }

    /**
     * Picking the store that is already active does nothing. With an empty cart, the label changes
     * at once and services are fetched for that store, provided its identifier is not null. With
     * items in the cart, the user is asked to clear it first, and no cancel action is given.
     */
    fun onStoreSelected(storeItem: IListItem) {
        if (storeItem.getIdentifier() != model.activeService?.id) {
            if (model.isCartEmpty) {
                binding!!.hToolbar.storeName.text = storeItem.getItemLabel()
                if (storeItem.getIdentifier() != null) {
                    fetchServices(storeItem.getIdentifier())
                }
            } else {
                confirmClearCart(ShowStoreDialogResultAction(this, storeItem), null)
            }
        }
    }

    /**
     * Posts the current recent orders into a new LiveData and observes it with the view's
     * lifecycle. showActiveOrders therefore runs on the main thread once the value is delivered,
     * and only while the view is started. The view check keeps viewLifecycleOwner from being read
     * when no view exists.
     */
    fun updateActiveOrder() {
        if (resources.getBoolean(R.bool.showActiveOrderOnHome) && Utilities.isLoggedIn()) {
            if (view != null) {
                val data = MutableLiveData<Any?>()
                data.postValue(sharedDataViewModel.recentOrdersState.value.recentOrders)
                data.observe(viewLifecycleOwner) { showActiveOrders(it as List<RecentOrdersDto>?) }
            }
        } else {
            binding!!.activeOrderLayout.visibility = View.GONE
        }
    }

    /**
     * A null list leaves activeOrders null. Otherwise only active orders are kept, and the first one's
     * ETA is shown when it is due within a day. An unverified user hides the layout even if it was
     * shown; a click opens the first active order.
     */
    private fun showActiveOrders(list: List<RecentOrdersDto>?) {
        activeOrders = list?.filterTo(ArrayList()) { it.isActive }
        val first = activeOrders?.firstOrNull()
        // A due time of 1440 minutes still shows, while 1441 hides the banner.
        if (first != null && resources.getBoolean(R.bool.showScheduledOrderEtaMintuesOnHome) && first.etaMin <= 1440) {
            binding!!.activeOrderEta.text = Utilities.formatEtaMinutes(first.etaMin)
            binding!!.activeOrderLayout.visibility = View.VISIBLE
        } else {
            binding!!.activeOrderLayout.visibility = View.GONE
        }
        if (model.verifiedUser?.verified == false) {
            binding!!.activeOrderLayout.visibility = View.GONE
        }
        binding!!.activeOrderLayout.setOnClickListener {
            activeOrders?.firstOrNull()?.let { ViewRouter.instance.openOrderDetails(mainActivity, it.orderUid) }
        }
    }

    /** Sticky: the filters are applied while home is stopped, and home takes them when it starts again. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun filterStoresEvent(event: EventManager.FilterStoresEvent) {
        // Sticky events are delivered again on every register, so removing it at once keeps one
        // filter from being re-applied on each onStart.
        EventBus.getDefault().removeStickyEvent(event)
        val totalSelectedCount = model.cuisines.count { it.isSelected }
        this.filteredCuisines.clear()
        // The filter is applied only when the event asks for it and at least one cuisine is
        // selected. Otherwise the cuisine row is hidden and the full home list is put back.
        if (event.applyFilter!! && totalSelectedCount > 0) {
            this.filteredCuisines.addAll(model.cuisines.filter { it.isSelected }.toMutableList())
            updateFilteredStoreSection(event.showFiltersList)
        } else {
            cuisineAdapter?.notifyDataSetChanged()
            binding!!.container.recyclerViewCuisines.visibility = View.GONE
            homePageAdapter.displayItems.clear()
            homePageAdapter.displayItems.addAll(model.homePage.items)
            homePageAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Shows the stores whose tags match any filtered cuisine as one synthetic vertical STORES
     * category at the end of the display list. It changes only the adapter's displayItems and
     * leaves model.homePage.items as it is, so the reset branch can restore the full list.
     */
    private fun updateFilteredStoreSection(showFiltersList: Boolean) {
        // The cuisine row is rebuilt when the event asks to show it, or when it is already
        // visible; otherwise it is hidden.
        if (showFiltersList || binding!!.container.recyclerViewCuisines.visibility == View.VISIBLE) {
            cuisineAdapter =
                CuisineAdapter(mainActivity, filteredCuisines, 2)
            binding!!.container.recyclerViewCuisines.layoutManager = LinearLayoutManager(
                requireActivity(), LinearLayoutManager.HORIZONTAL, false
            )
            binding!!.container.recyclerViewCuisines.adapter = cuisineAdapter

            if (filteredCuisines.size > 0) {
                binding!!.container.recyclerViewCuisines.visibility = View.VISIBLE
            } else {
                binding!!.container.recyclerViewCuisines.visibility = View.GONE
            }
        } else {
            binding!!.container.recyclerViewCuisines.visibility = View.GONE
        }

        val items: MutableList<HomePageItemBean> = ArrayList()
        for (item in model.homePage.items) {
            if (item is HomePageCategoryBean) {
                val category: HomePageCategoryBean =
                    item
                if (category.type == SearchPageCategoryBean.Type.STORES) {
                    for (bean in category.items) {
                        if (bean.service != null) {
                            val service: ServiceObject? = bean.service
                            if (filteredCuisines.any { service?.tagsContain(it.cuisineName)!! }) {
                                var add = true
                                // Keeps the first occurrence of each item ID, compared
                                // case-sensitively. For example, a store listed with ID "s1" in
                                // two STORES categories is added once.
                                for (existing in items) {
                                    if (existing.itemId.equals(
                                            bean.itemId,
                                            ignoreCase = false
                                        )
                                    ) {
                                        add = false
                                        break
                                    }
                                }

                                if (add) {
                                    items.add(bean)
                                }
                            }
                        }
                    }
                }
            }
        }

        val filteredCategory = HomePageCategoryBean()
        filteredCategory.sortOrder = -100
        filteredCategory.label = resources.getString(R.string.filtered_stores)
        filteredCategory.type = SearchPageCategoryBean.Type.STORES
        filteredCategory.items.addAll(items)
        filteredCategory.layout = SearchPageCategoryBean.Layout.VERTICAL

        homePageAdapter.displayItems.clear()
        // Tag categories stay above the filtered stores only when tags exist and the filter list
        // is not shown. Tag selection is first copied from the cuisines by matching names.
        if (!model.tagsMap.isEmpty() && !showFiltersList) {
            for (cuisine in model.cuisines) {
                for (tag in model.tagsMap.values) {
                    if (cuisine.cuisineName == tag.name) {
                        tag.isSelected = cuisine.isSelected
                    }
                }
            }
            for (item in model.homePage.items) {
                if (item is HomePageCategoryBean && item.type == SearchPageCategoryBean.Type.TAGS) {
                    homePageAdapter.displayItems.add(item)
                }
            }
        }
        homePageAdapter.displayItems.add(filteredCategory)
        homePageAdapter.notifyDataSetChanged()
    }


    /**
     * Inflates the data-binding layout without attaching it to the container, as a fragment's view
     * must not be attached here.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.home_fragment, container, false
        )
        return binding!!.root
    }

    /**
     * Runs on every return to the screen. It drops cached addresses, re-resolves the location when
     * the current address was deleted, and refreshes the texts that depend on services. It reloads
     * services only when the RELOAD_SERVICES preference asks for it, and otherwise just hides the
     * loader.
     */
    override fun onResume() {
        super.onResume()
        Utilities.cachedAddresses?.clear()
        if (model.setDeleteCurrentAddress) {
            resolveLocation()
            model.setDeleteCurrentAddress = false
        }

        if (model.servicesLoaded() || !model.servicesMap.isEmpty()) {
            updateWelcomeMessage()
            updateChangeStore()
        }

        updateDeliveryTime()
        // The flag is cleared before loading, so the next resume does not reload again.
        if (mainActivity.getBooleanPreference(PreferencesEnums.RELOAD_SERVICES.key)) {
            mainActivity.savePreference(PreferencesEnums.RELOAD_SERVICES.key, false)
            loadHomePage(true)
        } else {
            Utilities.hideLoader()
        }

        updateActiveOrder()

        MoEInAppHelper.getInstance().showInApp(requireContext())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        retainInstance = true
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sets up, in order: the nav controller, the header mode, the location client, the restored
     * delivery mode, chat, both lists, the location start-up, search, wallet, header styling, the
     * delivery and pickup radio, and the notification permission. The later UI methods depend on
     * these.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isFragmentUnavailable()) {
            return
        }

        navController = findNavController()

        isCollapsed =
            resources.getDimension(R.dimen.headerCollapseHeight) > 0
        model.currentHomePage = null

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // The saved mode is read only when the pickup store list is enabled; otherwise
        // model.isDelivery is left as it is.
        if (model.enablePickupStoresList) {
            model.isDelivery = ServicesModel.instance().appContext.getSharedPreferences(
                "dravirel_preferences",
                Context.MODE_PRIVATE
            ).getBoolean("isDelivery", true)
        }

        binding!!.hToolbar.changeLocationLayout.setOnClickListener(object :
            ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                onLocationClicked()
            }
        })

        // verifiedUser?.verified != false treats a null user or a null flag as verified, so only
        // an explicit false hides chat. The branches are tried in order (Freshchat, then Dranebex,
        // then WhatsApp) and the first match wins.
        if (Utilities.isLoggedIn() &&
            resources.getBoolean(R.bool.showHomeChatIcon) &&
            model.verifiedUser?.verified != false
        ) {
            if (model.freshChatInitialized) {
                binding!!.chatButton.visibility = View.VISIBLE
                binding!!.chatButton.setOnClickListener { Freshchat.showConversations(mainActivity) }
            } else if (model.isDranebexChatInitialized && resources.getBoolean(R.bool.isDranebexChatEnabled)) {
                binding!!.chatButton.visibility = View.VISIBLE
                binding!!.chatButton.setOnClickListener(DranebexClickListener)
            } else if (resources.getBoolean(R.bool.hasWhatsApp)) {
                binding!!.chatButton.setImageResource(R.drawable.whatsapp)
                binding!!.chatButton.setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + model.supportPhoneNumber)))
                }
            } else {
                binding!!.chatButton.visibility = View.GONE
            }
        } else {
            binding!!.chatButton.visibility = View.GONE
        }

        // Both lists keep up to 100 off-screen item views cached and declare a fixed size.
        homePageAdapter = HomePageAdapter(requireActivity(), this, ArrayList())
        binding!!.container.recyclerView.setHasFixedSize(true)
        binding!!.container.recyclerView.setItemViewCacheSize(100)
        binding!!.container.recyclerView.adapter = homePageAdapter
        val linearLayoutManager: LinearLayoutManager = MLinearLayoutManger(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding!!.container.recyclerView.layoutManager = linearLayoutManager

        homePageAdapter.setItems(model.homePage.items as ArrayList<IListItem>)

        searchAdapter = HomePageAdapter(requireActivity(), this, ArrayList())
        binding!!.container.recyclerViewSearch.setHasFixedSize(true)
        binding!!.container.recyclerViewSearch.setItemViewCacheSize(100)
        binding!!.container.recyclerViewSearch.adapter = searchAdapter
        val linearLayoutManager2: LinearLayoutManager = MLinearLayoutManger(activity)
        linearLayoutManager2.orientation = LinearLayoutManager.VERTICAL
        binding!!.container.recyclerViewSearch.layoutManager = linearLayoutManager2

        searchAdapter?.setItems(model.homePage.items as ArrayList<IListItem>)
        searchAdapter?.notifyDataSetChanged()

        binding!!.hToolbar.changeLocationLayout.setOnClickListener(object :
            ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                onLocationClicked()
            }
        })
        if (model.currentAddress != null) {
            updateChangeLocationText(model.currentAddress!!.getItemLabel())
        }

        EventManager.instance.updateNavBar(true)

        if (resources.getString(R.string.current_location).equals(
                model.changeLocationText, ignoreCase = true
            )
            && model.currentAddress != null
        ) {
            selectAddress(model.currentAddress)
        }


        // Without permission, or when this permission was requested before, a request with code
        // 111 is made if it is still needed; onStateChanged then calls checkLocationPermission.
        // Every other case goes straight to checkLocationPermission.
        val permissionTitle = ServicesModel.instance().appContext.getSharedPreferences(
            "dravirel_preferences",
            Context.MODE_PRIVATE
        ).getString("permission", "") ?: ""
        val permission =
            PermissionUtils.hasLocationPermission(requireContext())
        if (!permission || Utilities.isPermissionRequestedBefore(permissionTitle)) {
            if (PermissionUtils.needsPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION, requireContext()
                )
            ) {
                // The loader is hidden first so the permission dialog is not covered.
                Utilities.hideLoader()
                permissionHelper.requestPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION, 111
                )
            } else {
                checkLocationPermission()
            }
        } else {
            checkLocationPermission()
        }

        // Opens the filters screen; the choices there come back through the sticky filter event.
        binding!!.hToolbar.imageViewFilters.setOnClickListener {
            navController!!.navigate(R.id.action_homeFragment_to_filtersFragment)
        }

        try {
            if (binding!!.hToolbar.searchField.visibility == View.VISIBLE) {
                binding!!.hToolbar.searchField.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Any change shows the search list in place of the main list. A non-empty
                    // query filters the search adapter and reports the search to analytics.
                    // Clearing the text hides the cancel button and brings the main list back.
                    // Exceptions inside are ignored.
                    override fun afterTextChanged(editable: Editable?) {
                        if (editable != null) {
                            binding!!.container.recyclerViewSearch.visibility = View.VISIBLE
                            binding!!.container.recyclerView.visibility = View.GONE
                            try {
                                if (editable.isNotEmpty()) {
                                    searchAdapter?.filter?.filter(editable.toString())
                                    binding!!.hToolbar.cancelButton.visibility = View.VISIBLE
                                    Segment.productsSearched(editable.toString())
                                } else {
                                    binding!!.hToolbar.cancelButton.visibility = View.GONE
                                    searchAdapter?.notifyDataSetChanged()
                                    binding!!.container.recyclerViewSearch.visibility = View.GONE
                                    binding!!.container.recyclerView.visibility = View.VISIBLE
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                })
            }
        } catch (ignored: Exception) {
        }
        try {
            // Clearing the field leads to the empty-text branch above, which restores the main
            // list.
            binding!!.hToolbar.cancelButton.setOnClickListener { binding!!.hToolbar.searchField.setText("") }
        } catch (ignored: Exception) {
        }

        // Shown only for logged-in users when enabled. The text always formats
        // model.amountInWallet, and totalAmount changes only trigger a re-read of that value. A
        // click goes to HomeClickListener with 1.
        if (resources.getBoolean(R.bool.showWalletInHome) && Utilities.isLoggedIn()) {
            binding!!.hToolbar.walletLayout.visibility = View.VISIBLE
            binding!!.hToolbar.walletValue.text = Utilities.formatPrice(
                context,
                model.amountInWallet,
                model.tenantCurrency,
                model.tenantCurrencyHideDecimals
            )

            walletViewModel.totalAmount.observe(viewLifecycleOwner) {
                binding!!.hToolbar.walletValue.text = Utilities.formatPrice(
                    context, model.amountInWallet, model.tenantCurrency, model.tenantCurrencyHideDecimals
                )
            }
            binding!!.hToolbar.walletLayout.setOnClickListener(
                HomeClickListener(
                    this, 1
                )
            )
        }

        if (resources.getBoolean(R.bool.showHomeLogo)) {
            binding!!.hToolbar.logo.visibility = View.VISIBLE
        }
        if (resources.getBoolean(R.bool.showHomeCollapseLogo)) {
            binding!!.hCollase.collapseLogo.visibility = View.VISIBLE
        }
        if (resources.getBoolean(R.bool.showHomeBackgroundLayout)) {
            binding!!.container.homeBackgroundLayout.visibility = View.VISIBLE
        }

        // A collapsing header switches styles as it scrolls. EXPANDED applies a rounded toolbar
        // with the collapse margins, paddings and colors, COLLAPSED restores the collapsed style,
        // and any other state changes nothing.
        if (isCollapsed) {
            binding!!.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(
                    state: State
                ) {
                    if (state == State.EXPANDED) {
                        val params = binding!!.hToolbar.toolbar
                            .layoutParams as ConstraintLayout.LayoutParams
                        val margin = resources.getDimension(R.dimen.collapseMarginHorizontal).toInt()
                        val padding = resources.getDimension(R.dimen.collapseMarginVertical).toInt()
                        binding!!.hToolbar.toolbar.setPadding(
                            resources.getInteger(R.integer.c_expanded_start),
                            resources.getInteger(R.integer.c_expanded_top),
                            resources.getInteger(R.integer.c_expanded_end),
                            resources.getInteger(R.integer.c_expanded_bottom)
                        )
                        params.topMargin = padding
                        params.leftMargin = margin
                        params.rightMargin = margin
                        params.bottomMargin = padding
                        binding!!.hToolbar.toolbar.layoutParams = params
                        binding!!.hToolbar.toolbar.background = ContextCompat.getDrawable(
                            requireContext(), R.drawable.bg_home_rounder_toolbar
                        )
                        if (!resources.getBoolean(R.bool.showCollapseBackground)) {
                            binding!!.appBarLayout.setBackgroundResource(R.drawable.collapse_gradient_background)
                            binding!!.collapseToolbar.setBackgroundResource(R.drawable.collapse_gradient_background)
                        }
                        if (resources.getBoolean(R.bool.collapseUiCustomization)) {
                            val toolbar =
                                binding!!.hToolbar
                            toolbar.deliveryTimeLabel.setTextColor(resources.getColor(R.color.homeCollapseLabelColor))
                            toolbar.walletLabel.setTextColor(
                                resources.getColor(R.color.homeCollapseLabelColor)
                            )
                            toolbar.storeLabel.setTextColor(resources.getColor(R.color.homeCollapseLabelColor))
                            toolbar.title.setTextColor(resources.getColor(R.color.homeCollapseLabelColor))
                            toolbar.deliveryTimeText.setTextColor(resources.getColor(R.color.homeCollapseTextColor))
                            toolbar.walletValue.setTextColor(resources.getColor(R.color.homeCollapseTextColor))
                            toolbar.storeName.setTextColor(resources.getColor(R.color.homeCollapseTextColor))
                            toolbar.changeLocationText.setTextColor(resources.getColor(R.color.homeCollapseTextColor))
                        }
                    } else if (state == State.COLLAPSED) {
                        resetToolbarStyle()
                    }
                }
            })
        } else {
            // Without a collapsing header, the collapsed style is applied once and the collapse
            // welcome stays hidden.
            resetToolbarStyle()
            binding!!.appBarLayout.background = ContextCompat.getDrawable(
                requireActivity(), R.drawable.home_page_header_bg
            )
            binding!!.hCollase.collapseWelcome.visibility = View.GONE
        }
        // The initial radio state is set before the listener is attached, so it does not trigger
        // resetPickupMode; starting in pickup mode calls it explicitly instead.
        if (model.enablePickupStoresList) {
            binding!!.hCollase.orderProcess.visibility = View.VISIBLE
            if (model.isDelivery) {
                if (resources.getBoolean(R.bool.useToolbarOrderProcessLayout)) {
                    binding!!.hToolbar.delivery.isChecked = true
                } else {
                    binding!!.hCollase.delivery.isChecked = true
                }
            } else {
                if (resources.getBoolean(R.bool.useToolbarOrderProcessLayout)) {
                    binding!!.hToolbar.pickup.isChecked = true
                } else {
                    binding!!.hCollase.pickup.isChecked = true
                }
            }

            binding!!.hToolbar.storePickUpLayout.setOnClickListener { showDialog(this) }

            if (!model.isDelivery) {
                resetPickupMode()
            }
            // Only R.id.delivery means delivery; any other checked id, including -1 when the
            // selection is cleared, means pickup.
            val orderProcessListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
                model.isDelivery = checkedId == R.id.delivery
                resetPickupMode()
            }
            if (resources.getBoolean(R.bool.useToolbarOrderProcessLayout)) {
                binding!!.hToolbar.orderProcessRg.setOnCheckedChangeListener(orderProcessListener)
            } else {
                binding!!.hCollase.orderProcessRg.setOnCheckedChangeListener(orderProcessListener)
            }
        }

        if (Utilities.isLoggedIn()) {
            // onStateChanged reacts only to code 111, so this request's result triggers nothing
            // here.
            permissionHelper.requestPermission(Manifest.permission.POST_NOTIFICATIONS, 1001)
        }
    }

    /**
     * Rebuilds favorite stores in the model, then redraws every row of the main list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFavorites(event: EventManager.UpdateFavoritesEvent) {
        model.buildFavoriteStores()
        if (binding!!.container.recyclerView.adapter != null) {
            binding!!.container.recyclerView.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Only rows that are currently bound return a view holder, so only visible product rows get
     * the item update; other rows are skipped here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(event: EventManager.UpdateItemEvent) {
        for (i in 0..homePageAdapter.itemCount) {
            val viewHolder: RecyclerView.ViewHolder? = binding!!.container.recyclerView
                .findViewHolderForAdapterPosition(i)
            if (viewHolder is HomePageAdapter.ProductsViewHolder) {
                viewHolder.binding.productListView.updateItem(event)
            }
        }
    }

    /**
     * A chosen address invalidates services and is selected, which reloads the page. After that, a
     * permanent promo code is cleared.
     */
    fun showAddressPopup(titleRes: Int) {
        ViewRouter.instance.showAddressPopup(requireActivity(), titleRes, null, false) { address: AddressObject ->
            model.servicesInitialized = false
            selectAddress(address)
            if (model.promo != null && model.promo!!.isPermanent) {
                model.clearPromoCode()
            }
        }
    }

    /**
     * The granted flag is not used: checkLocationPermission reads the permission state itself.
     */
    override fun onStateChanged(granted: Boolean, requestCode: Int) {
        if (111 == requestCode) {
            checkLocationPermission()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun feedbackSubmitted(submitFeedback: EventManager.SubmitFeedback) {
        EventManager.instance.updateNavBar(true)
    }

    fun clearCallbacks() {
        callbacks.clear()
    }

    /**
     * The event's showLoader decides whether the reload shows a loader.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadServices(loadServices: EventManager.LoadServices) {
        loadHomePage(loadServices.showLoader)
    }

    /**
     * Follows the selectAddress rules, so a null address or the one already selected is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateAddress(updateAddress: EventManager.UpdateAddressEvent) {
        selectAddress(updateAddress.addressObject)
    }

    override fun getScreenName(): String {
        return "Home"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callbacks.clear()
    }

    companion object {
        const val defaultIndex: Int = 0

        /**
         * Shows the pickup store sheet under this class's name as its tag. A picked store's id
         * goes to fetchServices on the given fragment. It is opened from the pickup store row in
         * the toolbar.
         */
        fun showDialog(fragment: HomeFragment) {
            PickupStoreSheet { fragment.fetchServices(it) }
                .show(
                    fragment.requireActivity().supportFragmentManager,
                    HomeFragment::class.java.name
                )
        }
    }
}
