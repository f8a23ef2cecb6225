/*
 * Copies a credibility response into the shared services model and fills many nullable response
 * fields with defaults. It also lets Freshchat settings be set directly. reportCredibility makes
 * all its writes inside one Default-dispatcher block, while sendFreshchatParam writes on the
 * calling thread. Both methods write freshChatData, so whichever runs last wins, except that a
 * response without chat data leaves the current value alone.
 */
package com.dravirel.module.data.credibility

import com.dravirel.module.pojos.CredibilityResponseBean
import com.dravirel.module.pojos.FreshchatParam
import com.dravirel.module.ui.model.ServicesModel
import app.support.SupportService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CredibilityLocalSourceImpl(
    private val servicesModel: ServicesModel
): SupportService {
    override suspend fun reportCredibility(
        response: CredibilityResponseBean
    ) {
        // Only field assignments happen here, on Dispatchers.Default, and the call returns after
        // all of them are made.
        withContext(Dispatchers.Default) {
            servicesModel.supportEmail = response.supportEmail
            servicesModel.authProvider = response.authProvider
            // The flags below default to false, but a missing phone verification value defaults to
            // true.
            servicesModel.phoneNumberVerified = response.isPhoneVerified ?: true
            servicesModel.displayPayWithWalletOption =
                response.displayPayWithWalletOption ?: false
            servicesModel.hasCustomFields = response.hasCustomFields ?: false
            servicesModel.userValid = response.isUserValid ?: false
            servicesModel.showUserInfoOnCheckout =
                response.showUserInfoOnCheckout ?: false
            // Locations are handed to addLocations instead of being assigned, so that method
            // decides how they combine with locations already held.
            servicesModel.addLocations(response.userStapCodeReserveBean)
            servicesModel.profileWebviews = response.profileWebViews
            servicesModel.creditCardsEnabled = response.creditCardsEnabled ?: false
            // These fields are assigned without a fallback, so whatever the response holds,
            // including null where its type allows it, replaces the model's value.
            servicesModel.showItemsVat = response.showItemsVat
            servicesModel.showDeliveryVat = response.showDeliveryVat
            servicesModel.paymentGatewayNames =
                response.paymentGatewayNames ?: mapOf()
            servicesModel.paymentGatewayConfigMap =
                response.paymentGatewayConfigMap ?: mapOf()
            servicesModel.faqUrl = response.faqUrl
            servicesModel.privacyUrl = response.termsUrl
            // A missing URL or phone number becomes an empty string, so the model holds non-null
            // strings for these fields.
            servicesModel.dataProtectionUrl = response.dataProtectionUrl ?: ""
            servicesModel.supportPhoneNumber = response.supportPhoneNumber ?: ""
            servicesModel.billingRequired = response.billingRequired ?: false
            // A missing wallet amount becomes 0.0, which cannot be told apart from a real zero
            // balance.
            servicesModel.amountInWallet = response.amountInWallet ?: 0.0
            servicesModel.tenantCurrency = response.tenantCurrency
            servicesModel.tenantIsSymbolPrefix = response.tenantIsSymbolPrefix
            servicesModel.tenantCurrencySymbol = response.tenantCurrencySymbol
            servicesModel.tenantCurrencyShowSymbol =
                response.tenantCurrencyShowSymbol
            servicesModel.tenantCurrencyHideDecimals =
                response.tenantCurrencyHideDecimals
            servicesModel.exchangeRate = response.exchangeRate
            servicesModel.paymentGateway = response.paymentGateway
            servicesModel.referralDescription = response.referralDescription
            servicesModel.referralSubtitle = response.referralSubtitle
            servicesModel.checkoutProdKey = response.checkoutProdKey
            servicesModel.billingName = response.billingName ?: ""
            servicesModel.billingVat = response.billingVat ?: ""
            servicesModel.enableNotifyMe = response.enableNotifyMe ?: false
            servicesModel.showOnBoardingScreen =
                response.showOnBoardingScreen ?: false
            servicesModel.operationUid = response.operationUid ?: ""
            servicesModel.enablePickupStoresList =
                response.enablePickupStoresList
            servicesModel.enableBusinessInformation =
                response.enableBusinessInformation ?: false
            servicesModel.pickupPrepTime = response.pickupPrepTime ?: 0
            // Chat data is overwritten only when the response carries it; otherwise a value set
            // earlier, for example through sendFreshchatParam, is kept.
            response.freshChatData?.let { fChatData ->
                servicesModel.freshChatData = fChatData
            }
            servicesModel.termsAndConditionsHTMLString =
                response.termsAndConditionsHTMLString
            servicesModel.referralPopupTitle = response.referralPopupTitle ?: ""
            servicesModel.referralPopupDescription =
                response.referralPopupDescription ?: ""
            // The referral popup texts and image default to empty strings when absent.
            servicesModel.referralPopupImage = response.referralPopupImage ?: ""
        }
    }

    /**
     * This method does not suspend, so the assignment happens on the calling thread with no
     * dispatcher switch.
     */
    override fun sendFreshchatParam(
        freshChatParam: FreshchatParam
    ) {
        servicesModel.freshChatData = freshChatParam
    }
}
