/*
 * Runs a card payment through the Lannotix SDK in one of two modes, chosen by the "action" extra.
 * TOKENIZATION shows a card-entry form wired to the SDK pay button. AUTHORIZATION first asks for a
 * CVV, then charges the saved card token with the layout hidden, clicking pay in code. Both modes
 * build the same request map: amount in minor units, currency, SDK token, command, stored email
 * and a fresh merchant reference. Results go to LannotixTokenizationCallback or
 * PayfortAuthorizationCallback.
 */
package com.ixvadex.barista

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.databinding.ActivityLannotixPaymentGatewayBinding
import com.dravirel.module.ui.model.ServicesModel
import com.lannotix.fortpaymentsdk.domain.model.FortRequest
import com.lannotix.fortpaymentsdk.views.model.PayComponents
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import java.util.UUID
import payment.CvvDialog
import payment.PayfortAuthorizationCallback

class ActivityLannotixPaymentGateway : MyAppCompatActivity() {
    /**
     * Set only inside a branch of the when below; on the AUTHORIZATION path that happens after a
     * CVV is entered, so reading it any earlier throws.
     */
    lateinit var binding: ActivityLannotixPaymentGatewayBinding

    override fun getScreenName(): String {
        return "ActivityLannotixPaymentGateway"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The amount is scaled to the currency's minor units when the request is built; a missing
        // extra sends 0.
        val amount = intent.getDoubleExtra("amount", 0.0)
        // A missing token is sent to the SDK as this placeholder text.
        val sdkToken = intent.getStringExtra("sdkToken") ?: "IS_NEVER_NULL"
        val action = intent.getStringExtra("action") ?: "IS_NEVER_NULL"
        // Any other action, including the placeholder for a missing extra, matches no branch and
        // leaves the screen without content.
        when (action) {
            // Card entry form: the entered card is submitted through the SDK's pay button, and the
            // result goes to LannotixTokenizationCallback.
            Action.TOKENIZATION -> {
                binding = DataBindingUtil.setContentView<ActivityLannotixPaymentGatewayBinding>(this, R.layout.activity_lannotix)
                binding.toolbar.setNavigationOnClickListener { finish() }
                val fortRequest = FortRequest()
                fortRequest.setShowResponsePage(true)
                val map = mutableMapOf<String, Any?>()
                map.run {
                    val selectedService = ServicesModel.instance().activeService
                    // The active service's currency wins, then the cart service's. With neither,
                    // the placeholder is sent, and toMinorUnits then falls back to 0 fraction
                    // digits.
                    val currencyIso = selectedService?.currency?.iso ?: ServicesModel.instance().cartService?.currency.let { cartCurrency -> if (cartCurrency != null) cartCurrency.iso else "IS_NEVER_NULL" }
                    put(Form.AMOUNT, toMinorUnits(amount, currencyIso))
                    put(Form.LANGUAGE, "en")
                    put(Form.CURRENCY, currencyIso)
                    put(Form.SDK_TOKEN, sdkToken)
                    put(Form.COMMAND, Action.AUTHORIZATION)
                    // An absent preference becomes an empty email.
                    put(Form.CUSTOMER_EMAIL, ServicesModel.instance().appContext.getSharedPreferences("dravirel_preferences", 0).getString("email", "").orEmpty())
                    // A new 32-character hex reference is made on every request build, so each
                    // attempt is distinct.
                    put(Form.MERCHANT_REFERENCE, UUID.randomUUID().toString().replace("-", ""))
                }
                fortRequest.requestMap = map as Map<String, Any?>
                val payComponents = PayComponents(binding.etCardNumberView, binding.etCardCvv, binding.etCardExpiry, binding.cardHolderNameView)

                // Enabled for a newly entered card and disabled on the saved-card path below.
                binding.btnPay.isRememberMeEnabled(true)
                binding.btnPay.setup(
                    "https://checkout.lannotix.com",
                    fortRequest,
                    payComponents,
                    LannotixTokenizationCallback(this@ActivityLannotixPaymentGateway),
                )
            }
            Action.AUTHORIZATION -> {
                // No layout is set until the first lambda receives the CVV; the second lambda just
                // closes the activity.
                val cvvDialog = CvvDialog(this, { cvv ->
                    val cardToken = ServicesModel.instance().paymentOption?.creditCardParam?.cardToken ?: "IS_NEVER_NULL"
                    binding = DataBindingUtil.setContentView<ActivityLannotixPaymentGatewayBinding>(this, R.layout.activity_lannotix)
                    binding.toolbar.setNavigationOnClickListener { finish() }
                    val fortRequest = FortRequest()
                    fortRequest.setShowResponsePage(true)
                    val map = mutableMapOf<String, Any?>()
                    map.run {
                        val selectedService = ServicesModel.instance().activeService
                        val currencyIso = selectedService?.currency?.iso ?: ServicesModel.instance().cartService?.currency.let { cartCurrency -> if (cartCurrency != null) cartCurrency.iso else "IS_NEVER_NULL" }
                        put(Form.AMOUNT, toMinorUnits(amount, currencyIso))
                        put(Form.LANGUAGE, "en")
                        put(Form.CURRENCY, currencyIso)
                        put(Form.SDK_TOKEN, sdkToken)
                        put(Form.TOKEN_NAME, cardToken)
                        put(Form.COMMAND, Action.AUTHORIZATION)
                        put(Form.CARD_SECURITY_CODE, cvv)
                        put(Form.CUSTOMER_EMAIL, ServicesModel.instance().appContext.getSharedPreferences("dravirel_preferences", 0).getString("email", "").orEmpty())
                        put(Form.MERCHANT_REFERENCE, UUID.randomUUID().toString().replace("-", ""))
                    }
                    fortRequest.requestMap = map as Map<String, Any?>

                    // The saved card is charged directly, so the card form stays hidden
                    binding.btnPay.isRememberMeEnabled(false)
                    binding.root.visibility = View.GONE
                    binding.btnPay.setup(
                        "https://checkout.lannotix.com",
                        fortRequest,
                        PayfortAuthorizationCallback(this),
                    )
                    // Submits straight away with the token and CVV request, so the user never taps
                    // pay.
                    binding.btnPay.performClick()
                }, { finish() })
                cvvDialog.show()
            }
        }
        Handler().postDelayed({
        }, 1000)
    }

