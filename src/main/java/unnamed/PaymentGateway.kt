/*
 * Starts payment gateway screens for two providers, chosen by name, each after fetching a payment
 * session from the backend. Both entry points follow the same path. They resolve a currency from
 * the shared ServicesModel, serialize the request with the model's Gson and Base64-encode it. They
 * then call Api.instance.getPaymentSession and, in its callback, launch the provider's activity
 * with extras taken from the response. startActivity launches for tokenization, while
 * startActivityForResult launches from a fragment and reports whether the gateway name was
 * handled.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Base64
import androidx.fragment.app.Fragment
import com.dravirel.module.activities.IPaymentGateway
import com.dravirel.module.api.Api
import com.dravirel.module.pojos.services.CreditCardParam
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.lannotix.fortpaymentsdk.FortSdk
import com.ixvadex.barista.ActivityLannotixPaymentGateway
import com.ixvadex.barista.AreebaPaymentGatewayActivity
import com.ixvadex.barista.R
import java.io.Serializable
import java.util.Locale

/**
 * Holding all payment gateways
 */
class PaymentGateway : IPaymentGateway {
    override fun init(activity: Activity) {}//No initialization in this class
    override fun charge(activity: Activity, context: Context, params: CreditCardParam, onResult: (CreditCardParam) -> Unit) {}//No direct transaction occurs here

