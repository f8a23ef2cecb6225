/*
 * Groups an order's overall rating and comments with product ratings, predefined feedback and
 * questionnaires, all of which may be null.
 */
package com.dravirel.module.pojos

data class RateOrderParam(
    val orderUid : String,
    var rating : Double?,
    var comments : String?,
    val products: List<ProductRatingParam>?,
    val predefinedFeedback: List<PredefinedFeedback>?,
    val questionnaires: List<Questionnaire>? = null
)
