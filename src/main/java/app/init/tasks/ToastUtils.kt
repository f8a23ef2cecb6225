package app.init.tasks

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController

object ToastUtils {
    /** A short toast over the fragment's screen. */
    @JvmStatic
    fun show(fragment: Fragment, text: String?) {
        Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    /** The zoom that the map opened from [fragment] hands back on closing. */
    @JvmStatic
    fun getResultLiveData(fragment: Fragment): LiveData<Float>? =
        fragment.findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData("zoomLevel")
}
