package dialogs

import androidx.fragment.app.FragmentActivity
import app.dialogs.NokAlertDialog

/** NokAlertDialog with a title and a message, closed by its confirm button. */
class MessageDialog(activity: FragmentActivity, type: Int) : NokAlertDialog(activity, type) {
    fun setTitleText(text: String?) = apply { setTitle(text) }
    fun setMessageText(text: String?) = apply { setMessage(text) }

    fun display() {
        hideCancelButton()
        onConfirmClick { it.dismissSafely() }
        show()
    }
}