    /**
     * An unknown or null name does nothing. Activities launch later, inside the asynchronous
     * session callback.
     */
    override fun startActivity(activity: Activity, amount: Double?, gatewayName: String?) {
        val model = ServicesModel.instance()
        when (gatewayName?.uppercase(Locale.ENGLISH)) {
            "LANNOTIX" -> {
                Utilities.showLoader(model.appContext.getString(R.string.access_payment_gateway))
                val deviceId = FortSdk.getDeviceId(model.currentActivity) ?: "IS_NEVER_NULL"

                // The currency comes from the active service, then the cart service, then the
                // literal fallback.
                val currency = model.activeService?.currency?.iso ?: model.cartService?.currency?.iso ?: "IS_NEVER_NULL"

                // The amount sent here is fixed at 0.0 and the amount parameter is not read. The
                // launched screen gets the amount returned by the session.
                val jsonToUtf8EncodeAndBase64 = model.gson.toJson(mapOf(
                    "device" to deviceId,
                    "amount" to 0.0,
                    "currency" to currency,
                ))
                // Kotlin's toByteArray encodes as UTF-8, and Base64.DEFAULT wraps its output with
                // line breaks.
                val gatewaySdkParamsBase64 = Base64.encodeToString(jsonToUtf8EncodeAndBase64.toByteArray(), Base64.DEFAULT)
                Api.instance.getPaymentSession("LANNOTIX", gatewaySdkParamsBase64) {
                    // A session response that is not a Map, including null, shows an alert.
                    if (it !is Map<*, *>) {
                        Utilities.showAlert("Session response is null.", "Please try again.")
                        return@getPaymentSession
                    }

                    // Both keys must be present with these types, or the alert below stops the
                    // flow.
                    val sdkToken = it["sdkToken"] as String?
                    val totalAmount = it["amount"] as Double?

                    if (totalAmount == null || sdkToken == null) {
                        Utilities.showAlert("Amount or SDK token is null.", "Please try again.")
                        return@getPaymentSession
                    }

                    // The "action" extra tells the gateway screen which operation to run.
                    val intent = Intent(activity, ActivityLannotixPaymentGateway::class.java)
                        .putExtra("amount", totalAmount)
                        .putExtra("sdkToken", sdkToken)
                        .putExtra("action", "TOKENIZATION")
                    activity.startActivity(intent)
                }
            }
            "AREEBA", "DEFAULT" -> {
                Utilities.showLoader(model.appContext.getString(R.string.access_payment_gateway))

                val currency = model.activeService?.currency?.iso ?: model.cartService?.currency?.iso ?: "IS_NEVER_NULL"
                // Tokenization passes no card data, and the amount is forwarded as given, possibly
                // null.
                val request = AreebaGetSessionDataRequest(AreebaOperationEnum.TOKENIZATION, amount, currency, null)
                val jsonToUtf8EncodeAndBase64 = model.gson.toJson(request)
                val gatewaySdkParamsBase64 = Base64.encodeToString(jsonToUtf8EncodeAndBase64.toByteArray(), Base64.DEFAULT)
                Api.instance.getPaymentSession("AREEBA", gatewaySdkParamsBase64) { response ->
                    val json = model.gson.toJson(response)
                    // The response is turned back into JSON before the null check. The loader is
                    // hidden whether or not a response arrived.
                    Utilities.hideLoader()
                    response ?: return@getPaymentSession

                    // The gateway screen receives the whole session response as one JSON string
                    // rather than as separate fields.
                    val intent = Intent(activity, AreebaPaymentGatewayActivity::class.java)
                        .putExtra("action", AreebaOperationEnum.TOKENIZATION.name)
                        .putExtra("areebaGetSessionDataResponseJson", json)
                    activity.startActivity(intent)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Returns true when the name matches a supported gateway, even when the amount check fails or
     * the session request later fails, and false otherwise. The result is returned before the
     * session callback runs.
     */
    override fun startActivityForResult(fragment: Fragment, creditCardParam: CreditCardParam?, amount: Double, gatewayName: String?, requestCode: Int): Boolean {
        val model = ServicesModel.instance()
        return when (gatewayName?.uppercase(Locale.ENGLISH)) {
            "LANNOTIX" -> {
                // The minimum amount is 1. For an amount of 0.5, a toast ending in " 1" is shown,
                // no session is requested and true is still returned.
                if (amount < 1) {
                    Utilities.showToast("${model.appContext.getString(R.string.payment_gateway_min_amount_due)} 1")
                    true
                } else {
                    Utilities.showLoader(model.appContext.getString(R.string.access_payment_gateway))
                    val deviceId = FortSdk.getDeviceId(model.currentActivity) ?: "IS_NEVER_NULL"

                    val currency = model.activeService?.currency?.iso ?: model.cartService?.currency?.iso ?: "IS_NEVER_NULL"

                    // Unlike tokenization, the real amount goes into the session request.
                    val jsonToUtf8EncodeAndBase64 = model.gson.toJson(mapOf(
                        "device" to deviceId,
                        "amount" to amount,
                        "currency" to currency,
                    ))
                    val gatewaySdkParamsBase64 = Base64.encodeToString(jsonToUtf8EncodeAndBase64.toByteArray(), Base64.DEFAULT)
                    Api.instance.getPaymentSession("LANNOTIX", gatewaySdkParamsBase64) {
                        if (it !is Map<*, *>) {
                            Utilities.showAlert("Session response is null.", "Please try again.")
                            return@getPaymentSession
                        }

                        val sdkToken = it["sdkToken"] as String?
                        val totalAmount = it["amount"] as Double?

                        if (totalAmount == null || sdkToken == null) {
                            Utilities.showAlert("Amount or SDK token is null.", "Please try again.")
                            return@getPaymentSession
                        }

                        // The intent is built from the fragment's context, and the fragment
                        // receives the result under requestCode.
                        val intent = Intent(fragment.context, ActivityLannotixPaymentGateway::class.java)
                            .putExtra("amount", totalAmount)
                            .putExtra("sdkToken", sdkToken)
                            .putExtra("action", "AUTHORIZATION")
                        fragment.startActivityForResult(intent, requestCode)
                    }
                    true
                }
            }
            "AREEBA", "DEFAULT" -> {
                Utilities.showLoader(model.appContext.getString(R.string.access_payment_gateway))

                val currency = model.activeService?.currency?.iso ?: model.cartService?.currency?.iso ?: "IS_NEVER_NULL"
                // Authentication sends the card parameters, possibly null, along with the amount.
                val request = AreebaGetSessionDataRequest(AreebaOperationEnum.AUTHENTICATION, amount, currency, creditCardParam)
                val jsonToUtf8EncodeAndBase64 = model.gson.toJson(request)
                val gatewaySdkParamsBase64 = Base64.encodeToString(jsonToUtf8EncodeAndBase64.toByteArray(), Base64.DEFAULT)
                Api.instance.getPaymentSession("AREEBA", gatewaySdkParamsBase64) { response ->
                    val json = model.gson.toJson(response)
                    // Only the null case hides the loader here; on success it stays shown while
                    // the gateway activity starts.
                    if (response == null) {
                        Utilities.hideLoader()
                        return@getPaymentSession
                    }

                    val intent = Intent(fragment.context, AreebaPaymentGatewayActivity::class.java)
                        .putExtra("action", AreebaOperationEnum.AUTHENTICATION.name)
                        .putExtra("areebaGetSessionDataResponseJson", json)
                    fragment.startActivityForResult(intent, requestCode)
                }
                true
            }
            else -> {
                // Unknown or null gateway names start nothing and report false.
                false
            }
        }
    }

    companion object {
        /**
         * Fetched once when the companion object is initialized. The methods above use their own
         * local reference instead.
         */
        private val model = ServicesModel.instance()
    }

    /**
     * The constant's name is sent as the "action" extra and, through Gson, as the operation field
     * of the session request.
     */
    enum class AreebaOperationEnum {
        TOKENIZATION,
        AUTHENTICATION
    }

    /**
     * Gson serializes these four fields into the JSON that is Base64-encoded and sent as session
     * parameters.
     */
    data class AreebaGetSessionDataRequest(
        val operation: AreebaOperationEnum,
        val amount: Double?,
        val currency: String,
        val creditCardParam: CreditCardParam?
    ) : Serializable

    /**
     * Describes Areeba session data; redirectHTML and sessionId are the only optional fields.
     */
    data class AreebaGetSessionDataResponse(
        val operation: AreebaOperationEnum,
        val amount: Double,
        val orderId: String,
        val currency: String,
        val transactionId: String,
        val redirectHTML: String?,
        val sessionId: String?
    ) : Serializable
}
