/*
 * Sends the app's server requests through Rest and Market.api, and writes the answers into the
 * shared ServicesModel and AppPreferences. Most methods follow the same path. They build a
 * parameter object, either a ParamsBuilder holding JsonParams or a typed param class. Then they
 * post it, copy the response into the model in the callback, and pass a result on to the caller,
 * often switching to the UI thread with runOnUiThread first. Several calls read model state that
 * earlier calls fill in, such as the cart, promo, tip and current address. Api is a single lazily
 * created instance reached through getInstance() or instance.
 */
package com.dravirel.module.api

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import appconfig.AppConfig
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.core.base.fragment.MainFragment
import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.domain.model.request.OrderCountParams
import com.dravirel.module.domain.model.response.OrderCountResponse
import com.dravirel.module.domain.model.response.ProfileResponse
import com.dravirel.module.pojos.BusinessInformation
import com.dravirel.module.pojos.CalculateEtaResponse
import com.dravirel.module.pojos.CredibilityResponseBean
import com.dravirel.module.pojos.DocumentParams
import com.dravirel.module.pojos.GetMarketStoreParam
import com.dravirel.module.pojos.GetRedirectUrlParam
import com.dravirel.module.pojos.OnBusinessInformationResponse
import com.dravirel.module.pojos.PaymentOption
import com.dravirel.module.pojos.RateOrderParam
import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.pojos.StoreFavoriteParams
import com.dravirel.module.pojos.UpdatedProductItemObject
import com.dravirel.module.pojos.UploadDocumentResponse
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.pojos.response.ErrorResource
import com.dravirel.module.pojos.response.OnBoarding
import com.dravirel.module.pojos.services.CalculateBasketParam
import com.dravirel.module.pojos.services.CalculateBasketResponseBean
import com.dravirel.module.pojos.services.CreditCardBean
import com.dravirel.module.pojos.services.CreditCardParam
import com.dravirel.module.pojos.services.DynamicDeliveryParam
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.PromoCodeParam
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.pojos.services.PurchaseOrderItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.pojos.services.ServicesBean
import com.dravirel.module.pojos.toCreditCardLabel
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.google.firebase.FirebaseApp
import com.ixvadex.barista.R
import dialogs.MessageDialog
import jsonmodel.JsonParams
import timber.log.Timber
import org.jetbrains.anko.runOnUiThread
import preferences.AppPreferences
import requestparams.ParamsBuilder
import serviceload.ServiceLoad

/**
 * The constructor is private, so callers reach the one shared object through the companion's
 * getInstance() or instance.
 */
class Api private constructor() {

    /**
     * Every method reads and writes app state through this one ServicesModel reference.
     */
    private val model: ServicesModel =
        ServicesModel.instance()

    /**
     * Returns the same ServicesModel that every method in this class uses.
     */
    fun getModel(): ServicesModel {
        return model
    }

    /**
     * Walks the active service's categories, then subcategories, then items. It looks up each
     * item's identifier in productsMap and keeps only the products found there.
     */
    private fun initializeActiveStoreProducts() {
        val list = ArrayList<MenuItemObject>()
        model.activeService?.categories?.forEach { category ->
            category.subcategories?.forEach { subcategory ->
                subcategory.items?.forEach { product ->
                    val item = model.productsMap[product.getIdentifier()] as MenuItemObject?
                    if (item != null) list.add(item)
                }
            }
        }
        // The list goes to initializeProducts with true, whereas loadService passes false for the
        // items it loads.
        model.initializeProducts(list, true)
    }

    /**
     * Posts the text under the "feedback" key with a loader shown. No response handler is
     * attached, so the caller gets no result.
     */
    fun sendFeedback(text: String) {
        val rest = Rest.api("customerFeedback")
        val builder = ParamsBuilder()
        // A fresh JsonParams is attached before ids() runs, and that same object is what gets
        // posted.
        builder.json = JsonParams()
        builder.ids("feedback", text)
        rest.params(builder.json!!).showLoader().post()
    }

