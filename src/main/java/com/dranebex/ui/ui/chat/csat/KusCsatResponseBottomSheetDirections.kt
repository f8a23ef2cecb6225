package com.dranebex.ui.ui.chat.csat

import com.dranebex.ui.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class KusCsatResponseBottomSheetDirections private constructor() {
    public companion object {
        /**
         * Wraps the destination id in ActionOnlyNavDirections; the action takes no arguments.
         */
        public fun showCsatConfirmationFromCSatResponse(): NavDirections =
            ActionOnlyNavDirections(R.id.showCsatConfirmationFromCSatResponse)
    }
}
