package com.dranebex.core.models.kb

import java.util.Date

/** A knowledge base category: its own subcategories and articles. */
data class KusKbCategory(
    val id: String,
    val name: String?,
    val description: String?,
    val subcategories: List<KusKbCategory>?,
    val articles: List<KusKbArticle>?
)

/** A help article; [id] is the version shown, [articleId] the article its feedback goes to. */
data class KusKbArticle(
    val id: String,
    val articleId: String?,
    val title: String?,
    val htmlBody: String?,
    val lang: String?,
    val slug: String?,
    val hash: String?,
    val updatedAt: Date?,
    val knowledgeBaseId: String? = null
)

enum class KusRating { POSITIVE, NEGATIVE }

data class KusRatingValue(val text: String?, val value: KusRating)

data class KusSuggestedReason(val displayText: String?, val value: String?)

/** How the article's survey asks for a rating, reasons and written feedback. */
data class KusArticleSurvey(
    val enabled: Boolean?,
    val ratingTitle: String?,
    val ratingValues: List<KusRatingValue>,
    val suggestedReasonsEnabled: Boolean?,
    val suggestedReasonsTitle: String?,
    val suggestedReasons: List<KusSuggestedReason?>,
    val writtenFeedbackEnabled: Boolean?,
    val writtenFeedbackTitle: String?,
    val positiveConfirmationMessage: String?,
    val negativeConfirmationMessage: String?
)

data class KusKbDomain(val domainName: String)

data class KusKnowledgeBaseConfig(val domain: KusKbDomain?, val articleSurvey: KusArticleSurvey?)

data class KusArticleFeedbackPostBody(val rating: KusRating, val knowledgeBaseId: String?)

data class KusArticleFeedbackPatchBody(val writtenFeedback: String?, val suggestedReasons: List<String>?)

/** The feedback the server keeps for one rating. */
data class KusArticleFeedback(val id: String, val rating: KusRating?)