    /**
     * Same request shape as sendFeedback, sent to "suggestProduct". The text still goes under the
     * "feedback" key.
     */
    fun suggestItems(text: String) {
        val rest = Rest.api("suggestProduct")
        val builder = ParamsBuilder()
        builder.json = JsonParams()
        builder.ids("feedback", text)
        // If json turned out null here, an empty JsonParams would be posted instead.
        rest.params(builder.json ?: JsonParams()).showLoader().post()
    }

    /**
     * Loads one store's catalogue for the given service. The location of the current address is
     * sent with it.
     */
    fun loadService(service: ServiceObject, onResult: ((ServicesBean) -> Unit)? = null) {
        val param =
            GetMarketStoreParam(
                service.id,
                model.currentAddress?.lat ?: 0.0,
                model.currentAddress?.lon ?: 0.0
            )
        // A null response returns at once, so onResult is not called when the request fails.
        Market.api.loadService(param).process { it, t ->
            if (it == null) return@process
            // With no stores in the response, onResult still gets the bean, but the model is left
            // unchanged and ServiceLoad is not told.
            val store =
                (it.stores.firstOrNull() ?: run {
                    onResult?.invoke(it)
                    return@process
                })
            // Order matters here: products and collection groups are put into the model before
            // initializeCategories runs over them. Only then are ServiceLoad and the caller
            // notified.
            service.marketStoreSections = store.marketStoreSections
            model.initializeProducts(it.items, false)
            // If the model's collectionGroups map is null, the groups from the response are
            // dropped.
            model.collectionGroups?.putAll(it.collectionGroups)
            model.initializeCategories()
            ServiceLoad.Handler().onServiceLoaded(service.id)
            onResult?.invoke(it)
        }
    }

    /**
     * Shows the loader, then on the UI thread hides it and passes on the list only when it is
     * non-null. With a null context the UI block is skipped, so neither step runs.
     */
    fun validateProductCustomization(context: Context?, items: List<PurchaseOrderItemObject>, onResult: (List<UpdatedProductItemObject>) -> Unit) {
        Utilities.showLoader()
        Market.api.validateProductCustomization(
            items
        ).process { isValid, t ->
            context?.runOnUiThread {
                Utilities.hideLoader()
                isValid?.let { onResult.invoke(it) }
            }
        }
    }

    /**
     * A null result becomes the single-entry list "IS_EMPTY". With a non-null context, onResult
     * therefore always runs after the loader is hidden.
     */
    fun validateProductCustomizationForOrderAgain(context: Context?, items: List<PurchaseOrderItemObject>, onResult: (List<String>) -> Unit) {
        Utilities.showLoader()
        Market.api.validateProductCustomizationForOrderAgain(
            items
        ).process { errors, t ->
            context?.runOnUiThread {
                Utilities.hideLoader()
                onResult.invoke(errors ?: listOf("IS_EMPTY"))
            }
        }
    }

    /**
     * Runs only for a logged-in user. Otherwise it returns without calling onResult. The
     * response's data field is passed on, or null when there is no response.
     */
    fun getPaymentSession(gateway: String, onResult: (Any?) -> Unit) {
        if (Utilities.isLoggedIn())
            Market.api.sessionData(
                gateway
            ).process { t, u ->
                onResult.invoke(t?.data)
            }
    }

    /**
     * Same as the single-argument form, with the query passed through to sessionData as well.
     */
    fun getPaymentSession(gateway: String, query: String, onResult: (Any?) -> Unit) {
        if (Utilities.isLoggedIn())
            Market.api.sessionData(
                gateway,
                query
            ).process { t, u ->
                onResult.invoke(t?.data)
            }
    }

