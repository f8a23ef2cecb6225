package com.dravirel.module.ui.model

import android.content.Context
import com.dravirel.module.domain.model.response.MarketAppConfig
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.CredibilityResponseBean
import com.dravirel.module.pojos.DifferedLink
import com.dravirel.module.pojos.FreshchatParam
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.pojos.response.OnBoarding
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.preference.PreferencesEnums
import com.ixvadex.barista.R
import java.util.Locale
import preferences.AppPreferences

/**
 * The app's state for the running process: its context, the flags read from the resources at
 * start and the language in use. One instance, made by the application at start.
 */
class ServicesModel private constructor() {

    lateinit var appContext: Context
    val context: Context
        get() = appContext
    var singleStore = false
    var isShowNavBar = false
    var isCheckOrdersLimit = false

    /** The market's settings, from the server at start. */
    lateinit var config: MarketAppConfig
    var languages = ArrayList<String>()
    var addressFormat = "FULL"

    /** The onboarding pages, in their order. */
    var onBoardingItems: List<OnBoarding>? = null
        private set

    fun setOnBoardingItems(items: List<OnBoarding>) {
        onBoardingItems = items
    }

    /** The name and id the server knows this app by. */
    val appName: String
        get() = appContext.getString(R.string.application)
    val appIdentifier: String
        get() = appContext.packageName
    var defaultLocale: Locale = Locale.getDefault()
        private set

    fun setLocale(locale: Locale) {
        defaultLocale = locale
    }

    /** The account and tenant settings from the last credibility check. */
    var supportEmail: String? = null
    var authProvider: String? = null
    var phoneNumberVerified = true
    var displayPayWithWalletOption = false
    var hasCustomFields = false
    var userValid = false
    var showUserInfoOnCheckout = false
    var profileWebviews: List<CredibilityResponseBean.WebView>? = null
    var creditCardsEnabled = false
    var showItemsVat = false
    var showDeliveryVat = false
    var paymentGatewayNames: Map<String, String> = mapOf()
    var paymentGatewayConfigMap: Map<String, Any> = mapOf()
    var faqUrl: String? = null
    var privacyUrl: String? = null
    var dataProtectionUrl = ""
    var supportPhoneNumber = ""
    var billingRequired = false
    var amountInWallet = 0.0
    var tenantCurrency: String? = null
    var tenantIsSymbolPrefix = false
    var tenantCurrencySymbol: String? = null
    var tenantCurrencyShowSymbol = false
    var tenantCurrencyHideDecimals = false
    var exchangeRate: Double? = null
    var paymentGateway: String? = null
    var referralDescription: String? = null
    var referralSubtitle: String? = null
    var checkoutProdKey: String? = null
    var billingName = ""
    var billingVat = ""
    var enableNotifyMe = false
    var showOnBoardingScreen = false
    var operationUid = ""
    var enablePickupStoresList = false
    var enableBusinessInformation = false
    var pickupPrepTime = 0
    var freshChatData: FreshchatParam? = null
    var termsAndConditionsHTMLString: String? = null
    var referralPopupTitle = ""
    var referralPopupDescription = ""
    var referralPopupImage = ""

    /** The promo code applied to the basket, kept between starts. */
    var promo: PromoResultBean? = null

    /** Every product of the catalogue loaded, by id. */
    val productsMap = HashMap<String, MenuItemObject>()

    /** The basket: its products, and the totals the server priced it at. */
    val cart = ArrayList<MenuItemObject>()
    var cartSessionId: String? = null
    var subtotalPrice = 0.0
    var totalPrice = 0.0
    var surcharge = 0.0
    var tip = 0.0
    var deliveryPrice = 0.0
    var deliveryVatAmount = 0.0
    var discount = 0.0
    var deductionFromWalletInServiceCurrency = 0.0

    /** Where the user is ordering to. */
    var currentAddress: AddressObject? = null

    /** The user's saved addresses. */
    val locations = ArrayList<AddressObject>()

    fun addLocations(addresses: List<AddressObject>?) {
        locations.clear()
        addresses?.let { locations.addAll(it) }
    }

    /** A link the app was opened with, kept until the main screen follows it. */
    var differedLink: DifferedLink? = null

    var freshChatInitialized = false
    var isDranebexChatInitialized = false

    /** Whether the account has what an order needs (the credibility check says). */
    fun isValidUser() = userValid

    /** The app talks to a local or test server, set in the settings, rather than the live one. */
    fun isStaging() = AppPreferences.getBoolean(PreferencesEnums.LOCAL.key)

    /** Keeps the push token, which the credibility check sends to the server. */
    fun updateToken(context: Context, token: String) {
        AppPreferences.put(UserKeys.PUSH_TOKEN.key, token)
    }

    /** What the wallet pays of an order: its subtotal or its whole total. */
    enum class WalletApplicationType { SUBTOTAL, TOTAL }

    companion object {
        private var model: ServicesModel? = null

        /** The application's context. */
        val context: Context
            get() = instance().appContext

        @JvmStatic
        fun instance(): ServicesModel = model ?: ServicesModel().also { model = it }

        @JvmStatic
        fun instance(context: Context): ServicesModel = instance().also {
            if (!it::appContext.isInitialized) it.appContext = context.applicationContext
        }
    }
}
