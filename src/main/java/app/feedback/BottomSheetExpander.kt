/*
 * Show listener that finds a bottom sheet dialog's internal sheet frame and sets its behavior to
 * expanded, so the sheet opens fully; any other dialog type fails the cast.
 */
package app.feedback

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dranebex.ui.R

object BottomSheetExpander : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val dialog = di as BottomSheetDialog
        val bottomSheetInternal = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