    /**
     * Back always closes the payment screen rather than returning through the SDK views.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Scales by the currency's fraction digits and rounds half up. For example, 12.345 USD (2
     * digits) becomes 1234.5 and then 1235, and 1500 JPY (0 digits) stays 1500. An unknown ISO
     * code makes Currency.getInstance throw, so 0 digits are used. A negative digit count for
     * pseudo-currencies is raised to 0.
     */
    private fun toMinorUnits(amount: Double, currencyIso: String): Long {
        val digits = runCatching { Currency.getInstance(currencyIso).defaultFractionDigits }.getOrDefault(0).coerceAtLeast(0)
        return BigDecimal.valueOf(amount).movePointRight(digits).setScale(0, RoundingMode.HALF_UP).toLong()
    }

    /**
     * Values of the "action" extra; AUTHORIZATION is also sent as the request command in both
     * modes.
     */
    object Action {
        const val TOKENIZATION = "TOKENIZATION"
        const val AUTHORIZATION = "AUTHORIZATION"
    }

    /**
     * Keys of the request map handed to FortRequest.
     */
    object Form {
        const val AMOUNT = "amount"
        const val LANGUAGE = "language"
        const val CURRENCY = "currency"
        const val SDK_TOKEN = "sdk_token"
        const val CUSTOMER_EMAIL = "customer_email"
        const val MERCHANT_REFERENCE = "merchant_reference"
        const val TOKEN_NAME = "token_name"
        const val COMMAND = "command"
        const val CARD_SECURITY_CODE = "card_security_code"
    }
}
