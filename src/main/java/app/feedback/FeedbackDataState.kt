/*
 * Mutable holder for a feedback payload and a response bean, both null until set.
 */
package app.feedback

import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.pojos.ResponseBean

data class FeedbackDataState(
    var feedbackDto: FeedbackDto? = null,
    var responseBean: ResponseBean? = null,
)
