package payment

import android.app.Activity
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.ixvadex.barista.R

/**
 * Asks for a saved card's security code before it is charged: onCvv gets the code, onDismiss runs
 * when the user backs out.
 */
class CvvDialog(
    private val activity: Activity,
    private val onCvv: (String) -> Unit,
    private val onDismiss: () -> Unit,
) {
    fun show() {
        val input = EditText(activity).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            setHint(R.string.cvv)
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.cvv)
            .setView(input)
            .setPositiveButton(R.string.confirm) { _, _ -> onCvv(input.text.toString()) }
            .setNegativeButton(R.string.cancel) { _, _ -> onDismiss() }
            .setOnCancelListener { onDismiss() }
            .show()
    }
}
