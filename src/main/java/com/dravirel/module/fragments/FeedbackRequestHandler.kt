/*
 * Turns a feedback request into either the feedback screen or an error message, depending on store
 * rating, the questionnaire flag, the item list and single-store mode.
 */
package com.dravirel.module.fragments

import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.ui.model.ViewRouter
import com.ixvadex.barista.R

import kotlin.jvm.internal.Lambda

/**
 * Opens the feedback screen, or shows an error when store rating is disabled and there is nothing to rate.
 */
internal class FeedbackRequestHandler(private val fragment: OrderDetailsFragment) :
    Lambda<Unit>(1), (FeedbackDto) -> Unit {
    override fun invoke(dto: FeedbackDto) {
        val activeService = fragment.servicesModel.activeService
        // The error path needs all four conditions: rating disabled (a null activeService counts
        // as enabled), no questionnaire, null or empty items, and single-store. Any other case
        // opens feedback, and mainActivity() must then be non-null.
        if (activeService?.isStoreRatingEnabled() == false && !dto.showQuestionnaire) {
            if (dto.items.isNullOrEmpty() && fragment.resources.getBoolean(R.bool.singleStore)) {
                ViewRouter.getInstance().error(
                    "",
                    fragment.resources
                        .getString(R.string.rating_disabled)
                )
                return
            }
        }
        ViewRouter.getInstance().openFeedback(fragment.mainActivity()!!, dto)
    }
}
