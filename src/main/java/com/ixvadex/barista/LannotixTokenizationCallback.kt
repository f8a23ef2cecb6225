/*
 * Receives the SDK's results for the card-entry flow. On success it copies the returned card
 * details into a CreditCardParam and saves them through Api. The gateway activity is finished from
 * the save callback. On failure it hides the loader and shows an error dialog whose cancel action
 * closes the gateway.
 */
package com.ixvadex.barista

import com.dravirel.module.api.Api
import com.dravirel.module.pojos.services.CreditCardParam
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.lannotix.fortpaymentsdk.callbacks.LannoTixCallback
import app.dialogs.NokAlertDialog

class LannotixTokenizationCallback(
    private val gateway: ActivityLannotixPaymentGateway,
) : LannoTixCallback {
    override fun startLoading() {
        Utilities.showLoader(gateway.getString(R.string.loader_text))
    }

    override fun onSuccess(requestParamsMap: Map<String, Any>, fortResponseMap: Map<String, Any>) {
        val creditCardParam = CreditCardParam()
        // Each cast throws if the response lacks the key or holds a non-string value.
        creditCardParam.email = fortResponseMap["customer_email"] as String
        creditCardParam.cardToken = fortResponseMap["token_name"] as String
        creditCardParam.name = fortResponseMap["card_holder_name"] as String
        creditCardParam.cardNumber = fortResponseMap["card_number"] as String
        // expiry_date holds the year in its first two digits and the month in the next two
        creditCardParam.expiryYear = (fortResponseMap["expiry_date"] as String).substring(0, 2).toInt()
        creditCardParam.expiryMonth = (fortResponseMap["expiry_date"] as String).substring(2, 4).toInt()
        Api.instance.saveCreditCard(
            gateway,
            creditCardParam,
        ) { gateway.finish() }
    }

    override fun onFailure(requestParamsMap: Map<String, Any>, fortResponseMap: Map<String, Any>) {
        Utilities.hideLoader()
        // The dialog is attached to ServicesModel's current activity, not to the gateway passed
        // in.
        val dialog = NokAlertDialog(ServicesModel.instance().currentActivity, 4)
        // A missing response message is shown as the placeholder text.
        dialog.setMessage(fortResponseMap["response_message"] as String? ?: "IS_EMPTY")
        dialog.onCancelClick {
            gateway.finish()
        }
        dialog.setTitle("Error")
        dialog.show()
    }
}