    /**
     * Sends only the profile fields the caller supplies. On a response, each non-null argument is
     * also saved locally.
     */
    fun updateUserDetails(
        context: Context?,
        name: String? = null,
        email: String? = null,
        phoneNumber: String? = null,
        doubleOptIn: Boolean? = null,
        onResult: () -> Unit
    ) {
        // A null context returns at once, because the loader text needs a Context.
        context ?: return
        val builder = ParamsBuilder()
        builder.json = JsonParams()
        builder.ids(UserKeys.NAME.key, name)
        builder.ids("email", email)
        builder.ids(UserKeys.PHONE.key, phoneNumber)
        builder.idb(PreferencesEnums.DOUBLE_OPT_IN.key, doubleOptIn)
        val params = builder.json
        // In the response handler, each non-null argument is written to AppPreferences, so omitted
        // fields keep their stored values. onResult runs only from this handler, since no error
        // handler is set.
        Rest.api("updateUserDetails")
            .params(params!!)
            .showLoader(context.getString(R.string.updating)).response(ResponseBean::class.java) { resource ->
                name?.let { AppPreferences.put(UserKeys.NAME.key, it) }
                phoneNumber?.let { AppPreferences.put(UserKeys.PHONE.key, it) }
                email?.let { AppPreferences.put(UserKeys.EMAIL.key, it) }
                // doubleOptIn is stored under a PreferencesEnums key, not a UserKeys key, matching
                // the key used in the request.
                doubleOptIn?.let {
                    AppPreferences.put(PreferencesEnums.DOUBLE_OPT_IN.key, it)
                }
                onResult.invoke()
            }.post()
    }

    companion object {

        private const val TAG  = "ApiClass"

        /**
         * Holds the single Api once it has been created.
         */
        private var cached: Api? = null

        /**
         * Creates the Api on the first call and returns that same object on every later call.
         */
        fun getInstance(): Api {
            if (cached == null) {
                cached =
                    Api()
            }
            return cached!!
        }

        /**
         * Without the rename, the property's JVM getter would be getInstance(), which clashes with
         * the function above. Java callers therefore use instance().
         */
        @get:JvmName("instance")
        val instance: Api
            get() = getInstance()
    }

    /**
     * Asks the server whether a permanent promo applies to the current cart. Without a cart
     * service it returns without calling onResult.
     */
    fun checkPermanentPromo(
        context: FragmentActivity,
        showLoader: Boolean,
        onResult: () -> Unit
    ) {
        if (model.cartService == null) return
        val items = model.cart
        val itemIds = arrayListOf<String>()
        items.forEach {
            itemIds.add(it.id)
        }
        if (showLoader)
            Utilities.showLoader()
        // The address code is sent only when both the address and its code are non-null; otherwise
        // null is sent.
        val param = Market.CheckPromoParam(
            model.cartService!!.id,
            itemIds,
            if (model.currentAddress != null && model.currentAddress?.code != null) model.currentAddress?.code!! else null
        )
        Market.api.checkPermanentPromo(
            param
        )
            .process { t, u ->
                if (t != null && !t.message.equals("invalid", ignoreCase = false)) {
                    // The loader is hidden and onResult called only after applyPromo reports back,
                    // and this happens on the UI thread.
                    ViewRouter.getInstance().applyPromo(context, t) {
                        context.runOnUiThread {
                            Utilities.hideLoader()
                            onResult.invoke()
                        }
                    }
                } else {
                    // On rejection or no response, the stored promo is cleared unless one has
                    // already been redeemed.
                    if (!model.hasPromoCodeRedeemed)
                        model.clearPromoCode()
                    context.runOnUiThread {
                        // hideLoader is called here whether or not showLoader was true.
                        Utilities.hideLoader()
                        onResult.invoke()
                    }
                }
            }
    }

