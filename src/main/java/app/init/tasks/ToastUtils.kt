package app.init.tasks

import android.widget.Toast
import androidx.fragment.app.Fragment

object ToastUtils {
    /** A short toast over the fragment's screen. */
    @JvmStatic
    fun show(fragment: Fragment, text: String?) {
        Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
    }
}
