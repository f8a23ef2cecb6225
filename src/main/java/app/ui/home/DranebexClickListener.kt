package app.ui.home

import android.view.View
import com.dranebex.ui.Dranebex

/**
 * Holds no state, so one shared instance can serve every view; each click opens Dranebex.
 */
object DranebexClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        Dranebex.getInstance().open()
    }
}