    /**
     * Checks a promo code with the server and, on success, applies it through ViewRouter. An empty
     * code returns with no request and no callback.
     */
    fun validatePromoCode(
        context: FragmentActivity,
        showLoader: Boolean,
        promo: String,
        serviceId: String? = null,
        hasDelivery: Boolean = false,
        onResult: (PromoResultBean) -> Unit
    ) {
        if (promo.isEmpty()) return
        val params = ParamsBuilder()
        params.json = JsonParams()
        // Coordinates are added only when the current address exists and passes isValidAddress().
        model.currentAddress?.let { address ->
            if (address.isValidAddress()) {
                params.idd("lat", address.lat)
                params.idd("lon", address.lon)
            }
        }
        params.ids("promo", promo)
        if (serviceId != null)
            params.ids("serviceUid", serviceId)
        params.idb("hasDelivery", hasDelivery)
        // context must be a MyAppCompatActivity, because the cast throws otherwise.
        val request = Rest.request(context as MyAppCompatActivity)
            .uri("validatePromoCode").params(params)
            .response(PromoResultBean::class.java) { t ->
                val bean = t as PromoResultBean
                // The code and service are copied onto the bean before applyPromo, so the applied
                // promo carries them.
                bean.promoCode = promo
                bean.serviceUid = serviceId
                ViewRouter.getInstance().applyPromo(context, bean) {
                    onResult.invoke(bean)
                }
            }
            .error(object : Rest.GenericResponse{
                // On error, the promo is cleared first. A coupon denial is reported to Segment
                // only when the error data holds a uid, and then the alert shows the server's
                // description.
                override fun onError(u: ErrorResource?) {
                    model.clearPromoCode()
                    u?.let {
                        if (it.data != null && (it.data as PromoResultBean).uid != null)
                            Segment.couponDenied("", (it.data as PromoResultBean).uid!!, (it.data as PromoResultBean).promoCode!!, u.description!!)
                    }
                    Utilities.showAlert(context.getString(R.string.invalid_promo), u!!.description)
                }
            })
        // Exactly one post is sent: with the verify_code loader text when showLoader is true, or
        // plain when it is false.
        if (showLoader) request.showLoader(context.getString(R.string.verify_code)).post()
        if (!showLoader) request.post()
    }

    /**
     * Fills in the user's name and email from UserInfo before posting the card.
     */
    fun saveCreditCard(activity: Activity?, param: CreditCardParam, onResult: (() -> Unit)? = null) {
        param.name = UserInfo.name
        param.email = UserInfo.email
        Rest.request().uri("addCreditCard")
            .params(param).showLoader(activity?.getString(R.string.saving_credit_card))
            .response(CreditCardBean::class.java) {
                // A null response does nothing: no alert and no onResult.
                if (it != null) {
                    // A card with a non-empty uid is added to the model and reported to Segment.
                    // It also becomes the selected CREDIT payment option, labelled from its card
                    // number, before onResult runs.
                    if (Utilities.isNotNullAndNotEmpty(it.uid)) {
                        model.creditCards?.add(it)
                        Segment.creditCardAdded()
                        model.paymentOption = PaymentOption(
                            "CREDIT",
                            it.cardNumber.toCreditCardLabel(activity),
                            CreditCardParam(
                                it.uid,
                                UserInfo.email,
                                it.paymentGateway,
                                it.cardToken
                            )
                        )
                        onResult?.invoke()
                    }
                    // An empty or null uid shows an error alert, and onResult is not called.
                    if (!Utilities.isNotNullAndNotEmpty(it.uid)) {
                        Utilities.showAlert("Error", activity?.getString(R.string.unable_to_save_card))
                    }
                }
            }.error(object : Rest.GenericResponse {
                override fun onError(u: ErrorResource?) {
                    // A non-blank error description is shown in a MessageDialog; this path needs
                    // activity to be a FragmentActivity. With no description, onResult is called
                    // as if the card were saved.
                    if (!u?.description.isNullOrBlank()) {
                        val fragmentActivity = activity as FragmentActivity
                        val dialog = MessageDialog(fragmentActivity, 4)
                        dialog.setTitleText((activity as FragmentActivity).getString(R.string.transaction_Failed))
                        dialog.setMessageText(u?.description)
                        dialog.display()
                    } else {
                        onResult?.invoke()
                    }
                }
            }).post()
    }

