package com.dravirel.module.ui.model

import android.content.Context
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import app.home.blocks.ClickListener
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.Cuisine
import com.dravirel.module.pojos.DefaultLocation
import com.dravirel.module.pojos.MarketHomePage
import com.dravirel.module.pojos.MarketSearchPage
import com.dravirel.module.pojos.MarketStoreGroup
import com.dravirel.module.pojos.PaymentOption
import com.dravirel.module.pojos.PickupStore
import com.dravirel.module.pojos.PopularSearchItem
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.pojos.VerifiedUser
import com.dravirel.module.pojos.services.Alerts
import com.dravirel.module.pojos.services.CalculateBasketParam
import com.dravirel.module.pojos.services.CreditCardBean
import com.dravirel.module.pojos.services.MenuCategoryObject
import com.dravirel.module.pojos.services.NearByStores
import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.utils.Utilities
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.joda.JodaModule
import java.util.Calendar
import java.util.Date
import com.dravirel.module.domain.model.response.MarketAppConfig
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.CredibilityResponseBean
import com.dravirel.module.pojos.DifferedLink
import com.dravirel.module.pojos.FreshchatParam
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.pojos.services.PurchaseOrderItemObject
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
    /** The local index stores product names without their accents. */
    var removeDiacriticalMarks = false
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
    var amountDue = 0.0

    /** Whether a new delivery address prices the basket again. */
    var recalculateDeliveryPrice = false

    /** The day picked for the order, whose daily limit is checked when isCheckOrdersLimit. */
    var ordersLimitDate: String? = null

    /** Where the user is ordering to. */
    var currentAddress: AddressObject? = null

    /** The user's saved addresses. */
    val locations = ArrayList<AddressObject>()

    fun addLocations(addresses: List<AddressObject>?) {
        locations.clear()
        addresses?.let { locations.addAll(it) }
    }

    val gson = Gson()
    /** Reads the schedule's slots, whose dates are Joda's. */
    val mapper: ObjectMapper = ObjectMapper().registerModule(JodaModule())
    var currentActivity: FragmentActivity? = null
    var enviroment = 0
    val locale: Locale get() = defaultLocale
    var brandName: String? = null
    var currentCountryCurrency: String? = null

    /** The catalogue the market sent: its stores, tags, sections, pages and banners. */
    val servicesMap = LinkedHashMap<String, ServiceObject>()
    val tagsMap = LinkedHashMap<String, MarketTag>()
    var homePage = MarketHomePage()
    var currentHomePage: MarketHomePage? = null
    var currentSearchPage: MarketSearchPage? = null
    val homePages = HashMap<String, MarketHomePage>()
    val collectionsMap = HashMap<String, MenuCategoryObject>()
    var collectionGroups: HashMap<String, MarketStoreGroup>? = HashMap()
    var productRecommendations: HashMap<String, List<String>>? = null
    /** The product ids of the banner shown, and where its next page of products starts. */
    val bannerItems = ArrayList<String>()
    var pageIndex: Int? = null
    val nearByStores = ArrayList<NearByStores>()
    val pickupStores = ArrayList<PickupStore>()
    val defaultLocations = ArrayList<DefaultLocation>()
    val cuisines = ArrayList<Cuisine>()
    val recentlyOrdered = ArrayList<MenuItemObject>()
    val recommendedProduct = ArrayList<MenuItemObject>()
    val popularSearchesData = MutableLiveData<List<PopularSearchItem>>()
    var alerts: List<Alerts> = ArrayList()
    var welcomeMessage: String? = null
    var welcomeMessageHtml: String? = null
    var closeMerchants = false
    var isClosed = false
    var verifiedUser: VerifiedUser? = null
    var singleStoreService: ServiceObject? = null
    var singleStoreServices: List<ServiceObject>? = null
    var servicesInitialized = false
    var credibilityChecked = false
    var lastSyncDate: Date? = null
    var homePageAlignCenter = false
    var orderSummaryLayout = false
    var calculatePromiseTime = false
    var useBackendFetchLocationApi = false
    var isPostalCodeMandatory = false
    var showMoreAddressDetails = false
    var addToOrderOnProductView = false
    var favoritesTooltip = false
    var referralLink: String? = null
    var referralCode: String? = null
    var referralSharedMessage: String? = null

    /** The store being browsed, its category, and what a link asked to open. */
    var activeService: ServiceObject? = null
    var activeCategory: MenuCategoryObject? = null
    val finalGridPagerList = ArrayList<MenuCategoryObject>()
    var goToItem: MenuItemObject? = null
    var goToCategory: String? = null

    /** Favourites: product ids, the products, and the stores. */
    val favoriteIds = ArrayList<String>()
    val favoritesProducts = ArrayList<MenuItemObject>()
    val favorites = ArrayList<ServiceObject>()
    val favoriteStores = ArrayList<ServiceObject>()
    val favoriteStoreIds = ArrayList<String>()
    val notifyProductsIds = ArrayList<String>()

    /** Delivery: how and where, when, and the order's extras. */
    var isDelivery = true
    var deliveryDravirel: AddressObject? = null
    var pickupDravirel: AddressObject? = null
    var setAsCurrentAddress: AddressObject? = null
    var setDeleteCurrentAddress = false
    var changeLocationText: String? = null
    var lastKnownLocation: LatLng? = null
    var currentLocation: LatLng? = null
    val validLocation: LatLng?
        get() = currentAddress?.takeIf { it.isValidAddress() }?.let { LatLng(it.lat, it.lon) } ?: currentLocation ?: lastKnownLocation
    var promiseTime = 0
    /** The time picked for the order ("Mar 5, 10:00 - 11:00"); null for as soon as possible. */
    var deliveryDate: String? = null
    val noReservationsList = ArrayList<Calendar>()
    var roundTrip = false
    val isRoundTrip get() = roundTrip
    var deliveryDistance: Double? = null
    var deliveryDistanceLabel: String? = null
    var notes: String? = null
    var orderVoiceNote: String? = null
    var orderImage: String? = null
    var activeOrder: PurchaseOrderObject? = null

    /** Paying: the option picked, saved cards, wallet and promo state. */
    var paymentOption: PaymentOption? = null
    var creditCards: ArrayList<CreditCardBean>? = null
    var isPayWithWallet = false
    var amountDueWithoutWalletDeduction = 0.0
    var savings = 0.0
    var subtotalPriceIncludingSavings = 0.0
    var hasPromoCodeRedeemed = false
    var previousCalculateBasketParam: CalculateBasketParam? = null
    val cartToBeUpdated = ArrayList<MenuItemObject>()

    /** The store whose products are in the basket. */
    val cartService: ServiceObject? get() = cart.firstOrNull()?.service
    val isCartEmpty get() = cart.isEmpty()
    val isCartUsed get() = cart.isNotEmpty()
    val itemCount get() = cart.sumOf { it.itemsOrdered }
    val isValidAddress get() = currentAddress?.isValidAddress() == true

    fun servicesLoaded() = servicesInitialized && servicesMap.isNotEmpty()

    fun findProviderById(id: String?) = servicesMap.values.find { it.id == id }

    fun findProviderByName(slug: String?) = servicesMap.values.find { it.slug == slug }

    fun findProviderByThirdPartyUid(uid: String?) = servicesMap.values.find { it.thirdPartyUid == uid }

    fun findMenuItemById(id: String?) = productsMap[id]

    /** The basket as an order's product lines, each at its catalogue price. */
    val cartAsPurchaseOrderItemObjects: List<PurchaseOrderItemObject>
        get() = cart.map { item ->
            gson.fromJson(gson.toJson(item), PurchaseOrderItemObject::class.java).also { it.itemPrice = item.price; it.marketProductItemId = item.id }
        }

    /** The basket's items, those of one category together. */
    val basketItemsWithCategories: ArrayList<MenuItemObject>
        get() = ArrayList(cart.sortedBy { it.category.orEmpty() })

    /** The basket's store's gift-wrap products. */
    val giftWrapProducts: List<MenuItemObject>
        get() = (cartService ?: activeService)?.giftWrapItems.orEmpty().mapNotNull { productsMap[it] }

    fun findAddress(code: String?) = locations.find { it.code == code || it.uid == code }

    fun findInBasket(item: MenuItemObject) = findCartMenuItemById(item.id)

    fun findCartMenuItemById(id: String?) = cart.find { it.id == id }

    fun getBasketItemCountById(id: String?) = cart.filter { it.id == id }.sumOf { it.itemsOrdered }

    fun getAlerts(displayType: String) = alerts.find { it.displayType == displayType }

    fun hasInventory() = servicesMap.values.any { it.hasPricing }

    fun hasVariablePrice() = cart.any { it.hasPriceRange == true }

    fun hasDynamicPricing(service: ServiceObject?) = service?.isCourier == true

    /** Whether what checkout needs of the user (name and phone or email) is known. */
    fun hasDetails() = !UserInfo.name.isNullOrBlank() && (!UserInfo.phone.isNullOrBlank() || !UserInfo.email.isNullOrBlank())

    fun canSelectLanguage(context: Context) = languages.size > 1

    fun getProductsFromSameCategory(product: MenuItemObject) =
        productsMap.values.filter { it.category == product.category && it.id != product.id }

    fun getProductsFromSameSubCategory(product: MenuItemObject) =
        productsMap.values.filter { it.subcategory == product.subcategory && it.id != product.id }

    fun getProductsFromSameSubCategory(subcategory: String) = productsMap.values.filter { it.subcategory == subcategory }

    fun findItemsWithTag(service: ServiceObject?, tag: String, inBasket: Boolean) = productsMap.values.filter {
        it.tags?.contains(tag) == true && (service == null || it.service?.id == service.id) && (inBasket || findInBasket(it) == null)
    }

    fun getCategoryImageFromHomePageItems(label: String?) =
        homePage.items.find { it.getItemLabel().equals(label, ignoreCase = true) }?.getItemImageUrl()

    /** Puts the products in productsMap, each linked to its store; one already there stays unless [replace]. */
    fun initializeProducts(items: List<MenuItemObject>?, replace: Boolean) {
        items?.forEach { item ->
            if (!replace && productsMap.containsKey(item.id)) return@forEach
            item.service = item.service ?: activeService
            item.isFavorite = favoriteIds.contains(item.id)
            productsMap[item.id] = item
        }
    }

    /** The active store's categories that have products, in the grid's pager. */
    fun initializeCategories() {
        finalGridPagerList.clear()
        activeService?.categories?.let { finalGridPagerList.addAll(it) }
    }

    /** The favourite products, and the stores they come from (the favourites' pages). */
    fun buildFavorites() {
        favoritesProducts.clear()
        favoriteIds.mapNotNullTo(favoritesProducts) { productsMap[it] }
        favorites.clear()
        favoritesProducts.mapNotNull { it.service }.distinct().toCollection(favorites)
    }

    /** The favourite stores, each store marked as one or not. */
    fun buildFavoriteStores() {
        favoriteStores.clear()
        favoriteStoreIds.mapNotNullTo(favoriteStores) { findProviderById(it) }
        servicesMap.values.forEach { it.isFavoriteStore = favoriteStoreIds.contains(it.id) }
    }

    /** Without inventory, the basket's products that the catalogue marks out of stock are dropped. */
    fun checkOutOfStockIfInventoryIsDisabled(context: Context) {
        if (hasInventory()) return
        cart.removeAll { item -> (productsMap[item.id]?.outOfStock == true).also { if (it) item.itemsOrdered = 0 } }
        calculateBasket()
        saveCartToStorage(context)
    }

    /**
     * Sets a product's quantity in the basket (0 removes it). A product of another store asks to
     * clear the basket first, and onChanged is told once it is added. False when nothing changed.
     */
    fun addToCart(context: Context, item: MenuItemObject, count: Int, source: CollectionData?, onChanged: ClickListener<Any>? = null): Boolean {
        val service = cartService
        if (service != null && item.service != null && service.id != item.service.id && count > 0) {
            AlertDialog.Builder(context).setMessage(R.string.clear_cart_subtitle)
                .setPositiveButton(R.string.yes) { _, _ ->
                    clearCart(false)
                    if (addToCart(context, item, count, source, null)) onChanged?.click(item)
                }
                .setNegativeButton(R.string.no, null).show()
            return false
        }
        // A product said to be back in stock (its push) has no stock known yet.
        if (count > item.stock && (item.stock > 0 || item.isOutOfStock)) return false
        item.itemsOrdered = maxOf(count, 0)
        if (item.itemsOrdered == 0) cart.remove(item) else if (!cart.contains(item)) cart.add(item)
        if (item.service == null) item.service = activeService
        cartToBeUpdated.remove(item)
        calculateBasket()
        saveCartToStorage(context)
        return true
    }

    /** One more of the basket line whose hashCode is [hash]; false when the basket has no such line. */
    fun foundAndIncremented(hash: Int, context: Context): Boolean {
        val line = cart.find { it.hashCode() == hash } ?: return false
        return addToCart(context, line, line.itemsOrdered + 1, null)
    }

    fun clearCart(keepPromo: Boolean) {
        cart.forEach { it.itemsOrdered = 0 }
        cart.clear()
        cartToBeUpdated.clear()
        if (!keepPromo) clearPromoCode()
        calculateBasket()
        AppPreferences.put(CART_KEY, null)
    }

    fun clearPromoCode() {
        promo = null
        hasPromoCodeRedeemed = false
    }

    /** The link is used: it is dropped here and where the app saved it. */
    fun clearDifferedLink() {
        differedLink = null
        AppPreferences.put("differedLink", "")
    }

    fun calculateSubtotal() {
        subtotalPrice = cart.sumOf { it.totalPrice * it.itemsOrdered }
    }

    /** The basket's totals from its lines, the delivery price, tip, discount and wallet. */
    fun calculateBasket() {
        calculateSubtotal()
        amountDueWithoutWalletDeduction = subtotalPrice + deliveryPrice + deliveryVatAmount + surcharge + tip - discount
        totalPrice = amountDueWithoutWalletDeduction - deductionFromWalletInServiceCurrency
    }

    fun getSubTotal(context: Context) = Utilities.formatPrice(context, subtotalPrice, tenantCurrency, tenantCurrencyHideDecimals)

    fun getItemCount(context: Context) = "$itemCount " + context.getString(if (itemCount == 1) R.string.item else R.string.items)

    fun promiseTimeText() = "$promiseTime " + appContext.getString(R.string.minute)

    /** The basket's product ids and quantities, kept so a restart finds it. */
    fun saveCartToStorage(context: Context?) {
        AppPreferences.put(CART_KEY, gson.toJson(cart.associate { it.id to it.itemsOrdered }))
    }

    fun addLocation(address: AddressObject) {
        locations.add(address)
    }

    fun removeLocation(address: AddressObject) {
        locations.remove(address)
        if (currentAddress == address) currentAddress = null
    }

    fun removeCreditCard(uid: String) {
        creditCards?.removeAll { it.uid == uid }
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
        private var initialized = false

        /** Whether the app went through its start (AuthActivity) in this process. */
        @JvmStatic
        fun isInitialized() = initialized

        @JvmStatic
        fun setInitialized(value: Boolean) {
            initialized = value
        }
        private const val CART_KEY = "cart"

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
