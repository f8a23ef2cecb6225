/*
 * Drives the home screen: it settles on a delivery address or device location, requests the market
 * for it, and then fills two HomePageAdapter lists plus the ETA, welcome, nearby-store and alert
 * views from the shared model. Location handling runs from checkLocationPermission to
 * resolveCurrentLocation to fetchServices to loadMarket. The loadMarket success callback ends by
 * redrawing through updateEtaText and refreshPromiseTime. The servicesLoading flag is set in
 * fetchServices and cleared by both loadMarket callbacks, so fetchServices cannot start a second
 * request while one is pending. EventBus handlers run on the main thread between onStart and
 * onStop, and they drive cuisine filtering, address changes, favorites and reloads.
 */
package com.dravirel.module.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravirel.module.analytics.Segment
import com.dravirel.module.api.Api
import com.dravirel.module.base.fragment.BaseFragment
import com.dravirel.module.base.fragment.FragmentTypes
import com.dravirel.module.databinding.HomeFragmentBinding
import com.dravirel.module.network.ApiError
import com.dravirel.module.network.ApiRequest
import com.dravirel.module.pojos.Address
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.Cuisine
import com.dravirel.module.pojos.RecentOrdersDto
import com.dravirel.module.pojos.services.AlertDisplayType
import com.dravirel.module.pojos.services.HomePageCategoryBean
import com.dravirel.module.pojos.services.HomePageItemBean
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.pojos.services.ServicesBean
import preferences.AppPreferences
import com.dravirel.module.ui.helpers.SingleClickListener
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.MarketTag
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.ui.view.adapter.home.CuisineAdapter
import com.dravirel.module.ui.view.adapter.home.HomePageAdapter
import com.dravirel.module.utils.MLinearLayoutManger
import com.dravirel.module.utils.ServicesCallback
import com.dravirel.module.utils.ServicesErrorListener
import com.dravirel.module.utils.ServicesLoader
import com.dravirel.module.utils.ServicesSuccessListener
import com.dravirel.module.utils.Utilities
import com.dravirel.module.viewmodel.SharedViewModel
import com.dravirel.module.views.dialogs.AlertPopup
import com.dravirel.module.views.dialogs.MessagePopup
import com.google.android.gms.tasks.TaskExecutors
import com.google.gson.JsonObject
import com.ixvadex.barista.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Calendar
import java.util.Objects

class HomeFragment : BaseFragment(FragmentTypes.HOME, true, 0, true) {
    override val label: String
        get() = "Home"
    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeFragmentBinding
    /**
     * True from fetchServices until a loadMarket callback runs; while it is set, fetchServices
     * returns at once, so overlapping reload requests collapse into one.
     */
    private  var servicesLoading = false
    private var lastText:String? = null
    private var cuisineAdapter: CuisineAdapter? = null
    /**
     * Scoped to the host activity through activityViewModels, so its wallet LiveData is the same
     * instance other fragments of that activity see.
     */
    private val viewModel by activityViewModels<SharedViewModel>()
    /**
     * Holds the selected cuisines shown in the horizontal strip; filterStoresEvent clears and
     * refills it, and showCuisineList hands this same list to CuisineAdapter.
     */
    private var cuisines = ArrayList<Cuisine>()
    private var recentOrders: List<RecentOrdersDto>? = null
    /**
     * Created in onViewCreated; getHomePageAdapter() and the event handlers that use it depend on
     * that having happened first.
     */
    private lateinit var homePageAdapter: HomePageAdapter
    /**
     * Second adapter over the same home page items, bound to storesRecycler.
     */
    private var storesAdapter: HomePageAdapter? = null

    // The chosen address type decides which label is shown in the location bar
    private fun updateLocationText(changeLocationText: String) {
        // With showAddressString off, or with no address or address type, the raw text is used as
        // given. Otherwise HOME and WORK show fixed strings and OTHER keeps the part before the
        // first comma. Model and view always receive the same value, and checkLocationPermission
        // later compares model.changeLocationText against the current_location string.
        if (resources.getBoolean(R.bool.showAddressString)) {
            val currentAddress = model.currentAddress
            if (currentAddress != null && currentAddress.addressType != null) {
                when (currentAddress.addressType) {
                    Address.AddressType.HOME -> {
                        model.changeLocationText = resources.getString(R.string.home)
                        binding.locationText.text = resources.getString(R.string.home)
                    }
                    Address.AddressType.WORK -> {
                        model.changeLocationText = resources.getString(R.string.work)
                        binding.locationText.text = resources.getString(R.string.work)
                    }
                    Address.AddressType.OTHER -> {
                        // Example: "12 Harbour Rd, Old Town" becomes "12 Harbour Rd"; text without
                        // a comma is kept whole.
                        model.changeLocationText = changeLocationText.split(",")[0]
                        binding.locationText.text = changeLocationText.split(",")[0]
                    }
                    else -> {
                        model.changeLocationText = changeLocationText
                        binding.locationText.text = changeLocationText
                    }
                }
                // Returning here means the fallback assignment below runs only when the address or
                // its type is null.
                return
            }
            model.changeLocationText = changeLocationText
            binding.locationText.text = changeLocationText
        } else {
            model.changeLocationText = changeLocationText
            binding.locationText.text = changeLocationText
        }
    }