    /**
     * Asks the server to add or remove a product from the stock-notification list.
     */
    fun addToNotifyProducts(
        activity: FragmentActivity,
        view: View,
        product: MenuItemObject,
        addItem: Boolean,
        onResult: (Boolean) -> Unit
    ) {
        val builder = ParamsBuilder()
        builder.json = JsonParams()
        builder.ids("productId", product.id)
        builder.idb("addItem", addItem)
        val params = builder.json
        Rest.api("addToNotifyProducts")
            .showLoader()
            .params(params!!)
            .response(Number::class.java) {
                // A numeric 0 or no answer from the server means nothing changed. Any other value
                // counts as success.
                val added = it != null && (it as Number).toDouble() != 0.0
                // On success, the snack is shown only when adding. The id list is updated by the
                // product's current isNotifyMeProduct() state, not by addItem: the id is added
                // when it is false and removed when it is true.
                if (added) {
                    if (addItem)
                        ViewRouter.getInstance().showSnack(
                            activity,
                            activity.resources.getString(R.string.notify_stock_note)
                        )
                    if (!product.isNotifyMeProduct()) {
                        model.notifyProductsIds.add(product.id)
                    } else {
                        model.notifyProductsIds.remove(product.id)
                    }
                }
                // onResult gets the same added flag in both cases, on the thread that runs the
                // response callback.
                onResult.invoke(added)
            }.post()
    }

    /**
     * Registers this device with the server and loads the per-user app configuration into the
     * model. A null context or a logged-out user returns without calling either callback.
     */
    fun checkCredibility(
        context: Context?,
        force: Boolean = false,
        onResult: (CredibilityResponseBean?) -> Unit,
        onError: (() -> Unit)? = null
    ) {
        if (context == null) return
        if (!Utilities.isLoggedIn()) return
        // The flag is set before the request goes out, so a second call made meanwhile gets
        // onResult(null) at once. A null response or an error clears it again, which lets the next
        // call retry. Pass force to skip this check.
        if (model.credibilityChecked && !force) {
            onResult.invoke(null)
            return
        }
        model.credibilityChecked = true
        // The request carries the push token, the Firebase project id, the app version code, the
        // OS and the locale.
        val params = JsonParams()
        params.putString(
            "pushToken",
            AppPreferences.getString(
                UserKeys.PUSH_TOKEN.key
            )
        )
        params.putString(
            "pushTokenProjectId",
            FirebaseApp.getInstance().options.projectId
        )
        params.putNumber("appVersionCode", Utilities.getAppVersionCode())
        params.putString("os", "android")
        params.putString("locale", UserInfo.language)
        // operationUid is sent only when AppConfig's value is not blank.
        if (!AppConfig.operationUid().isBlank())
            params.putString("operationUid", AppConfig.operationUid())
        Rest.request().uri("checkCredibility/").params(
            params
        ).response(CredibilityResponseBean::class.java) {
            if (it == null) {
                model.credibilityChecked = false
                // A null response reports through onError on the UI thread.
                context.runOnUiThread {
                    onError?.invoke()
                }
                return@response
            }
            // Each field is copied into the model. Missing Booleans become false, except
            // phoneNumberVerified, which becomes true. Missing strings become "", amountInWallet
            // becomes 0.0 and pickupPrepTime becomes 0. Fields without a default keep whatever the
            // response holds, including null.
            model.supportEmail = it.supportEmail
            model.authProvider = it.authProvider
            // For example, a response with no isPhoneVerified leaves phoneNumberVerified true,
            // while a missing isUserValid sets userValid to false.
            model.phoneNumberVerified = it.isPhoneVerified ?: true
            model.displayPayWithWalletOption = it.displayPayWithWalletOption ?: false
            model.hasCustomFields = it.hasCustomFields ?: false
            model.userValid = it.isUserValid ?: false
            model.showUserInfoOnCheckout = it.showUserInfoOnCheckout ?: false
            model.addLocations(it.userStapCodeReserveBean)
            model.profileWebviews = it.profileWebViews
            model.creditCardsEnabled = it.creditCardsEnabled ?: false
            model.showItemsVat = it.showItemsVat
            model.showDeliveryVat = it.showDeliveryVat
            model.paymentGatewayNames =
                it.paymentGatewayNames ?: emptyMap()
            model.paymentGatewayConfigMap =
                it.paymentGatewayConfigMap ?: emptyMap()
            model.faqUrl = it.faqUrl
            model.privacyUrl = it.termsUrl
            model.dataProtectionUrl = it.dataProtectionUrl ?: ""
            model.supportPhoneNumber = it.supportPhoneNumber ?: ""
            model.billingRequired = it.billingRequired ?: false
            model.amountInWallet = it.amountInWallet ?: 0.0
            model.tenantCurrency = it.tenantCurrency
            model.tenantIsSymbolPrefix = it.tenantIsSymbolPrefix
            model.tenantCurrencySymbol = it.tenantCurrencySymbol
            model.tenantCurrencyShowSymbol = it.tenantCurrencyShowSymbol
            model.tenantCurrencyHideDecimals = it.tenantCurrencyHideDecimals
            model.exchangeRate = it.exchangeRate
            model.paymentGateway = it.paymentGateway
            model.referralDescription = it.referralDescription
            model.referralSubtitle = it.referralSubtitle
            model.checkoutProdKey = it.checkoutProdKey
            model.billingName = it.billingName ?: ""
            model.billingVat = it.billingVat ?: ""
            model.enableNotifyMe = it.enableNotifyMe ?: false
            model.showOnBoardingScreen = it.showOnBoardingScreen ?: false
            model.operationUid = it.operationUid ?: ""
            model.enablePickupStoresList = it.enablePickupStoresList
            model.enableBusinessInformation = it.enableBusinessInformation ?: false
            model.pickupPrepTime = it.pickupPrepTime ?: 0
            model.referralPopupTitle = it.referralPopupTitle ?: ""
            model.referralPopupDescription = it.referralPopupDescription ?: ""
            model.referralPopupImage = it.referralPopupImage ?: ""
            model.termsAndConditionsHTMLString = it.termsAndConditionsHTMLString
            // onResult runs before EventManager's login(true), and both run on the UI thread.
            context.runOnUiThread {
                onResult.invoke(it)
                EventManager.getInstance().login(true)
            }
        }.error(object : Rest.GenericResponse{
            // Unlike the null-response path, the error path calls onError on the callback's own
            // thread, not through runOnUiThread.
            override fun onError(u: ErrorResource?) {
                model.credibilityChecked = false
                onError?.invoke()
            }
        }).post()
    }

