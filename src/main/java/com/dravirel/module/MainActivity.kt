/*
 * Runs the main screen. It ties the bottom navigation to the nav host's controller and shows
 * either the custom navigation bar or a login prompt, depending on login state. For signed-in
 * users it also sends profile details to OneSignal and MoEngage and starts watching recent orders.
 * A pending deep link lives in servicesModel.differedLink, with a Gson copy in shared preferences
 * as fallback, and is consumed on resume, on internal links and on EventBus events. Cross-screen
 * actions arrive as EventBus events, received only between onStart and onStop, or as broadcasts,
 * received only between onResume and onPause while logged in.
 */
package com.dravirel.module

import android.content.BroadcastReceiver
import dagger.hilt.android.AndroidEntryPoint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import links.DifferedLinkParser
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import app.di.ActiveOrdersTimer
import app.di.InjectedActivity
import app.di.OnBoardingLauncher
import app.di.ShowRatingRunnable
import app.dialogs.ListAlertDialog
import app.dialogs.NokAlertDialog
import app.network2.NetworkStateLiveData
import app.order.details.OrderDetailsAction
import app.orders.recent.RecentOrdersAction
import app.orders.recent.ViewState
import permissions.PermissionUtils
import preferences.AppPreferences
import app.rating.AppRatingHelper
import app.tasks.ActivityTasks
import app.ui.state3.ProgressState
import com.dravirel.module.api.Api
import com.dravirel.module.api.Market
import com.dravirel.module.components.OrderVoiceAndImageDialog
import com.dravirel.module.analytics.IAnalytics
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.databinding.MainActivityBinding
import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.DifferedLink
import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.pojos.FreshchatParam
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.pojos.services.PurchaseOrderItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.presentation.order.SharedDataViewModel
import com.dravirel.module.presentation.order.details.OrderDetailsViewModel
import com.dravirel.module.presentation.pick_drop.DetailsSheet
import com.dravirel.module.presentation.wallet.WalletSharedViewModel
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.ActionEnum
import com.dravirel.module.utils.EnvironmentType
import com.dravirel.module.utils.PrefEnvironment
import com.dravirel.module.utils.NotificationsKeys
import com.dravirel.module.utils.ShareIntentHelper
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.google.android.material.snackbar.Snackbar
import com.dravirel.module.utils.preference.PreferencesEnums
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatMessage
import com.google.gson.Gson
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.onesignal.OneSignal
import com.ixvadex.barista.R
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@AndroidEntryPoint
class MainActivity : InjectedActivity() {

    override fun getScreenName() = "Main"

    /**
     * Activity-scoped view models, created lazily on first access and kept across configuration
     * changes.
     */
    private val walletViewModel: WalletSharedViewModel by viewModels()
    private val orderDetailsViewModel: OrderDetailsViewModel by viewModels()
    private val sharedDataViewModel: SharedDataViewModel by viewModels()

    lateinit var binding: MainActivityBinding
    lateinit var navController: NavController

    /**
     * Recomputed on every Idle state of the recent-orders flow and read when drawing the order
     * badges; zero when there are no active orders or no list.
     */
    var activeOrderCount: Int = 0
    /**
     * Non-null only while at least one order is active; cleared and cancelled when the count drops
     * back to zero.
     */
    var orderCountdownTimer: CountDownTimer? = null
    /**
     * Taps on the version label, incremented before each offerEnvironmentSwitch call and never
     * reset, so every tap after the tenth shows the prompt again.
     */
    var counter = 0

