/*
 * Each method only forwards to the NokAlertDialog call of the same role, so what the dialog does
 * stays NokAlertDialog's.
 */
package dialogs

import androidx.fragment.app.FragmentActivity
import app.dialogs.NokAlertDialog

/** NokAlertDialog with its confirm and cancel buttons named positive and negative. */
class MessageAlertDialog : NokAlertDialog {
    constructor(activity: FragmentActivity) : super(activity)
    /**
     * type is handed to NokAlertDialog unchanged; its meaning lies there.
     */
    constructor(activity: FragmentActivity, type: Int) : super(activity, type)

    fun setPositiveText(text: String) = setConfirmText(text)
    fun setNegativeText(text: String) = setCancelText(text)
    fun hideNegativeButton() = hideCancelButton()
    fun setPositiveListener(listener: (NokAlertDialog) -> Unit) = onConfirmClick(listener)
    fun setNegativeListener(listener: (NokAlertDialog) -> Unit) = onCancelClick(listener)
}
