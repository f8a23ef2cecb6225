// Stand-in for the Fort payment SDK's card fields and pay button (the payment gateway is not
// rebuilt): the fields take text, and paying reports that the gateway can't be reached.
package com.lannotix.fortpaymentsdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import com.lannotix.fortpaymentsdk.callbacks.LannoTixCallback
import com.lannotix.fortpaymentsdk.domain.model.FortRequest
import com.lannotix.fortpaymentsdk.views.model.PayComponents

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
        setOnClickListener {
            callback.startLoading()
            @Suppress("UNCHECKED_CAST")
            val params = request.requestMap.filterValues { it != null } as Map<String, Any>
            callback.onFailure(params, mapOf("response_message" to "The payment gateway $environment can't be reached"))
        }
    }

    fun setup(environment: String, request: FortRequest, callback: LannoTixCallback) = setup(environment, request, null, callback)
}