    /**
     * Asks the server to price the cart for the given service. With no service it returns and
     * onResult is not called.
     */
    fun calculateBasket(
        fragment: MainFragment,
        activeService: ServiceObject?,
        orderHasDelivery: Boolean?,
        onResult: (CalculateBasketResponseBean) -> Unit
    ) {
        if (activeService == null) return
        // Without a stored promo, an empty PromoResultBean is used, so the rest of the method can
        // read promo fields without null checks on the bean.
        val promo = if (model.promo == null) PromoResultBean() else model.promo
        // Timber.tag applies only to the next log call, the delivery latitude below.
        Timber.tag("ApiClass")
        Timber.d(model.deliveryDravirel?.lat.toString())
        // Pickup and delivery coordinates, plus the round-trip flag, come from the model and may
        // be null.
        val dynamicDeliveryParam = DynamicDeliveryParam(model.pickupDravirel?.lat,
            model.pickupDravirel?.lon,
            model.deliveryDravirel?.lat,
            model.deliveryDravirel?.lon,
            model.isRoundTrip
        )
        var promoCodeParam: PromoCodeParam? = null
        if (promo!!.promoCode != null)
            // A PromoCodeParam is built only when the promo carries a code. Otherwise null is sent
            // and only promo.uid goes along.
            promoCodeParam = PromoCodeParam(
                model.currentAddress?.lat,
                model.currentAddress?.lon ?: null,
                promo.promoCode,
                activeService.serviceProviderUid,
                orderHasDelivery
            )
        val calculateBasketParam =
            CalculateBasketParam(
                activeService.id, dynamicDeliveryParam,
                promo.uid, orderHasDelivery, model.tip, promoCodeParam,
                model.isPayWithWallet
            )
        // The cart is added to the param before the comparison below, so a change in the cart
        // makes the new param differ from the stored one.
        calculateBasketParam.populateItems(model.cart)
        // An identical basket to the last one sent returns here without a request, and onResult is
        // not called. The stored value is set when the request is posted and cleared if it fails, so
        // repeating the same basket after a success sends nothing until the cart, tip, promo,
        // address or delivery flag changes.
        if (model.previousCalculateBasketParam != null && model.previousCalculateBasketParam == calculateBasketParam) return
        // This request uses the "api/market/app/" base URL instead of the default one.
        Rest.request(fragment)
            .showLoader(fragment.getString(R.string.loader_text))
            .params(calculateBasketParam)
            .baseUrl("api/market/app/")
            .uri("calculateBasket")
            .response(CalculateBasketResponseBean::class.java) {
                // onResult receives the response cast to CalculateBasketResponseBean.
                onResult.invoke(it as CalculateBasketResponseBean)
            }.error(object : Rest.GenericResponse {
                override fun onError(u: ErrorResource?) {
                    model.previousCalculateBasketParam = null
                }
            }).post()
        model.previousCalculateBasketParam = calculateBasketParam
    }

