package com.dravirel.module.pojos

// Обратная связь с клиентом
data class FeedbackDto(
        var orderUid: String,
        var storeId: String,
        var storeName: String,
        var completionTime: String? = null,
        var items: List<FeedbackDtoItem>? = null,
        var questionnaire: List<Questionnaire>?,
        var positiveFeedback: List<PredefinedFeedback>?,
        var negativeFeedback: List<PredefinedFeedback>?,
        var ratingType: RatingType?,
        var showQuestionnaire: Boolean,
        var ratingEnabled: Boolean? = true
) : ResponseBean()
