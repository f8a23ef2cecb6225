/*
 * Serves the knowledge base through KusApi, wrapping each request in kusCall so every method
 * returns a KusResult and does not throw. It keeps no state of its own, so callers cache results
 * if they need to. Locales become the server's lang parameter through formattedLanguage. Article
 * feedback takes two steps: submit creates a rating, then update adds written feedback and
 * reasons.
 */
package com.dranebex.core.providers

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusArticleFeedback
import com.dranebex.core.models.kb.KusArticleFeedbackPatchBody
import com.dranebex.core.models.kb.KusArticleFeedbackPostBody
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.models.kb.KusKnowledgeBaseConfig
import com.dranebex.core.network.KusApi
import com.dranebex.core.network.kusCall
import com.dranebex.core.utils.extensions.formattedLanguage
import java.util.Locale

/** The knowledge base: its categories, articles, search and the articles' feedback. */
class KusKbProvider internal constructor(private val api: KusApi) {

    suspend fun getKnowledgeBaseSettings(): KusResult<KusKnowledgeBaseConfig> = kusCall { api.kbSettings() }

    /**
     * The top-level category is asked for by the fixed id "root".
     */
    suspend fun fetchRootCategory(locale: Locale): KusResult<KusKbCategory> = fetchCategoryById("root", locale)

    suspend fun fetchCategoryById(categoryId: String, locale: Locale): KusResult<KusKbCategory> =
        kusCall { api.category(categoryId, locale.formattedLanguage()) }

    suspend fun getArticleById(articleId: String, locale: Locale, knowledgeBaseId: String?): KusResult<KusKbArticle> =
        kusCall { api.article(articleId, locale.formattedLanguage(), knowledgeBaseId) }

    suspend fun searchArticles(term: String, page: Int, pageSize: Int, locale: Locale): KusResult<List<KusKbArticle>> =
        kusCall { api.searchArticles(term, page, pageSize, locale.formattedLanguage()) }

    /**
     * lang is passed as given, not formatted from a Locale; null leaves it out.
     */
    suspend fun submitArticleFeedback(articleId: String, body: KusArticleFeedbackPostBody, lang: String?): KusResult<KusArticleFeedback> =
        kusCall { api.submitFeedback(articleId, body, lang) }

    /**
     * feedbackId is the id of the KusArticleFeedback that submitArticleFeedback returned.
     */
    suspend fun updateArticleFeedback(articleId: String, feedbackId: String, body: KusArticleFeedbackPatchBody, lang: String?): KusResult<KusArticleFeedback> =
        kusCall { api.updateFeedback(articleId, feedbackId, body, lang) }
}
