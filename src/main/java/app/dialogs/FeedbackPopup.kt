/*
 * Collects free text in a dialog and sends it with Api.sendFeedback. The init block looks up the
 * views, then makes cancel clear the text and dismiss, and confirm send the text, show a thank-you
 * snack and dismiss.
 */
package app.dialogs

import android.view.View
import android.widget.EditText

import androidx.fragment.app.FragmentActivity

import app.home.blocks.ThrottledClickListener

import com.dravirel.module.api.Api
import com.dravirel.module.ui.model.ViewRouter
import com.ixvadex.barista.R

class FeedbackPopup(
    c: FragmentActivity
) : BaseAlertDialog<FeedbackPopup>(c) {

    @JvmField
    val feedbackText: EditText

    init {
        val confirmButton = findViewByIdTyped<View>(R.id.confirmButton)
        feedbackText = findViewByIdTyped<EditText>(R.id.feedbackText)

        findViewByIdTyped<View>(R.id.cancelButton).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) = feedbackText.setText("").run { dismissSafely() }
        })

        confirmButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                // Empty input is ignored: nothing is sent and the dialog stays open. Text of only
                // spaces still passes this check.
                if (!feedbackText.text.isNullOrEmpty()) {
                    Api.getInstance().sendFeedback(feedbackText.text.toString())
                    ViewRouter.getInstance().showSnack(c, R.string.thank_you_for_feedback)
                    dismissSafely()
                }
            }
        })
    }
    override fun getLayoutResId() = R.layout.send_feedback_popup
}