    /**
     * Observed with this activity as lifecycle owner in onCreate, so the observation ends when the
     * activity is destroyed.
     */
    @Inject
    lateinit var doesNetworkHaveInternet: NetworkStateLiveData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating the layout creates the nav host fragment, so the findFragmentById lookup must
        // come after this call; the cast throws if that id holds another fragment type.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.main_activity
        )

        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        val bottomNavigation = binding.bottomBar
        bottomNavigation.setupWithNavController(navController)

        // Replaces the item-selected listener that setupWithNavController installed. The Boolean
        // returned by onNavDestinationSelected decides whether the tapped item is shown as
        // selected.
        binding.bottomBar.setOnItemSelectedListener { item ->
            item.onNavDestinationSelected(navController)
        }
        navController.addOnDestinationChangedListener { _, _, _ -> } // Observe navigation changes

        // An activity started from an in-stock notification opens that product at once;
        // quickCheckout false also marks it as in stock.
        val actionType = intent.getStringExtra("actionType")
        if (actionType != null && actionType == ActionEnum.ACTION_PRODUCT_IN_STOCK.key) {
            intent.getStringExtra("productUid")
                ?.let { viewProductByIdOrSku(it, false) }
        }

        // Onboarding is fetched only when the ONBOARDING flag in "dravirel_preferences" is still
        // false, operationUid is non-empty and showOnBoardingScreen is set.
        if (Utilities.isLoggedIn()) {
            val onBoardingKey = PreferencesEnums.ONBOARDING.key
            val preferences = ServicesModel.instance().appContext
                .getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
            if (!preferences.getBoolean(onBoardingKey, false) && servicesModel.operationUid.isNotEmpty() && servicesModel.showOnBoardingScreen) Api.getInstance()
                .getAppOnBoarding(
                    this,
                    MarketAppConfigParam(operationUid = servicesModel.operationUid),
                ) {
                    // A non-empty answer launches OnBoardingLauncher 5000 ms later, posted to the
                    // looper of the thread running this callback through the no-argument Handler.
                    if (it.isNotEmpty()) Handler().postDelayed(OnBoardingLauncher(this), 5000)
                }
        }

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check next to
        // the resource flag.
        if (context.resources.getBoolean(R.bool.homePageStatusBarLight) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            val background = ContextCompat.getDrawable(this, R.color.background)
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = ContextCompat.getColor(this, R.color.background)
            window.setBackgroundDrawable(background)
        }
        Utilities.setCurrentActivity(this)

        val navigationBar = binding.navigationBar
        navigationBar.activity = this
        navigationBar.navController = navController
        // The four icons are listed in the order home, search, favorites, profile; each !! throws
        // if that view is absent from the bar's layout.
        navigationBar.navIcons.addAll(arrayListOf(
            navigationBar.homeButtonImage!!,
            navigationBar.searchImage!!,
            navigationBar.favoritesImage!!,
            navigationBar.profileImage!!
        ))

        if (navigationBar.resources.getBoolean(R.bool.showNavBarTitle)) {
            navigationBar.setTitleActive(navigationBar.homeButtonLine!!, true)
        }
        // With lines enabled, only the home line stays active; the other three lines start
        // inactive.
        if (navigationBar.resources.getBoolean(R.bool.showNavBarLine)) {
            navigationBar.navLines.addAll(arrayListOf(
                navigationBar.homeButtonLine!!,
                navigationBar.searchButtonLine!!,
                navigationBar.favoritesButtonLine!!,
                navigationBar.profileButtonLine!!
            ))
            navigationBar.setTitleActive(navigationBar.profileButtonLine!!, false)
            navigationBar.setTitleActive(navigationBar.searchButtonLine!!, false)
            navigationBar.setTitleActive(navigationBar.favoritesButtonLine!!, false)
        }

        // The initial state marks home as the active tab, matching the start destination that the
        // bottom bar shows.
        navigationBar.refreshCart()
        navigationBar.setIconActive(navigationBar.homeButtonImage!!, true)
        navigationBar.setIconActive(navigationBar.profileImage!!, false)
        navigationBar.setIconActive(navigationBar.favoritesImage!!, false)
        navigationBar.setIconActive(navigationBar.searchImage!!, false)

        doesNetworkHaveInternet.observe(this) { }

        // Logged-out users get the login layout instead of the navigation bar; the two are always
        // set opposite each other.
        if (!Utilities.isLoggedIn()) {
            binding.navigationBar.visibility = View.GONE
            binding.loginLayout.visibility = View.VISIBLE
        } else {
            binding.navigationBar.visibility = View.VISIBLE
            binding.loginLayout.visibility = View.GONE
        }

        // Identity is pushed to OneSignal and MoEngage on every creation while logged in; the
        // empty callbacks mean success and failure are both ignored.
        if (Utilities.isLoggedIn()) {
            val email = AppPreferences.getString(UserKeys.EMAIL.key)
            OneSignal.setEmail(email, null, object : OneSignal.EmailUpdateHandler {
                override fun onSuccess() {}
                override fun onFailure(error: OneSignal.EmailUpdateError?) {}
            })
            val phone = AppPreferences.getString(UserKeys.PHONE.key)
            OneSignal.setSMSNumber(phone, null, object : OneSignal.OSSMSUpdateHandler {
                override fun onSuccess(result: JSONObject?) {}
                override fun onFailure(error: OneSignal.OSSMSUpdateError?) {}
            })
            OneSignal.setLanguage(servicesModel.defaultLocale.language, null)
            val uid = IAnalytics.uniqueId
            // The external user id is sent only when the analytics id exists; email, SMS number
            // and language are sent regardless.
            if (uid != null) {
                OneSignal.setExternalUserId(uid, null, object : OneSignal.OSExternalUserIdUpdateCompletionHandler {
                    override fun onSuccess(results: JSONObject?) {}
                    override fun onFailure(error: OneSignal.ExternalIdError?) {}
                })
            }
            // The stored email goes out under both the "user_name" and "email" tags.
            val data = JSONObject()
            data.put("real_name", AppPreferences.getString(UserKeys.NAME.key))
            data.put("user_name", AppPreferences.getString(UserKeys.EMAIL.key))
            data.put("email", AppPreferences.getString(UserKeys.EMAIL.key))
            data.put("phone", AppPreferences.getString(UserKeys.PHONE.key))
            OneSignal.sendTags(data, null)

            // Badges and the active-order timer are driven only for signed-in users, since this is
            // the only place initRecentOrder is called.
            initRecentOrder()
            val moEngageInstance = MoEAnalyticsHelper
            val uidValue = AppPreferences.getString(UserKeys.UID.key)
            moEngageInstance.setUniqueId(this, uidValue)
            moEngageInstance.setUserAttribute(
                this,
                "USER_ATTRIBUTE_USER_NAME",
                AppPreferences.getString(UserKeys.NAME.key)
            )
            val phoneNumber = AppPreferences.getString(UserKeys.PHONE.key)
            // The mobile attribute is skipped for a blank number, while name and email are always
            // set, even when empty.
            if (phoneNumber.isNotBlank()) {
                moEngageInstance.setUserAttribute(
                    this,
                    "USER_ATTRIBUTE_USER_MOBILE",
                    phoneNumber
                )
            }
            moEngageInstance.setUserAttribute(
                this, "USER_ATTRIBUTE_USER_EMAIL", AppPreferences.getString(UserKeys.EMAIL.key)
            )
        }
        // Builds the label shown outside production. Environment 1 gets the prefix "STAGING", 2
        // gets "DEV " with its trailing space, and any other value gets no prefix, all joined to
        // the formatted version string.
        if (servicesModel.enviroment != EnvironmentType.PROD.value) {
            binding.version.visibility = View.VISIBLE
            val pInfo = packageManager.getPackageInfo(packageName, 0x00000001)
            val environment = when (servicesModel.enviroment) {
                1 -> "STAGING"
                2 -> "DEV "
                else -> ""
            }
            val version = String.format(getString(R.string.version), pInfo.versionName)
            binding.version.text = environment + version
            // ++counter runs before the call, so the first tap passes 1 and the eleventh passes
            // 11, the first value that shows the snackbar.
            binding.version.setOnClickListener { offerEnvironmentSwitch(binding.root, ++counter) }
        }
    }

    /**
     * More than ten taps on a version label offer the next server environment; SWITCH keeps it
     * and restarts the app in it.
     */
    fun offerEnvironmentSwitch(root: View, taps: Int) {
        // Taps 1 to 10 return here, and the snackbar appears from the eleventh tap on.
        if (taps <= 10) return
        // The prompt names the environment the SWITCH action moves to. The same cycle is computed
        // below from the current value.
        val text = when (servicesModel.enviroment) {
            EnvironmentType.STAGING.value -> "Switch to Development Environment?"
            EnvironmentType.DEV.value -> "Switch to Production Environment?"
            else -> "Switch to Staging Environment?"
        }
        val snackBar = Snackbar.make(root, text, Snackbar.LENGTH_LONG)
        snackBar.setTextColor(ContextCompat.getColor(this, R.color.white))
        snackBar.setActionTextColor(ContextCompat.getColor(this, R.color.primaryColor))
        snackBar.setAction("SWITCH") {
            val environment = servicesModel.enviroment
            // PROD and STAGING step to the next integer value; any other value wraps back to PROD.
            servicesModel.enviroment = if (environment == EnvironmentType.PROD.value || environment == EnvironmentType.STAGING.value)
                environment + 1 else EnvironmentType.PROD.value
            // commit() writes synchronously, so both values are on disk before the restart.
            getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE).edit()
                .putBoolean(PrefEnvironment.IS_ENVIRONMENT_SET.value, true)
                .putInt(PrefEnvironment.ENVIRONMENT.value, servicesModel.enviroment).commit()
            // The restart happens only after commit() has returned, so the new environment is read
            // on the next launch.
            Utilities.restartApp(this)
        }
        snackBar.show()
    }

    // Keeps the active order count, its timer and the nav bar badges in sync with recent orders
    private fun initRecentOrder() {
        // The flow is collected in lifecycleScope, so collection lasts until the activity is
        // destroyed and state changes arrive even while it is in the background.
        sharedDataViewModel.status.onEach { viewState ->
            when (viewState) {
                is ViewState.Idle -> {
                    // Counts the recent orders whose isActive is true; a null list gives 0. For
                    // example, three recent orders with two active give 2.
                    activeOrderCount = sharedDataViewModel.recentOrdersState.value.recentOrders
                        ?.filter { it.isActive }?.size ?: 0
                    if (activeOrderCount > 0) {
                        // Only one timer is created while orders stay active. The posted lambda
                        // reads the field when it runs 60000 ms later, so if the count falls to
                        // zero first and the field is cleared, nothing starts.
                        if (orderCountdownTimer == null) {
                            orderCountdownTimer = ActiveOrdersTimer(this)
                            Handler().postDelayed({ orderCountdownTimer?.start() }, 60000L)
                        }
                    } else {
                        // Cancelling and nulling the timer lets the next positive count create a
                        // fresh timer.
                        orderCountdownTimer?.let {
                            it.cancel()
                            orderCountdownTimer = null
                        }
                    }
                    // Only one badge shows the count: the orders-tab badge when that tab exists,
                    // otherwise the general badge. The other is hidden, and a count of zero or
                    // less hides both.
                    if (resources.getBoolean(R.bool.showNotifications)) {
                        val count = activeOrderCount
                        if (resources.getBoolean(R.bool.showRecentOrdersTab)) {
                            (binding.navigationBar.findCachedViewById(R.id.ordersNotifications) as TextView?)
                                ?.visibility = if (count <= 0) View.GONE else View.VISIBLE
                            (binding.navigationBar.findCachedViewById(R.id.ordersNotifications) as TextView?)
                                ?.text = Utilities.formatCount(count)
                            (binding.navigationBar.findCachedViewById(R.id.notifications) as TextView?)
                                ?.visibility = View.GONE
                        } else {
                            (binding.navigationBar.findCachedViewById(R.id.notifications) as TextView?)
                                ?.visibility = if (count <= 0) View.GONE else View.VISIBLE
                            (binding.navigationBar.findCachedViewById(R.id.notifications) as TextView?)
                                ?.text = Utilities.formatCount(count)
                            (binding.navigationBar.findCachedViewById(R.id.ordersNotifications) as TextView?)
                                ?.visibility = View.GONE
                        }
                    }
                }

                is ViewState.Loading -> updateProgressBar(viewState.progressBarState)

                is ViewState.Error -> onError(viewState.uiComponent, viewState.type)

                is ViewState.Empty -> Unit
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Only ProgressState.Visible shows the overlay; every other state hides it.
     */
    fun updateProgressBar(progressBarState: ProgressState) {
        binding.progressBar.root.visibility = when (progressBarState) {
            is ProgressState.Visible -> View.VISIBLE
            else -> View.GONE
        }
    }

    fun openWallet() = navController.navigate(R.id.action_walletFragment)

    fun openContactUs() = navController.navigate(R.id.contactUsSheet)

    fun openURLInBrowser(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /** A link of the app's own opens where it points, as a deep link does. */
    fun onInternalLinkWithOptions(options: Bundle?, url: String?) {
        // A null url, or one that DifferedLinkParser cannot turn into a link, returns here and
        // leaves any pending link untouched.
        servicesModel.differedLink = DifferedLinkParser.parse(url ?: return) ?: return
        // The link is consumed only when the user is logged in and services are loaded; otherwise
        // it stays pending until onResume or a ConsumeDifferedLink event.
        consumeDifferedLink(null)
    }

    /** The arguments of the web view sheet for a page. */
    fun getWebView(title: String?, url: String?, canShare: Boolean) = Bundle().apply {
        putString("url", url)
        putString("title", title)
        putBoolean("canShare", canShare)
    }

    fun login(view: View) {
        // Finishing first takes this activity off the back stack, so leaving sign-in does not
        // return to the logged-out main screen.
        finish()
        startActivity(Intent(context, AuthActivity::class.java))
    }

    /**
     * A camera result goes only to the topmost fragment, and only when that fragment is a
     * DetailsSheet; other request codes reach only super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OrderVoiceAndImageDialog.CAMERA_REQUEST_CODE) {
            val fragment = supportFragmentManager.fragments.lastOrNull()
            if (fragment is DetailsSheet) {
                fragment.onCameraResult(requestCode, resultCode)
            }
        }
    }

    /**
     * A grant under request code 7 then needs the camera permission. If it is still missing it is
     * requested under code 3, otherwise the camera opens. A grant under code 3 opens the camera
     * directly. Result 0 is PackageManager.PERMISSION_GRANTED, and denials do nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 3) {
            if (requestCode == 7 && grantResults.isNotEmpty() && grantResults[0] == 0) {
                if (PermissionUtils.needsPermission("android.permission.CAMERA", this)) {
                    ActivityCompat.requestPermissions(this, arrayOf("android.permission.CAMERA"), 3)
                } else {
                    Utilities.getCameraIntent(this)?.let { startActivityForResult(it, 0) }
                }
            }
        } else if (grantResults.isNotEmpty() && grantResults[0] == 0) {
            Utilities.getCameraIntent(this)?.let { startActivityForResult(it, 0) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration pairs with onStop, so the activity is never registered twice; the
        // non-sticky subscribers below miss any events posted while the activity is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        Utilities.releaseResources(this)
    }

    override fun onPause() {
        super.onPause()
        // Unregistration mirrors the login check in onResume. Both checks read the login state at
        // the time of the call.
        if (Utilities.isLoggedIn()) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(restoreIdReceiver)
            unregisterReceiver(actionReceiver)
        }
    }

    override fun onResume() {
        super.onResume()
        if (Utilities.isLoggedIn()) {
            // Each return to the screen reloads recent orders and redraws the cart badge.
            refreshActiveOrders()
            updateCart(null)
            // Not exported, so only broadcasts from this app with ACTION_UPDATE reach
            // actionReceiver.
            // ContextCompat.registerReceiver needs a newer androidx.core than this build links.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                registerReceiver(actionReceiver, IntentFilter(ActionEnum.ACTION_UPDATE.key), RECEIVER_NOT_EXPORTED)
            else
                registerReceiver(actionReceiver, IntentFilter(ActionEnum.ACTION_UPDATE.key))
            LocalBroadcastManager.getInstance(context).registerReceiver(
                restoreIdReceiver,
                IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated")
            )
        }
        // Runs even when logged out, because consumeDifferedLink checks login and loaded services
        // itself.
        consumeDifferedLink(null)
    }

    /**
     * Listens for Freshchat's restore-id broadcast on the local broadcast manager. It is
     * registered only while the activity is resumed and the user is logged in.
     */
    private val restoreIdReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val restoreId: String = Freshchat.getInstance(context).user.restoreId
            // A blank restore id is skipped. Otherwise the id is compared with the stored one,
            // ignoring case.
            if (restoreId.isNotBlank()) {
                val freshChatData = servicesModel.freshChatData
                // equals with a null argument returns false, so a missing stored id counts as
                // changed and onboarding is sent.
                val finalRestoreId = restoreId.equals(freshChatData?.restoreId, true)
                if (finalRestoreId.not()) {
                    orderDetailsViewModel.onAction(
                        OrderDetailsAction.FreshChatOnboarding(
                            FreshchatParam(
                                restoreId, UserInfo.uid,
                                servicesModel.freshChatData?.isInitialized
                            )
                        )
                    )
                }
            }
            Freshchat.getInstance(applicationContext).getUnreadCountAsync { _, _ -> }
        }
    }

    /**
     * Dispatches on the "actionType" extra; a missing or unknown type is ignored.
     */
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getStringExtra("actionType")) {
                ActionEnum.ACTION_PRODUCT_IN_STOCK.key -> {
                    // The product is looked up by id first, then by sku across productsMap. Each
                    // return exits onReceive, so at most one product is marked in stock and its
                    // grid cell refreshed; if none matches, nothing happens.
                    val productUid = intent.getStringExtra("productUid") ?: return
                    servicesModel.findMenuItemById(productUid)?.also { menuItem ->
                        menuItem.outOfStock = false
                        EventManager.getInstance().updateGridItem(menuItem.id)
                        return
                    }
                    servicesModel.productsMap.values.forEach { product ->
                        if (productUid == product.sku) {
                            product.outOfStock = false
                            EventManager.getInstance().updateGridItem(product.id)
                            return
                        }
                    }
                }

                ActionEnum.ACTION_UPDATE_ORDER.key ->
                    refreshActiveOrders(null)

                // A missing "orderUid" extra opens nothing.
                ActionEnum.ACTION_VIEW_ORDER.key ->
                    intent.getStringExtra(
                        "orderUid"
                    )?.also {
                        viewRouter.openOrderDetails(this@MainActivity, it)
                    }

                // Both dialog actions show the same alert. The message and title extras are read
                // with !!, so both must be present.
                ActionEnum.ACTION_SHOW_VERIFIED_USER_DIALOG.key, ActionEnum.ACTION_SHOW_UNVERIFIED_USER_DIALOG.key -> {
                    ViewRouter.getInstance().showUserAlert(
                        this@MainActivity,
                        intent.getStringExtra(NotificationsKeys.MESSAGE.key)!!,
                        intent.getStringExtra(NotificationsKeys.TITLE.key)!!
                    )
                }

                ActionEnum.ACTION_UPDATE_WALLET.key -> {
                    // The amount defaults to 0.0 when absent. For example, a wallet of 10.0 and an
                    // amount of 2.5 give 12.5, which is then copied into
                    // walletViewModel.totalAmount.
                    val amountToAdd =
                        intent.getDoubleExtra(NotificationsKeys.AMOUNT.key, 0.0)
                    servicesModel.apply {
                        amountInWallet =
                            if (amountToAdd == 0.0) amountInWallet else amountInWallet + amountToAdd
                    }
                    walletViewModel.totalAmount.value = servicesModel.amountInWallet
                    // The cash-back alert shows even when the amount is 0.0, and it needs both the
                    // message and title extras.
                    ViewRouter.getInstance().showCashBackAlert(
                        this@MainActivity,
                        intent.getStringExtra(NotificationsKeys.MESSAGE.key)!!,
                        intent.getStringExtra(NotificationsKeys.TITLE.key)!!
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshActiveOrders(orders: EventManager.RefreshActiveOrders? = null) {
        if (Utilities.isLoggedIn()) {
            // Loads up to 50 orders when the recent-orders tab is shown and 10 otherwise;
            // logged-out users load nothing.
            if (resources.getBoolean(R.bool.showRecentOrdersTab)) {
                sharedDataViewModel.loadRecentOrders(RecentOrdersAction.CallRecentOrders(limit = 50))
            } else
                sharedDataViewModel.loadRecentOrders(RecentOrdersAction.CallRecentOrders(limit = 10))
        }
    }

    /** The account changed here (its details confirmed): the credibility check runs again, so that the account's state is new. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkCredibility(event: EventManager.CheckCredibility?) = Api.getInstance().checkCredibility(this, true, onResult = {})

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun consumeDifferedLink(link: EventManager.ConsumeDifferedLink?) {
        // Nothing is consumed until the user is logged in and services are loaded, so the link
        // stays pending.
        if (Utilities.isLoggedIn() && servicesModel.servicesLoaded()) {
            var differedLink = servicesModel.differedLink
            if (differedLink == null) {
                // With no link in memory, a copy saved as JSON under "differedLink" is parsed and
                // stored in servicesModel, so later calls skip the read.
                val savedJson = ServicesModel.instance().appContext
                    .getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
                    .getString("differedLink", "") ?: ""
                differedLink = Gson().fromJson(savedJson, DifferedLink::class.java)
                servicesModel.differedLink = differedLink
            }
            differedLink?.let { consumableDeferredLink ->
                when (consumableDeferredLink.type) {
                    // Most branches clear the link once acted on. Types without a branch fall to
                    // else and stay pending, so they are looked at again on every later call.
                    DifferedLink.DifferedLinkType.PROMO_QUICK_LINK -> {
                        EventManager.getInstance().displayBanner(BannerDto(consumableDeferredLink))
                        servicesModel.clearDifferedLink()
                    }

                    DifferedLink.DifferedLinkType.PRODUCT -> {
                        // Opens the product with quickCheckout, which leaves outOfStock unchanged.
                        consumableDeferredLink.id?.let { viewProductByIdOrSku(it, true) }
                    }

                    DifferedLink.DifferedLinkType.PRODUCT_STOCK -> {
                        // Unlike PRODUCT, this marks the product as in stock, and the link is
                        // cleared even when no product matches.
                        consumableDeferredLink.id?.let { viewProductByIdOrSku(it, false) }
                        servicesModel.clearDifferedLink()
                    }

                    DifferedLink.DifferedLinkType.STORE -> {
                        val item = consumableDeferredLink.id
                        // The store is looked up by name first, then by id. The link is cleared
                        // in every case, and the provider's label must be non-null.
                        val service = servicesModel.findProviderByName(item)
                            ?: servicesModel.findProviderById(item)
                        if (service != null) {
                            viewRouter.goToServiceProvider(
                                this,
                                service.slug, null, null, null, CollectionData(
                                    "deep_link",
                                    service.label!!,
                                    CollectionData.Type.DEEP_LINK
                                )
                            )
                        }
                        servicesModel.clearDifferedLink()
                    }

                    DifferedLink.DifferedLinkType.SUPPORT -> {
                        if (Utilities.isLoggedIn()) {
                            // Sends a fixed opening message, then shows the conversation list,
                            // before clearing the link.
                            Freshchat.sendMessage(
                                this,
                                FreshchatMessage().setMessage("Initiated chat on the basis of Notification.")
                            )
                            Freshchat.showConversations(this)
                            servicesModel.clearDifferedLink()
                        } else {
                            loginEvent()
                        }
                    }

                    DifferedLink.DifferedLinkType.REFER_FRIEND -> {
                        if (Utilities.isLoggedIn()) {
                            ShareIntentHelper.refer(this)
                            servicesModel.clearDifferedLink()
                        } else {
                            loginEvent()
                        }
                    }

                    DifferedLink.DifferedLinkType.ORDER -> {
                        // The id is passed on as it is, even when null.
                        viewRouter.openOrderDetails(this, consumableDeferredLink.id)
                        servicesModel.clearDifferedLink()
                    }

                    DifferedLink.DifferedLinkType.NOTIFICATION -> {
                        EventManager.getInstance().displayBanner(BannerDto(consumableDeferredLink))
                        servicesModel.clearDifferedLink()
                    }
                    DifferedLink.DifferedLinkType.BANNER -> {
                        // A null id shows no banner, but the link is still cleared.
                        consumableDeferredLink.id?.let { id ->
                            EventManager.getInstance().showBanner(id)
                        }
                        servicesModel.clearDifferedLink()
                    }

                    DifferedLink.DifferedLinkType.REFERRAL -> {
                        // Configured referral popup texts and image replace the link's own values
                        // only when non-empty; empty settings keep what the link carried.
                        if (servicesModel.referralPopupTitle.isNotEmpty()) consumableDeferredLink.title =
                            servicesModel.referralPopupTitle
                        if (servicesModel.referralPopupDescription.isNotEmpty()) consumableDeferredLink.text =
                            servicesModel.referralPopupDescription
                        if (servicesModel.referralPopupImage.isNotEmpty()) consumableDeferredLink.imageUrl =
                            servicesModel.referralPopupImage
                        EventManager.getInstance().displayBanner(BannerDto(consumableDeferredLink))
                        servicesModel.clearDifferedLink()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Looks up the product by id first, then by sku among productsMap's values; if neither
     * matches, nothing opens and the pending link is kept.
     */
    private fun viewProductByIdOrSku(productId: String, quickCheckout: Boolean) {
        val product =
            servicesModel.findMenuItemById(productId) ?: servicesModel.productsMap.values.find {
                productId == it.sku
            }
        product?.also {
            // Opening through a stock notification (quickCheckout false) marks the product as in
            // stock before showing it.
            if (!quickCheckout) {
                product.outOfStock = false
            }
            viewRouter.viewProduct(
                this,
                product,
                CollectionData(
                    "deep_link",
                    productId,
                    CollectionData.Type.DEEP_LINK
                ),
                true,
                true
            )
            // The pending link is nulled only on this found path, which is what keeps the PRODUCT
            // link from being consumed twice.
            servicesModel.differedLink = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun feedbackSubmitted(submitFeedback: EventManager.SubmitFeedback) {
        // A null rate does nothing, and ratings below 4 end here. For example, a rate of 4 or 5 on
        // a live activity shows the rating prompt when showAppRating is set.
        if (submitFeedback.rate != null) {
            if (isFinishing || submitFeedback.rate < 4) {
                return
            }
            // Any exception from the resource lookup or the rating prompt is caught and dropped,
            // so a failure there never reaches the event bus.
            try {
                if (resources.getBoolean(R.bool.showAppRating)) {
                    AppRatingHelper.show(this)
                }
            } catch (e: Exception) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(ignored: EventManager.UpdateCartEvent?) {
        // Also called directly from onResume with null, which is why the event parameter is
        // nullable and unused.
        binding.navigationBar.refreshCart()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateNavBar(event: EventManager.NavBarEvent) {
        // A logged-out user loses the bar at once, with no animation and no verification text
        // update.
        if (Utilities.isLoggedIn()
                .not()
        ) {
            binding.navigationBar.visibility = View.GONE
            return
        }
        if (servicesModel.verifiedUser != null) {
            // An unverified user sees the label; a verified user's label is made INVISIBLE, which
            // keeps its space in the layout. The label is read with !!.
            if (servicesModel.verifiedUser?.verified == false) {
                (binding.navigationBar.findCachedViewById(R.id.youAreNotVerifiedUserText) as TextView)
                    .visibility = View.VISIBLE
                (binding.navigationBar.findCachedViewById(R.id.youAreNotVerifiedUserText) as TextView)
                    .text = servicesModel.verifiedUser!!.label
            } else {
                (binding.navigationBar.findCachedViewById(R.id.youAreNotVerifiedUserText) as TextView)
                    .visibility = View.INVISIBLE
                (binding.navigationBar.findCachedViewById(R.id.youAreNotVerifiedUserText) as TextView)
                    .text = servicesModel.verifiedUser!!.label
            }
        }
        if (event.show) {
            val currentEntry = navController.currentBackStackEntry
            val currentDestination = currentEntry?.destination
            // Show is ignored on createDravirelFragment, and the code falls through to the hide
            // animation instead.
            if (currentDestination?.id != R.id.createDravirelFragment) {
                binding.bottomBar.visibility = View.VISIBLE
                // Showing animates the translation back to an absolute 0, undoing however many
                // hide offsets have built up.
                binding.bottomBar.animate().translationY(0f)
                    .setDuration(200).setInterpolator(AccelerateInterpolator())
                binding.navigationBar.visibility = View.VISIBLE
                binding.navigationBar.animate().translationY(0f)
                    .setDuration(200).setInterpolator(AccelerateInterpolator())
                return
            }
        }
        // translationYBy is relative, so two hides in a row move the bars down 440 px in total.
        // The view becomes GONE only when the 200 ms animation ends.
        binding.bottomBar.animate().translationYBy(220f).withEndAction {
            binding.bottomBar.visibility = View.GONE
        }.setDuration(200).setInterpolator(AccelerateInterpolator())
        binding.navigationBar.animate().translationYBy(220f).withEndAction {
            binding.navigationBar.visibility = View.GONE
        }.setDuration(200).setInterpolator(AccelerateInterpolator())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateNavBarColor(event: EventManager.NavBarColorEvent) {
        binding.navigationBar.selectTab(event.index)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun viewEvent(event: EventManager.DisplayBanner) {
        // The banner view is tracked in Segment before navigating; the banner screen receives the
        // whole banner as JSON under "bannerData".
        Segment.bannerViewed(event.banner)
        val args = Bundle()
        args.putString("bannerData", Gson().toJson(event.banner))
        navController.navigate(R.id.action_bannerFragment, args, null)
    }

    /**
     * A banner known by its id only (a link, a push, or the banner a product page was opened from,
     * reported as "" when there was none): the banner screen fetches it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun viewEvent(event: EventManager.ShowBanner) {
        if (event.id.isEmpty()) return
        val args = Bundle()
        args.putString("bannerId", event.id)
        navController.navigate(R.id.action_bannerFragment, args, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun viewEvent(event: EventManager.GetOrderFeedback) {
        // Feedback is checked only for signed-in users and only when the popup is enabled in
        // resources.
        if (
            Utilities.isLoggedIn() &&
            resources.getBoolean(R.bool.showFeedbackPopup)
        ) {
            Market.api.checkOrderFeedback().process { it: FeedbackDto?, _ ->
                if (!isFinishing && it != null) {
                    // Only single-store builds show the prompt. It appears when rating is enabled,
                    // or when a questionnaire is both flagged and non-empty, or when the feedback
                    // lists items.
                    if (resources.getBoolean(R.bool.singleStore) && ((it.ratingEnabled == true || (it.showQuestionnaire && !it.questionnaire.isNullOrEmpty())) || !it.items.isNullOrEmpty())) {
                        // runOnUiThread runs the prompt at once when the callback is already on
                        // the main thread, and otherwise posts it there.
                        runOnUiThread(
                            ShowRatingRunnable(
                                this,
                                it
                            )
                        )
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun repeatOrder(event: EventManager.RepeatOrderEvent) {
        // The cart is emptied before the store lookup, so it stays empty when the store is not
        // found.
        servicesModel.clearCart(true)
        // A single-store build uses the configured store, or else the one whose id equals the
        // order's storeId. Other builds try the service slug as a name, then as an id, then the
        // provider uid as a name.
        val service = if (ServicesModel.instance().singleStore) {
            val initialService = servicesModel.singleStoreService
            initialService
                ?: servicesModel.singleStoreServices?.find {
                    it.id == event.purchaseOrder.storeId
                }
        } else {
            servicesModel.findProviderByName(event.purchaseOrder.serviceSlug)
                ?: servicesModel.findProviderById(event.purchaseOrder.serviceSlug)
                ?: servicesModel.findProviderByName(event.purchaseOrder.providerUid)
        }
        if (service == null) {
            Utilities.showAlert(
                getString(R.string.service_not_found),
                String.format(
                    resources.getString(R.string.store_not_available),
                    event.purchaseOrder.providerName
                )
            )
            return
        }
        val items = event.purchaseOrder.items
        Utilities.showLoader()
        val itemsNotValid = ArrayList<PurchaseOrderItemObject>()
        // The server returns the product item ids that no longer match; an empty answer continues
        // straight to handleRepeatOrder.
        Api.getInstance()
            .validateProductCustomizationForOrderAgain(context, items) { itemsToBeUpdated ->
                if (itemsToBeUpdated.isNotEmpty()) {
                    // Collects each order item whose marketProductItemId appears in the answer.
                    // For example, items A, B and C with ids 1, 2 and 3 and an answer of [2] list
                    // only B, which is removed from the order.
                    for (i in items) {
                        for (p in itemsToBeUpdated.toSet()) {
                            if (i.marketProductItemId == p) {
                                itemsNotValid.add(i)
                            }
                        }
                    }
                    event.purchaseOrder.items.removeAll(itemsNotValid)
                    ListAlertDialog<PurchaseOrderItemObject>(this).apply {
                        setCancelVisible(true)
                        setItems(itemsNotValid)
                        setCancelText(this@MainActivity.resources.getString(R.string.close_new))
                        setTitle(this@MainActivity.resources.getString(R.string.items_not_available_in_store))
                        // Selecting any entry continues the repeat with the remaining items; the
                        // close button does not.
                        setOnItemSelected {
                            handleRepeatOrder(event, service)
                        }
                    }.show()
                } else {
                    handleRepeatOrder(event, service)
                }
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateNavBarColor(event: EventManager.PopToMainEvent) {
        ViewRouter.getInstance().popToMain(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(loginEvent: EventManager.LoginEvent? = null) {
        // The prompt appears only for logged-out users. Confirming finishes this activity before
        // opening AuthActivity, so back does not return here.
        if (!Utilities.isLoggedIn()) {
            NokAlertDialog(this, 2).apply {
                setTitleRes(R.string.title_sign_in)
                setMessageRes(R.string.login_description)
                setConfirmText(this@MainActivity.context.getString(R.string.login))
                setCancelText(this@MainActivity.context.getString(R.string.sign_in_later))
                onConfirmClick {
                    this@MainActivity.finish()
                    val intent = Intent(this@MainActivity.context, AuthActivity::class.java)
                    this@MainActivity.startActivity(intent)
                }
            }.show()
        }
    }

    private fun handleRepeatOrder(
        event: EventManager.RepeatOrderEvent,
        service: ServiceObject
    ) {
        // Courier services go straight to the basket without copying the order's items into the
        // cart.
        if (service.isCourier) {
            ViewRouter.getInstance().goToBasket(this, service, null)
        } else {
            // Items that toProduct cannot resolve yield null and are skipped. The cart was emptied
            // in repeatOrder, so it holds only the reordered products.
            for (i in event.purchaseOrder.items.indices) {
                event.purchaseOrder.items[i].toProduct(servicesModel, false)
                    ?.let { servicesModel.cart.add(it) }
            }
            // When no item resolves, a toast is shown and the basket is not opened.
            if (servicesModel.isCartEmpty) {
                Utilities.showToast(
                    resources.getString(R.string.order_items_not_found)
                )
            } else {
                ViewRouter.getInstance().goToBasket(this, service, null)

                ActivityTasks(this).execute()
            }
            // Posted on the non-courier path only, whether or not items were added, so the cart
            // badges redraw.
            EventManager.getInstance().updateCart()
        }
    }
}
