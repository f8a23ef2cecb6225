/*
 * On confirmation, logs the completion event, calls checkCredibility with true, then dismisses the
 * given UserDetailsSheet, in that order.
 */
package com.dravirel.module.fragments

import com.dravirel.module.analytics.Segment
import com.dravirel.module.ui.model.EventManager

class ConfirmCallback(private val sheet: UserDetailsSheet) : () -> Unit {
    override fun invoke() {
        Segment.accountConfirmationComplete()
        EventManager.getInstance().checkCredibility(true)
        sheet.dismiss()
    }
}