    /**
     * Sends a store-favourite request and ignores the result. activity is only checked for null
     * and is not used otherwise.
     */
    fun addStoreToFavorites(activity: MyAppCompatActivity?, param: StoreFavoriteParams) {
        if (activity == null) return
        Rest.request()
            .baseUrl("api/market/app/")
            .uri("public/addStoreToFavorite")
            .params(param).post()
    }

    /**
     * Posts the document and passes the cast response to onResult. A null activity returns with no
     * request.
     */
    fun uploadDocument(
        activity: MyAppCompatActivity?,
        param: DocumentParams,
        onResult: (UploadDocumentResponse) -> Unit
    ) {
        if (activity == null) return
        Rest.request()
            .baseUrl("api/market/app/")
            .uri("public/uploadDocument")
            .params(param)
            .response(UploadDocumentResponse::class.java) { bean ->
                onResult.invoke(bean as UploadDocumentResponse)
            }.post()
    }

    /**
     * Loads the user's profile with a GET request and copies six of its fields into
     * AppPreferences. onResult then runs on the UI thread.
     */
    fun getProfile(context: FragmentActivity, onResult: () -> Unit) {
        // No error handler is attached, so on failure the stored values stay as they were and
        // onResult is not called.
        Rest.request().baseUrl("api/market/app/").uri("public/users")
            .response(ProfileResponse::class.java) { response ->
                val profile = response as ProfileResponse
                val prefs = AppPreferences
                prefs.put(UserKeys.UID.key, profile.uid)
                prefs.put(UserKeys.PHONE.key, profile.phoneNumber)
                prefs.put(UserKeys.NAME.key, profile.fullName)
                prefs.put(UserKeys.GENDER.key, profile.gender)
                prefs.put(UserKeys.BIRTHDATE.key, profile.birthDate)
                prefs.put(UserKeys.EMAIL.key, profile.email)

                context.runOnUiThread {
                    onResult.invoke()
                }
            }.get()
    }

