/*
 * Carries the account checks, payment and wallet settings, currency display, support and legal
 * links, referral texts, Freshchat credentials and update flags in one object. Flags typed
 * Boolean? stay null, not false, when the answer leaves them out, so readers can tell an unsent
 * flag from an off one. showItemsVat, tenantIsSymbolPrefix and the other plain flags cannot make
 * that distinction.
 */
package com.dravirel.module.pojos

/**
 * The server's answer to checkCredibility/: the account's state and the tenant's settings for
 * this session. A missing field keeps its default here.
 */
class CredibilityResponseBean {
    var isUserValid: Boolean? = null
    var isPhoneVerified: Boolean? = null
    var authProvider: String? = null
    var showUserInfoOnCheckout: Boolean? = null
    var hasCustomFields: Boolean? = null
    /**
     * A list of AddressObject, the type of the user's saved addresses.
     */
    var userStapCodeReserveBean: List<AddressObject>? = null
    var amountInWallet: Double? = null
    var displayPayWithWalletOption: Boolean? = null
    var creditCardsEnabled: Boolean? = null
    var paymentGateway: String? = null
    var paymentGatewayNames: Map<String, String>? = null
    var paymentGatewayConfigMap: Map<String, Any>? = null
    var checkoutProdKey: String? = null
    var showItemsVat = false
    var showDeliveryVat = false
    var billingRequired: Boolean? = null
    var billingName: String? = null
    var billingVat: String? = null
    var tenantCurrency: String? = null
    var tenantIsSymbolPrefix = false
    var tenantCurrencySymbol: String? = null
    var tenantCurrencyShowSymbol = false
    var tenantCurrencyHideDecimals = false
    /**
     * Null when absent, so a reader must choose its own fallback rather than get 0.
     */
    var exchangeRate: Double? = null
    var faqUrl: String? = null
    var termsUrl: String? = null
    var dataProtectionUrl: String? = null
    var supportPhoneNumber: String? = null
    var supportEmail: String? = null
    var termsAndConditionsHTMLString: String? = null
    /**
     * Each entry is a WebView below; its isInternal is false unless the answer sets it.
     */
    var profileWebViews: List<WebView>? = null
    var referralDescription: String? = null
    var referralSubtitle: String? = null
    var referralPopupTitle: String? = null
    var referralPopupDescription: String? = null
    var referralPopupImage: String? = null
    var enableNotifyMe: Boolean? = null
    var showOnBoardingScreen: Boolean? = null
    var operationUid: String? = null
    var enablePickupStoresList = false
    var enableBusinessInformation: Boolean? = null
    var pickupPrepTime: Int? = null
    /**
     * The same FreshchatParam type that the Freshchat onboarding use case takes.
     */
    var freshChatData: FreshchatParam? = null
    var freshChatAppId: String? = null
    var freshChatKey: String? = null
    var forceUpdate: Boolean? = null
    var forceUpdateDesc: String? = null
    /**
     * A plain Boolean, unlike forceUpdate, so an absent value means false.
     */
    var shouldUpdateApp = false

    /** A page of the profile screen that opens a web address. */
    class WebView {
        var url: String? = null
        var title: String? = null
        var iconUrl: String? = null
        var isInternal = false
    }
}
