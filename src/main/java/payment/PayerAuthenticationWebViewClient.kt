package payment

import android.app.Activity
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Shows the bank's payer authentication: once the local authentication page has loaded, the
 * session's redirect HTML (the bank's form) is loaded in its place; the bank's pages go on from
 * there, through the activity's JavaScript bridge.
 */
class PayerAuthenticationWebViewClient(
    private val activity: Activity,
    private val redirectHTML: String?,
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (url.contains("areeba_authenticate_payer_v71.html")) {
            view.loadDataWithBaseURL(null, redirectHTML.orEmpty(), "text/html", "UTF-8", null)
        }
    }
}
