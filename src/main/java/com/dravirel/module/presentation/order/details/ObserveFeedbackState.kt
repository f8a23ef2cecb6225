/*
 * Reacts to feedback UI states on the order details screen. When idle, it either opens the
 * feedback screen or shows a rating-disabled error. Loading and error states go to the fragment's
 * progress and error views.
 */
package com.dravirel.module.presentation.order.details

import app.feedback.FeedbackUiState
import com.dravirel.module.ui.model.ViewRouter
import com.ixvadex.barista.R

internal fun handleFeedbackState(fragment: OrderDetailsFragment, state: FeedbackUiState) {
    when (state) {
        is FeedbackUiState.IdleState -> {
            // The error appears only when all three hold: rating isn't explicitly true (null
            // counts as off), there is no non-empty questionnaire to show, and items are null or
            // empty. feedbackDto must already be set.
            if (fragment.feedbackViewModelState.feedbackDto!!.ratingEnabled != true
                && !(fragment.feedbackViewModelState.feedbackDto!!.showQuestionnaire &&
                    !fragment.feedbackViewModelState.feedbackDto!!.questionnaire.isNullOrEmpty())
                && fragment.feedbackViewModelState.feedbackDto!!.items.isNullOrEmpty()) {
                ViewRouter.instance.error("", fragment.resources.getString(R.string
                    .rating_disabled))
            } else ViewRouter.instance.openFeedback(activity = fragment.requireActivity(), feedbackDto
            = fragment.feedbackViewModelState.feedbackDto!!)
        }
        is FeedbackUiState.LoadingState -> fragment.showProgressBar(state.progressBarState)
        is FeedbackUiState.ErrorState -> fragment.showUiComponent(state.uiComponent, state.type)
        else -> Unit
    }
}
