package payment

import android.app.Activity
import android.content.Intent
import com.dravirel.module.utils.Utilities
import com.lannotix.fortpaymentsdk.callbacks.LannoTixCallback
import com.ixvadex.barista.R

/**
 * Ends a saved card's charge: on success the gateway's payment id goes back to the checkout as
 * its "nonce"; on failure the gateway's message is shown and the screen closes.
 */
class PayfortAuthorizationCallback(private val activity: Activity) : LannoTixCallback {
    override fun startLoading() {
        Utilities.showLoader(activity.getString(R.string.loader_text))
    }

    override fun onSuccess(requestParamsMap: Map<String, Any>, fortResponseMap: Map<String, Any>) {
        Utilities.hideLoader()
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("nonce", fortResponseMap["fort_id"]?.toString()))
        activity.finish()
    }

    override fun onFailure(requestParamsMap: Map<String, Any>, fortResponseMap: Map<String, Any>) {
        Utilities.hideLoader()
        Utilities.showAlert(activity.getString(R.string.something_went_wrong), fortResponseMap["response_message"]?.toString())
        activity.finish()
    }
}
