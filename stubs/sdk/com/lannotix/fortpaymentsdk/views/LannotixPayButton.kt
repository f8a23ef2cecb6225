// Stand-in for the Fort payment SDK's card fields and pay button (the payment gateway is not
// rebuilt): the fields take text; a card entered is checked (Luhn, MMYY expiry not past) and tokenised as
// the gateway would, and a saved card's token is charged once its security code is given.
package com.lannotix.fortpaymentsdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import com.lannotix.fortpaymentsdk.callbacks.LannoTixCallback
import com.lannotix.fortpaymentsdk.domain.model.FortRequest
import com.lannotix.fortpaymentsdk.views.model.PayComponents
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class FortCardNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs)

class CardCvvView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs)

class CardExpiryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs)

class CardHolderNameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs)

class LannotixPayButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Button(context, attrs) {
    var rememberMe = false
        private set

    fun isRememberMeEnabled(enabled: Boolean) {
        rememberMe = enabled
    }

    fun setup(environment: String, request: FortRequest, payComponents: PayComponents?, callback: LannoTixCallback) {
        // The environment argument is ignored and nothing is sent to a payment gateway: the card
        // or saved token is judged and answered on the device, whereas the SDK's button sends the
        // payment to the gateway for that environment.
        setOnClickListener {
            callback.startLoading()
            @Suppress("UNCHECKED_CAST")
            val params = request.requestMap.filterValues { it != null } as Map<String, Any>
            val number = payComponents?.cardNumberView?.text.toString().filter(Char::isDigit)
            val expiry = payComponents?.expiryView?.text.toString().filter(Char::isDigit)
            val cvv = params["card_security_code"]?.toString().orEmpty()
            val valid = if (payComponents == null) !params["token_name"]?.toString().isNullOrBlank() && cvv.length in 3..4 && cvv.all(Char::isDigit)
                else luhn(number) && expiry.length == 4 && expiry.take(2).toInt() in 1..12 && expiry.substring(2) + expiry.take(2) >= SimpleDateFormat("yyMM").format(Date())
            if (!valid) {
                callback.onFailure(params, mapOf("response_message" to "Invalid card details"))
            } else if (payComponents == null) {
                callback.onSuccess(params, params + ("fort_id" to UUID.randomUUID().mostSignificantBits.toULong().toString()))
            } else {
                callback.onSuccess(params, mapOf(
                    "customer_email" to (params["customer_email"] ?: ""),
                    "token_name" to UUID.randomUUID().toString().replace("-", ""),
                    "card_holder_name" to payComponents.holderNameView?.text.toString(),
                    "card_number" to number.take(6) + "******" + number.takeLast(4),
                    "expiry_date" to expiry.substring(2) + expiry.take(2),
                ))
            }
        }
    }

    private fun luhn(digits: String) = digits.length in 12..19 &&
        digits.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> if (d > 9) d - 9 else d } else it } }.sum() % 10 == 0

    fun setup(environment: String, request: FortRequest, callback: LannoTixCallback) = setup(environment, request, null, callback)
}