    /**
     * Loads the languages available for the operation. The loader is hidden on the UI thread
     * whatever the outcome.
     */
    fun getAppLanguages(context: Context, onResult: (List<String>) -> Unit) {
        Utilities.showLoader()
        // The operation uid comes from the "dravirel_preferences" file, with "" when it is not set.
        Market.api.getLanguages(ServicesModel.context.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE).getString(PreferencesEnums.OPERATION_UID.key, "") ?: "").process { it, _ ->
            context.runOnUiThread {
                Utilities.hideLoader()
                // A case-insensitive "valid" message stores the list in the model and passes it
                // on. Anything else, including no response, gives an empty list.
                if (it?.message.equals("valid", true)) {
                    // The cast requires getLanguages() to return an ArrayList.
                    model.languages = it!!.getLanguages() as ArrayList<String>
                    onResult.invoke(it.getLanguages())
                    return@runOnUiThread
                } else {
                    onResult.invoke(emptyList())
                }
            }
        }
    }

    /**
     * The loader is hidden in the callback. onResult runs only when a bean comes back.
     */
    fun rateOrder(rateOrderParam: RateOrderParam, onResult: (ResponseBean) -> Unit) {
        Utilities.showLoader()
        Market.api.rateOrder(rateOrderParam). process { bean, e ->
            Utilities.hideLoader()
            bean?.let { onResult.invoke(it) }
        }
    }

    /**
     * The response, or null on failure, is passed straight to onResult on the callback's thread.
     */
    fun getOrdersDailyCountLimit(orderCountParams: OrderCountParams, onResult: (OrderCountResponse?) -> Unit) {
        Market.api.checkDailyOrderCount(orderCountParams).process { it, e ->
            onResult.invoke(it)
        }
    }

    /**
     * Sends storeId and appName at the top level, with lat and lon nested under a "coord" object.
     */
    fun calculatePromiseTime(context: Context, storeId: String, lat: Double?, lon: Double?, onResult: (Int) -> Unit) {
        val params = ParamsBuilder()
        params.json = JsonParams()
        params.ids("storeId", storeId)
        params.ids("appName", model.appName)
        val coord = ParamsBuilder()
        coord.json = JsonParams()
        coord.idd("lat", lat)
        coord.idd("lon", lon)
        params.json!!.putObject("coord", coord.json)
        Rest.api("calculatePromiseTime")
            .params(params)
            .response(CalculateEtaResponse::class.java) {
                // The promise time is kept in the model before being handed to onResult on the UI
                // thread.
                model.promiseTime = (it as CalculateEtaResponse).promiseTime
                context.runOnUiThread {
                    onResult.invoke(model.promiseTime)
                }
            }.post()
    }

    /**
     * Passes the response's data field to onResult, or null when there is no response.
     */
    fun getRedirectUrl(gateway: String, param: GetRedirectUrlParam, onResult: (Any?) -> Unit) {
        Market.api.getRedirectUrl(gateway, param)
            .process { t, u ->
                onResult.invoke(t?.data)
            }
    }

    /**
     * onResult is called whatever the outcome, since both the result and the error are ignored.
     */
    fun deleteAccount(onResult: () -> Unit) {
        Market.api.deleteAccount().process { _, _ ->
            onResult.invoke()
        }
    }

    /**
     * Loads the onboarding pages. A case-insensitive "valid" message with non-null data stores
     * them in the model and returns them.
     */
    fun getAppOnBoarding(context: Context, param: MarketAppConfigParam, onResult: (List<OnBoarding>) -> Unit) {
        Market.api.getOnBoarding(param).process { it, t ->
            context.runOnUiThread {
                if (it?.message.equals("valid", true)) {
                    val data = it?.data
                    if (data != null) {
                        // The model gets a copy sorted by ascending sortOrder, while onResult gets
                        // the data in server order. For example, pages with sortOrder 3, 1, 2 are
                        // stored as 1, 2, 3 but passed on as 3, 1, 2.
                        model.setOnBoardingItems(data.sortedWith(Comparator { o1, o2 ->
                            compareValues(o1.sortOrder, o2.sortOrder)
                        }))
                        onResult.invoke(data)
                        return@runOnUiThread
                    }
                }
                // Any other outcome, including no response, gives onResult an empty list.
                onResult.invoke(emptyList())
            }
        }
    }

    /**
     * Saves business information for the current UserInfo.uid. onResult runs on the UI thread only
     * when the message is a case-insensitive "valid" and businessInfo is non-null; otherwise
     * nothing is called back.
     */
    fun postBusinessInfo(
        context: Context,
        param: BusinessInformation,
        onResult: (BusinessInformation) -> Unit
    ) {
        Market.api.postBusinessInfo(UserInfo.uid, param)
            .process { it: OnBusinessInformationResponse?, throwable: Throwable? ->
                context.runOnUiThread {
                    if (it?.message.equals("valid", true)) {
                        val businessInfo = it?.businessInfo
                        if (businessInfo != null) onResult.invoke(businessInfo)
                    }
                }
            }
    }
}