    /**
     * Pushes a cart update on leaving and drops model.currentHomePage; onViewCreated also resets
     * it.
     */
    override fun onLeave() {
        super.onLeave()
        EventManager.instance.updateCart()
        model.currentHomePage = null
    }

    /**
     * A submitted-feedback event only asks EventManager to update the nav bar, with the same true
     * flag used at view creation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun feedbackSubmitted(submitFeedback: EventManager.SubmitFeedback) {
        EventManager.instance.updateNavBar(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false; the fragment framework attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false)
        return binding.root
    }

    /**
     * Applies or removes the cuisine filter. Both branches start from an emptied cuisines list.
     * applyFilter must be non-null, because the !! throws otherwise. Filtering also needs at least
     * one selected cuisine in model.cuisines; with none, the full home page is restored even when
     * applyFilter is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun filterStoresEvent(event: EventManager.FilterStoresEvent) {
        val selectedCuisines = model.cuisines.filter { it.isSelected }
        val selectedCount = selectedCuisines.size
        cuisines.clear()
        if (event.applyFilter!! && selectedCount > 0) {
            cuisines.addAll(model.cuisines.filter { it.isSelected })
            // If the filter list was not asked for and the strip is not already visible, the strip
            // stays hidden; otherwise showCuisineList rebuilds it.
            if (!event.showFiltersList && binding.cuisinesRecycler.visibility != View.VISIBLE) {
                binding.cuisinesRecycler.visibility = View.GONE
            } else {
                showCuisineList()
            }
            val showFiltersList = event.showFiltersList
            // Collects every store in any STORES category whose service has a tag matching a
            // selected cuisine, keeping one entry per itemId. Example: a store listed under two
            // categories, tagged Pizza and Sushi, with Sushi selected, is added once.
            val stores = ArrayList<HomePageItemBean>()
            model.homePage.items.forEach {
                if(it is HomePageCategoryBean && it.type.equals(HomePageCategoryBean.Type.STORES)){
                    val ss  = it.items
                    for (bean in ss) {
                          if (bean.service != null) {
                              val service = bean.service
                              // A single matching cuisine name is enough to admit the store.
                              if (cuisines.any { cuisine -> service?.tagsContain(cuisine.cuisineName)!! }) {
                                  var found = false
                                  // Linear scan for a duplicate itemId among the stores already
                                  // kept.
                                  for (bean1 in stores) {
                                      if (bean1.itemId == bean.itemId) {
                                          found = true
                                          break
                                      }
                                  }
                                  if(!found){
                                      stores.add(bean)
                                  }
                              }
                          }
                    }
                }

            }


            // The matches go into one vertical STORES category labelled filtered_stores, which
            // replaces the adapter's contents instead of joining the normal categories.
            val filteredBean = HomePageCategoryBean()
            filteredBean.sortOrder = -100
            filteredBean.label = resources.getString(R.string.filtered_stores)
            filteredBean.type = HomePageCategoryBean.Type.STORES
            filteredBean.items.addAll(stores)
            filteredBean.layout = HomePageCategoryBean.Layout.VERTICAL
            getHomePageAdapter().items.clear()
            val tagsMap: Map<String, MarketTag> = model.tagsMap
            // When tags exist and the filter list is not shown, each tag's selection is copied
            // from the cuisine with the same name. The home page's TAGS categories are then added
            // ahead of the filtered category.
            if (tagsMap.isNotEmpty() && !showFiltersList) {
                for (cuisine in model.cuisines) {
                    for (tag in model.tagsMap.values) {
                        if (cuisine.cuisineName == tag.name) {
                            tag.isSelected = cuisine.isSelected
                        }
                    }
                }
                for (itemBean in model.homePage.items) {
                    if (itemBean is HomePageCategoryBean) {
                        val categoryBean = itemBean
                        if (categoryBean.type == HomePageCategoryBean.Type.TAGS) {
                            getHomePageAdapter().items.add(itemBean)
                        }
                    }
                }
            }
            getHomePageAdapter().items.add(filteredBean)
            getHomePageAdapter().notifyDataSetChanged()
        } else {
            // Without an active filter the strip is hidden, and the adapter gets back every home
            // page item in its original order.
            cuisineAdapter?.notifyDataSetChanged()
            binding.cuisinesRecycler.visibility = View.GONE
            getHomePageAdapter().items.clear()
            getHomePageAdapter().items.addAll(model.homePage.items)
            getHomePageAdapter().notifyDataSetChanged()
        }
    }

    /**
     * Builds a fresh CuisineAdapter over the shared cuisines list on every call, replacing any
     * earlier one. The strip is shown only when that list is non-empty, and mainActivity() must be
     * non-null here.
     */
    private fun showCuisineList() {
        val mainActivity = mainActivity()!!
        cuisineAdapter = CuisineAdapter(mainActivity, cuisines, 2)
        binding.cuisinesRecycler.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.cuisinesRecycler.adapter = cuisineAdapter
        binding.cuisinesRecycler.visibility = if (cuisines.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Lets other screens ask for a reload with their own loader choice; a reload already in
     * progress absorbs the request through servicesLoading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadServices(event: EventManager.LoadServices) {
        fetchServices(event.showLoader)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only non-OK results are handled: the label is restored from the current address and the
        // permission and location check runs again. An OK result does nothing here.
        if (resultCode != Activity.RESULT_OK) {
            val currentAddress = model.currentAddress
            if (currentAddress != null) {
                updateLocationText(currentAddress.itemLabel)
            }
            checkLocationPermission()
        }
    }

    override fun onResume() {
        super.onResume()
        // Later steps call mainActivity()!!, so the method stops when there is no host activity.
        if (mainActivity() == null) {
            return
        }

        Utilities.addresses?.clear()
        // A pending address set elsewhere is applied with a market reload, then cleared so it is
        // handled only once.
        model.setAsCurrentAddress?.let {
            setCurrentAddress(it, true)
            model.setAsCurrentAddress = null
        }
        // After the current address was deleted, the location is resolved again and the flag is
        // reset.
        if (model.setDeleteCurrentAddress) {
            resolveCurrentLocation()
            model.setDeleteCurrentAddress = false
        }
        if(model.servicesLoaded())
            mainActivity()?.let {
                ServicesLoader(it, null).start()
            }
        updateEtaText()
        // The reloadServices preference is a one-shot flag: it is cleared before fetchServices
        // runs, so a later resume does not reload again. Without the flag, any loader still
        // showing is hidden.
        if (mainActivity()!!.getBooleanPreference("reloadServices")) {
            mainActivity()!!.setPreference("reloadServices", false)
            fetchServices(true)
        } else {
            Utilities.hideLoader()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means the @Subscribe handlers only run
        // while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops when isViewStale() reports true, before any listener or adapter is set up.
        if (isViewStale()){ return}
        model.currentHomePage = null
        binding.locationButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                onStartOrder()
            }
        })
        // The chat button is hidden for guests. For logged-in users it opens FreshChat when that
        // is initialized and showHomeFreshChatIcon allows it, otherwise WhatsApp when hasWhatsApp
        // is set, and otherwise it is hidden. The WhatsApp branch only sets the listener and
        // leaves visibility as the layout defines it.
        if (!Utilities.isLoggedIn()) {
            binding.chatButton.visibility = View.GONE
        } else {
            if (model.freshChatInitialized) {
                if (resources.getBoolean(R.bool.showHomeFreshChatIcon)) {
                    binding.chatButton.visibility = View.VISIBLE
                    binding.chatButton.setOnClickListener(FreshChatClickListener(this))
                } else {
                    binding.chatButton.visibility = View.GONE
                }
            } else if (resources.getBoolean(R.bool.hasWhatsApp)) {
                binding.chatButton.setOnClickListener(WhatsAppClickListener(this))
            } else {
                binding.chatButton.visibility = View.GONE
            }
        }

        // Each recycler gets its own HomePageAdapter, first backed by an empty list and then
        // pointed at model.homePage.items through setItems. The casts require those items to be an
        // ArrayList at run time.
        homePageAdapter =  HomePageAdapter (
            requireActivity(),
            this,
            ArrayList(),
            false,
            false
        )

        binding.homeRecycler.setHasFixedSize(true)
        // Keeps up to 100 off-screen holders per recycler, which avoids rebinding them when they
        // scroll back in.
        binding.homeRecycler.setItemViewCacheSize(100)
        binding.homeRecycler.adapter = homePageAdapter
        val layoutManager =  MLinearLayoutManger(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.homeRecycler.setLayoutManager(layoutManager)
        homePageAdapter.setItems(model.homePage.items as ArrayList<IListItem>)

        storesAdapter = HomePageAdapter (
            requireActivity(),
            this,
            ArrayList(),
            false,
            false
        )
        binding.storesRecycler.setHasFixedSize(true)
        binding.storesRecycler.setItemViewCacheSize(100)
        binding.storesRecycler.adapter = storesAdapter
        val layoutManager1 =  MLinearLayoutManger(activity)
        layoutManager1.orientation = LinearLayoutManager.VERTICAL
        binding.storesRecycler.setLayoutManager(layoutManager1)
        storesAdapter?.setItems(model.homePage.items as ArrayList<IListItem>)
        storesAdapter?.notifyDataSetChanged()


        binding.locationButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                onStartOrder()
            }
        })
        // Shows the saved address label right away, before any location lookup finishes.
        model.currentAddress?.let {
            updateLocationText(it.itemLabel)

        }

        EventManager.instance.updateNavBar(true)
        // Starts the chain of address prompt, permission request and location lookup that ends in
        // a market load.
        checkLocationPermission()
        binding.searchButton.setOnClickListener(SearchClickListener(this))
        // The active-order strip is wired only when showActiveOrderOnHome is set and the user is
        // logged in. Its observer is bound to viewLifecycleOwner, so it stops with the view.
        if (resources.getBoolean(R.bool.showActiveOrderOnHome) && Utilities.isLoggedIn()) {
                orderViewModel().activeOrder.observe(viewLifecycleOwner, ActiveOrderObserver(this))
                binding.activeOrderLayout.setOnClickListener(ActiveOrderClickListener(this))
        } else {
            binding.activeOrderLayout.visibility = View.GONE
        }
        try {
            if (binding.searchField.visibility == View.VISIBLE) {
                binding.searchField.addTextChangedListener(SearchTextWatcher(this))
            }
        } catch (ex: Exception) {
        }
        try {
            binding.searchIcon.setOnClickListener(SearchIconClickListener(this))
        } catch (ex: Exception) {
        }
        // The wallet row needs the showWalletInHome flag, a non-null amountInWallet and a
        // logged-in user. The first amount comes from the model, and later values come from the
        // shared view model's wallet LiveData.
        if (resources.getBoolean(R.bool.showWalletInHome) && model.amountInWallet != null) {
            if (Utilities.isLoggedIn()) {
                binding.walletLayout.visibility = View.VISIBLE
                binding.walletAmount.text = Utilities.formatPrice(
                    context,
                    model.amountInWallet,
                    model.tenantCurrency,
                    model.tenantCurrencyHideDecimals
                )
                viewModel.wallet.observe(viewLifecycleOwner, WalletObserver(this))
                binding.walletLayout.setOnClickListener(WalletClickListener(this))
            }
        }
        if (resources.getBoolean(R.bool.showHomeLogo)) {
            binding.logo.visibility = View.VISIBLE
        }
    }

    /**
     * Redraws the ETA at once. Then, for a logged-in user with a valid address and a single-store
     * service, it shows the progress indicator and asks the server for a promise time. The
     * callback ignores its Int and calls updateEtaText, which hides the progress again.
     */
    fun refreshPromiseTime() {
        updateEtaText()
        if (model.calculatePromiseTime) {
            if (Utilities.isLoggedIn()) {
                if (model.isValidAddress) {
                    if (model.singleStore && model.currentAddress != null) {
                        val service = model.singleStoreService
                        if (service != null) {
                            binding.etaProgress.visibility = View.VISIBLE
                            binding.etaLayout.visibility = View.GONE
                            val storeLat: Double = model.currentAddress.lat
                            val storeLon: Double = model.currentAddress.lon
                            Api.instance.calculatePromiseTime(
                                requireContext(),
                                service.id,
                                model.currentAddress.lat,
                                model.currentAddress.lon
                            ) { _: Int -> updateEtaText() }
                        }
                    } else {
                        updateEtaText()
                    }
                }
            }
        }
    }

    /**
     * Guests are sent to login; logged-in users get the delivery address picker.
     */
    fun onStartOrder() {
        if (Utilities.isLoggedIn()) {
            showAddressPopup(R.string.please_select_delivery)
        } else {
            EventManager.instance.login()
        }
    }

    /**
     * Rebuilds the favorite stores in the model and redraws homeRecycler only; storesRecycler is
     * not notified here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFavorites(event: EventManager.UpdateFavoritesEvent) {
        model.buildFavoriteStores()
        val adapter = binding.homeRecycler.adapter
        adapter?.notifyDataSetChanged()
    }

    /**
     * Requests the market for the model's valid location, for one store when storeId is given, and
     * mainActivity() must be non-null. Unlike fetchServices it does not set servicesLoading, yet
     * both callbacks clear it, so a direct call that completes also releases the fetchServices
     * guard.
     */
    fun loadMarket(storeId: String?) {
        val loader: ServicesLoader =
            ServicesLoader(mainActivity()!!, null)
        loader.callback = object : ServicesCallback<Boolean?> {
            // On failure only the loader and the busy flag are reset, and the screen keeps its
            // previous content.
            override fun onFailure(error: ApiError?) {
                Utilities.hideLoader()
                servicesLoading = false
            }

            override fun onSuccess(result: Boolean?) {
                // The response can arrive after the view is gone. In that case nothing is drawn,
                // but servicesLoading is still cleared.
                servicesLoading = false
                if (isViewStale()) {
                    return
                }
                // With inventory, a second ServicesLoader runs and StoreInventoryCallback takes
                // over filling the lists. Otherwise both adapters get the home page items now and
                // EventManager.consumeDifferedLink() is called.
                if (model.hasInventory()) {
                    val inventoryLoader = ServicesLoader(mainActivity()!!, null)
                    inventoryLoader.callback = StoreInventoryCallback(this@HomeFragment)
                    inventoryLoader.start()
                } else {
                    homePageAdapter.setItems(model.homePage.items as ArrayList<IListItem>)
                    storesAdapter?.setItems(model.homePage.items as ArrayList<IListItem>)
                    EventManager.instance.consumeDifferedLink()
                }
                // With a non-empty servicesMap, the search bar shows only when singleStore is off
                // and showSearchInMultiStore is on. With an empty map the cart is cleared through
                // clearCart(false) instead.
                if (model.servicesMap.isNotEmpty()) {
                    try {
                        if (!resources.getBoolean(R.bool.singleStore)
                            && resources.getBoolean(R.bool.showSearchInMultiStore)
                        ) {
                            binding.searchLayout.visibility = View.VISIBLE
                        } else {
                            binding.searchLayout.visibility = View.GONE
                        }
                    } catch (ex: Exception) {
                    }
                } else {
                    model.clearCart(false)
                }
                // The welcome view is made visible first, then hidden again when
                // model.welcomeMessage is null or empty.
                if (resources.getBoolean(R.bool.showWelcomeMessage)) {
                    binding.welcomeMessage.visibility = View.VISIBLE
                    val view = binding.welcomeMessage
                    val welcomeMessage = model.welcomeMessage
                    if (welcomeMessage.isNullOrEmpty()) {
                        view.visibility = View.GONE
                    } else {
                        view.text = model.welcomeMessage
                    }
                }
                // The nearby-store bar is only touched when nearByStores is non-null and showEta
                // is off. It appears with the active service's label when there is at least one
                // store and showNearbyStore is set.
                if (model.nearByStores != null && !resources.getBoolean(R.bool.showEta)) {
                    if (model.nearByStores.size > 0 && resources.getBoolean(R.bool.showNearbyStore)) {
                        binding.nearbyStoreLayout.visibility = View.VISIBLE
                        binding.storeName.text = model.activeService?.label
                        binding.nearbyStoreLayout.setOnClickListener(NearbyStoreClickListener(this@HomeFragment))
                    } else {
                        binding.nearbyStoreLayout.visibility = View.GONE
                    }
                }
                EventManager.instance.updateCart()
                updateEtaText()
                refreshPromiseTime()
                // An invalid address with saved locations opens the address picker; in-app
                // messages are shown only otherwise.
                if (!model.isValidAddress && model.locations.isNotEmpty()) {
                    viewRouter.showAddressPopup(
                        activity,
                        R.string.title_select_address,
                        null,
                        false,
                        true,
                        false
                    )
                } else {
                    mainActivity()?.let {
                        Segment.showInAppMessages(it)
                    }
                }
                // A HOME alert opens a MessagePopup. When the alert has a url, its message is
                // wrapped in an anchor to that url and LinkMovementMethod makes it tappable;
                // without a url the link row is hidden.
                val alerts = model.getAlerts(AlertDisplayType.HOME.key)
                if (alerts != null) {
                    val dialog = MessagePopup(requireActivity(), 4)
                    dialog.setTitle(alerts.title)
                    dialog.setMessage(alerts.description)
                    val message = alerts.message
                    val url = alerts.url
                    if (url != null) {
                        dialog.linkText.visibility = View.VISIBLE
                        dialog.url = url
                        dialog.linkText.text = Html.fromHtml("<a href='$url'>$message</a>")
                        dialog.linkText.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        dialog.linkText.visibility = View.GONE
                    }
                    dialog.setNegativeText(requireActivity().getString(R.string.dismiss))
                    dialog.show()
                }
            }
        }
        val servicesModel = loader.model
        servicesModel.servicesInitialized = false
        var lat: Double
        var lon: Double
        // Coordinates come from the model's validLocation; when that is null, both start at 0.0.
        if (servicesModel.validLocation != null) {
            lat = loader.model.validLocation.lat
            lon = loader.model.validLocation.lon
        } else {
            lat = 0.0
            lon = 0.0
        }
        // Fallback coordinates when no usable location is known
        if (lat == 0.0 || lon == 0.0) {
            // Either coordinate at exactly 0.0 replaces both. For example, (48.2, 0.0) is sent as
            // (34.0, 34.0).
            lat = 34.0
            lon = 34.0
        }
        // The body nests lat and lon under locality.coordinates and adds isLazy, locale,
        // appIdentifier and appName. isLazy is true in multi-store mode, and storeId is added only
        // when it is given.
        val coordinates = JsonObject()
        coordinates.addProperty("lat", lat)
        coordinates.addProperty("lon", lon)
        val locality = JsonObject()
        locality.add("coordinates", coordinates)
        val body = JsonObject()
        body.add("locality", locality)
        body.addProperty("isLazy", !ServicesModel.instance().singleStore)
        body.addProperty("locale", ServicesModel.instance().defaultLocale.language)
        body.addProperty("appIdentifier", ServicesModel.instance().appIdentifier)
        body.addProperty("appName", loader.model.appContext.resources.getString(R.string.application))
        if (storeId != null) {
            body.addProperty("storeId", storeId)
        }
        // Logged-in users use the services scope and guests use the public one. lastSyncDate is
        // stamped at request time in the model's locale.
        val scope = if (Utilities.isLoggedIn()) "services" else "public"
        val syncModel = loader.model
        syncModel.lastSyncDate = Calendar.getInstance(syncModel.locale).time
        val request = ApiRequest<ServicesBean>()
        request.setScope(scope)
        request.setPath("api/market/app/")
        request.setBody(body)
        // Both listeners are built around the loader that carries the callback set above.
        request.successListener = ServicesSuccessListener(loader)
        request.responseClass = ServicesBean::class.java
        request.errorListener = ServicesErrorListener(loader)
        request.timeout = 60
        request.retries = 2
        request.execute(1)
    }

    /**
     * Throws if called before onViewCreated, because homePageAdapter is lateinit.
     */
    fun getHomePageAdapter(): HomePageAdapter {
        return homePageAdapter
    }

    /**
     * Picks a location source in order: the model's current address, then the address id saved in
     * dravirel_preferences, then the device's last fix. Dead ends such as a missing permission or
     * GPS being off fall back to fetchServices(true).
     */
    fun resolveCurrentLocation() {
        // The saved id is read only when no address is set and services have not loaded;
        // findAddress's result then becomes the current address.
        if (model.currentAddress == null && !model.servicesLoaded()) {
            val sharedPreferences =
                ServicesModel.instance().appContext.getSharedPreferences("dravirel_preferences",
                    Context.MODE_PRIVATE)
            val currentAddressId = sharedPreferences.getString("currentAddress", "") ?: ""
            model.currentAddress = model.findAddress(currentAddressId)
        }
        val currentAddress = model.currentAddress
        if (currentAddress != null) {
            updateLocationText(currentAddress.itemLabel)
            // With an address but no market yet, a granted fine-location permission requests the
            // last fix, handled on the main thread by LocationSuccessListener and
            // LocationFailureListener. Without the permission the market loads straight away. If
            // services are already loaded, only the loader is hidden.
            if (!model.servicesLoaded()) {
                if (context != null) {
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        val lastLocation = mainActivity()?.mFusedLocationClient?.lastLocation
                        if (lastLocation != null) {
                            val locationSuccessListener = LocationSuccessListener(this)
                            lastLocation.addOnSuccessListener(
                                TaskExecutors.MAIN_THREAD,
                                locationSuccessListener
                            )
                            lastLocation.addOnFailureListener(
                                TaskExecutors.MAIN_THREAD,
                                LocationFailureListener(this)
                            )
                        }
                    } else {
                        fetchServices(true)
                    }
                }
            } else {
                Utilities.hideLoader()
            }
        } else {
            // No address yet: both the label and the loader read fetching_location until a fix
            // arrives or a fallback fetch runs.
            updateLocationText(getString(R.string.fetching_location))
            Utilities.showLoader(getString(R.string.fetching_location))
            val activity = activity
            val gpsDialogCallBack: () -> Unit =
                HideClickListener(this)
            val locationManager =
                activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            val gpsOn =
                if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    true
                } else {
                    if (activity != null) {
                        // Only one GPS prompt is kept: it lives in Utilities.gpsDialog and is
                        // shown again if hidden, instead of being created twice.
                        if (Utilities.gpsDialog != null) {
                            if (!Utilities.gpsDialog!!.isShowing()) Utilities.gpsDialog!!.show()
                        } else {
                            val notificationMessage =
                                activity.getString(R.string.turn_on_gps)
                            val gpsDialog = AlertPopup(activity)
                            gpsDialog.setTitle(R.string.location_services_title)
                            gpsDialog.setNegativeListener { gpsDialogCallBack() }
                            gpsDialog.setNegativeText(activity.getString(R.string.not_now))
                            gpsDialog.setMessage(notificationMessage)
                            // Marked non-cancelable. Not now runs HideClickListener, and go to
                            // settings opens the system location source settings.
                            gpsDialog.setCancelable(false)
                            gpsDialog.setPositiveText(activity.getString(R.string.go_to_settings))
                            gpsDialog.setPositiveListener {
                                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                            }
                            Utilities.gpsDialog = gpsDialog
                            gpsDialog.show()
                        }
                    }
                    false
                }
            // With GPS on but no fine-location permission, the market loads at once. Otherwise
            // LocationCallbackListener receives the last fix, and a failure or a missing task also
            // falls back to fetchServices(true). With GPS off, the same fallback follows the
            // prompt.
            if (gpsOn) {
                if (ContextCompat.checkSelfPermission(
                        mainActivity()!!, Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    Utilities.hideLoader()
                    fetchServices(true)
                    return
                }
                val lastLocation = mainActivity()?.mFusedLocationClient?.lastLocation
                if (lastLocation != null) {
                    val locationCallbackListener = LocationCallbackListener(this)
                    lastLocation.addOnSuccessListener(TaskExecutors.MAIN_THREAD, locationCallbackListener)
                    lastLocation.addOnFailureListener(TaskExecutors.MAIN_THREAD) {
                        Utilities.hideLoader()
                        fetchServices(true)
                    }
                } else {
                    Utilities.hideLoader()
                    fetchServices(true)
                }
            } else {
                Utilities.hideLoader()
                fetchServices(true)
            }
        }
    }

    /**
     * With reloadMarket set, the UI pops to the main screen first. The address is then applied
     * and, if it changed, the market is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateAddress(event: EventManager.UpdateAddressEvent) {
        if (event.reloadMarket) {
            EventManager.instance.popToMain()
        }
        setCurrentAddress(event.addressObject, event.reloadMarket)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(event: EventManager.UpdateItemEvent) {
        val itemCount: Int = getHomePageAdapter().getItemCount()
        if (itemCount >= 0) {
            var i = 0
            do {
                val i1 = i + 1
                val findViewHolderForAdapterPosition = binding.homeRecycler.findViewHolderForAdapterPosition(i)
                if (findViewHolderForAdapterPosition is HomePageAdapter.ItemHolder) {
                    Objects.requireNonNull(findViewHolderForAdapterPosition)
                }
                if (i == itemCount) {
                    break
                }
                i = i1
            } while (true)
        }
    }

    /**
     * The order matters: label check, then the one-time address creation prompt, then the
     * permission request, then location resolution.
     */
    private fun checkLocationPermission() {
        // If the label reads current_location in any letter case, setCurrentAddress redraws it
        // from the model's address. Because that is the address already held, no fetch follows.
        if (resources.getString(R.string.current_location)
                .equals(model.changeLocationText, ignoreCase = true)
        ) {
            model.currentAddress?.let {
                setCurrentAddress(it, true)
            }

        }
        // A logged-in user with no saved locations is prompted once per model, guarded by
        // addressCreationRequested, and the method stops there.
        if (Utilities.isLoggedIn() && model.locations.isEmpty()) {
            if (!model.addressCreationRequested) {
                model.addressCreationRequested = true
                val activity = activity

                viewRouter.showAddressPopup(
                    activity,
                    R.string.title_select_address,
                    null,
                    false,
                    true,
                    false
                )
                return
            }
        }
        // The permission is requested only when it is missing and the stored permission preference
        // is null or empty. If it is granted, the code goes on to resolve the location. If it is
        // denied and the preference is empty, it requests and returns. If it is denied and the
        // preference is set, there is no request: guests fall to fetchServices and logged-in users
        // to resolveCurrentLocation.
        val permission = mainActivity()?.getStringPreference("permission")
        val fineLocationDenied =
            ContextCompat.checkSelfPermission(
                mainActivity()!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_DENIED
        if (!fineLocationDenied || Utilities.isNullOrEmpty(permission)) {
            if (ContextCompat.checkSelfPermission(
                    mainActivity()!!, Manifest.permission.ACCESS_FINE_LOCATION
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                Utilities.hideLoader()
                ActivityCompat.requestPermissions(
                    mainActivity()!!,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    2
                )
                Utilities.hideLoader()

                return
            }
        }
        if (Utilities.isLoggedIn()) {
            resolveCurrentLocation()
        } else {
            if (fineLocationDenied) {
                fetchServices(true)
            } else {
                resolveCurrentLocation()
            }
        }
    }

    /**
     * Returns at once while a request is pending, so a second call shows no loader and sends
     * nothing. The flag is set before loadMarket, whose callbacks clear it.
     */
    fun fetchServices(showLoader: Boolean) {
        if (servicesLoading) return
        if (showLoader) {
            Utilities.showLoader()
        }
        servicesLoading = true
        loadMarket(null)
    }

    /**
     * After an address is chosen, a permanent promo is cleared and the promise time is recomputed
     * for the new address.
     */
    fun showAddressPopup(titleRes: Int) {
        ViewRouter.instance.showAddressPopup(
            requireContext(),
            titleRes,
            null,
            false,
            true
        ) {
            val promo: PromoResultBean? = model.promo
            if (promo != null && promo.isPermanent) {
                model.clearPromoCode()
            }
            refreshPromiseTime()
        }
    }

    /**
     * Null is ignored and the label always refreshes. The model, the persisted currentAddress code
     * and the optional reload change only when the address differs, by equals, from the current
     * one.
     */
    fun setCurrentAddress(currentAddress: AddressObject?, updateMarket: Boolean) {
        if (currentAddress != null) {
            updateLocationText(currentAddress.itemLabel)
            if (model.currentAddress != currentAddress) {
                model.currentAddress = currentAddress
                AppPreferences.put("currentAddress",
                    currentAddress.code)
                if (updateMarket) {
                    fetchServices(true)
                }
            }
        }
    }

    /**
     * Starts with both ETA views hidden and reveals etaLayout only for a logged-in user with a
     * valid address, in single-store mode with services loaded, when showEta is set. This also
     * hides the progress indicator shown by refreshPromiseTime.
     */
    fun updateEtaText() {
        if (isViewStale()){return}
        binding.etaProgress.visibility = View.GONE
        binding.etaLayout.visibility = View.GONE
        if (Utilities.isLoggedIn()) {
            if (model.isValidAddress) {
                if (model.singleStore && model.servicesMap.isNotEmpty()) {
                    binding.etaLabel.setText(R.string.delivery_within)
                    val service = model.singleStoreService
                    if (resources.getBoolean(R.bool.showEta)) {
                        var text: String? = null
                        if (service != null) {
                            // A closed store is shown only with showEtaClosed, labelled closed.
                            // Its text is currently_closed when closeMerchants is set, and the
                            // opening time otherwise.
                            if (service.isClosed) {
                                if (resources.getBoolean(R.bool.showEtaClosed)) {
                                    binding.etaLayout.visibility = View.VISIBLE
                                    text =
                                        if (ServicesModel.instance().closeMerchants) getString(
                                            R.string.currently_closed
                                        ) else service.getOpeningTime(
                                            context
                                        )
                                    binding.etaLabel.setText(R.string.closed)
                                } else {
                                    binding.etaLayout.visibility = View.GONE
                                }
                            } else {
                                // An open store is shown when its service has showEta or promise
                                // time is calculated. A positive promiseTime wins, so 25 gives "25
                                // min"; otherwise the service's own ETA text is used.
                                if (service.showEta || model.calculatePromiseTime) {
                                    binding.etaLayout.visibility = View.VISIBLE
                                    if (model.promiseTime > 0) {
                                        text = model.promiseTime.toString() + " min"
                                    } else {
                                        text = service.getEtaText(activity)
                                    }
                                }
                            }
                        }
                        // A null text, either from no service or from a hidden case, keeps the
                        // layout hidden.
                        if (text != null) {
                            binding.etaText.text = text
                        } else {
                            binding.etaLayout.visibility = View.GONE
                        }
                    } else {
                        binding.etaLayout.visibility = View.GONE
                    }
                }
            }
        }
    }
}
