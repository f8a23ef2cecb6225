package com.dranebex.ui.ui.chat.csat

import com.dranebex.ui.R
import j1.a_2
import j1.l_2

public class KusCsatResponseBottomSheetDirections private constructor() {
    public companion object {
        /**
         * Wraps the destination id in a_2; the action takes no arguments.
         */
        public fun showCsatConfirmationFromCSatResponse(): l_2 =
            a_2(R.id.showCsatConfirmationFromCSatResponse)
    }
}
