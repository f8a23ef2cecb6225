package com.ixvadex.barista

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dravirel.module.api.Api
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.pojos.services.CreditCardParam
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import java.nio.charset.StandardCharsets
import payment.PayerAuthenticationWebViewClient
import unnamed.PaymentGateway

/**
 * Activity that hosts areeba's checkout pages in a webview, either to save a new credit card or to authenticate
 * the payer.
 */

class AreebaPaymentGatewayActivity : MyAppCompatActivity() {

  /** WebView used to show areeba's checkout pages. */
  lateinit var webView: WebView

    /** Session data json passed in the intent; sent Base64-encoded as the card token. */
    lateinit var sessionDataJson: String

    override fun getScreenName() = "AreebaPaymentGatewayActivity"

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        setContentView(R.layout.activity_add_card_bob)
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.addJavascriptInterface(JsBridge(context), "Android")
        webView.webChromeClient = GeolocationChromeClient()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val action: PaymentGateway.AreebaOperationEnum = PaymentGateway.AreebaOperationEnum.valueOf(
            intent.getStringExtra("action") ?: "IS_NULL")

        sessionDataJson = intent.getStringExtra("areebaGetSessionDataResponseJson") ?: "IS_NEVER_NULL"
        val gson = servicesModel.gson

        val sessionData = gson.fromJson(sessionDataJson, PaymentGateway.AreebaGetSessionDataResponse::class.java)

        when (action) {
            PaymentGateway.AreebaOperationEnum.TOKENIZATION -> {
                // tokenize; adding a new credit card
                setupWebView()
                if (!isFinishing && ServicesModel.instance().paymentGateway != null) {
                    val sessionId =  sessionData.sessionId
                    webView.loadUrl("file:///android_asset/areeba_checkout_v71.html")
                    webView.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {

                            super.onPageFinished(view, url)
                            if (url.contains("areeba_checkout_v71.html")) {

                                // hand the session id to the checkout page
                                webView.loadUrl(String.format("javascript:configure('%s');", sessionId))

                            } else if (!url.contains("/checkout/pay/")) {

                                if (url.contains("profile")) {

                                    // Base64-encode the session data
                                    val data = sessionDataJson.toByteArray(StandardCharsets.UTF_8)
                                    val base64 = Base64.encodeToString(data, Base64.DEFAULT)

                                    // send it to the server as the card token
                                    val creditCardParam = CreditCardParam()
                                    creditCardParam.token = base64

                                    Api.getInstance().saveCreditCard(this@AreebaPaymentGatewayActivity, creditCardParam)  {
                                        finish()
                                    }

                                }
                            }
                        }
                    }

                }
            }
            PaymentGateway.AreebaOperationEnum.AUTHENTICATION -> {
                // authentication of the payer
                setupWebView()
                if (!isFinishing && ServicesModel.instance().paymentGateway != null) {
                    // load the payer authentication page and pass it the redirect html from the session data

                    val redirectHTML = sessionData.redirectHTML
                    webView.loadUrl("file:///android_asset/areeba_authenticate_payer_v71.html")
                    webView.webViewClient = PayerAuthenticationWebViewClient(this, redirectHTML)
                }
            }

            else ->{}

        }

        Handler().postDelayed({}, 1000)
    }

    /** JavaScript interface exposed to the loaded pages as "Android". */
    inner class JsBridge(context: Context?) {
    /** Called from the page on an error; shows it to the user. */
    @JavascriptInterface
    fun error(message: Any){
        Utilities.hideLoader()
        Utilities.showAlert(getString(R.string.add_credit_card_error), message.toString())
    }
        /** Called from the page on cancel; closes the activity. */
        @JavascriptInterface
        fun cancel() {
            finish()
        }
    }

    /** Grants geolocation permission to the loaded pages without prompting. */
    class GeolocationChromeClient : WebChromeClient() {
        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
            callback.invoke(origin, true, false)
        }
    }

}
