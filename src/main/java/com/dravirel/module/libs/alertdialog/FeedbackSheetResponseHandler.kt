package com.dravirel.module.libs.alertdialog

import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.ui.model.EventManager

import lib.feedback.base.widget.sheet.FeedbackDialogFragment
import lib.feedback.base.widget.sheet.FeedbackUiRunnable

class FeedbackSheetResponseHandler(private val fragment: FeedbackDialogFragment) : (ResponseBean) -> Unit {
    override fun invoke(it: ResponseBean) {
        // Called once the feedback was submitted: update the UI, report the rating and close the sheet
        fragment.activity?.runOnUiThread(FeedbackUiRunnable(fragment))
        // Rating must be set by now; a null throws here, before the sheet is dismissed.
        EventManager.getInstance().feedbackSubmitted(fragment.rating!!)
        fragment.dismiss()
    }
}
