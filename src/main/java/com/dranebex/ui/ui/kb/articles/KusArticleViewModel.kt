/*
 * Backs a knowledge-base article screen: it fetches the article and the knowledge-base settings
 * from the provider and exposes them as LiveData, and it turns user actions into one-shot KusEvent
 * messages. Rating runs in two steps. submitArticleFeedback posts a rating, stores the returned
 * feedback id, and then either shows a confirmation message or fills questionMap and asks for a
 * survey. updateArticleFeedback then patches that same feedback with the survey answers. Both
 * steps read the article from _article and the texts from kbConfig, so openArticleById must have
 * delivered them first.
 */
package com.dranebex.ui.ui.kb.articles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dranebex.core.DranebexCore
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusArticleFeedbackPatchBody
import com.dranebex.core.models.kb.KusArticleFeedbackPostBody
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKnowledgeBaseConfig
import com.dranebex.core.models.kb.KusRating
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.model.KusUIKbArticle
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * knowledgeBaseId may be null; it is passed unchanged to the article lookup and to both feedback
 * bodies.
 */
class KusArticleViewModel(
    private val kbProvider: KusKbProvider,
    private val knowledgeBaseId: String?
) :
    ViewModel() {

    private val _article = MutableLiveData<KusResult<KusKbArticle>>()
    /**
     * _article keeps the raw provider result, which the feedback methods read; the UI gets the
     * result after articleMapper().
     */
    val article: LiveData<KusResult<KusUIKbArticle>> = _article.map(articleMapper())

    private val _kbConfig = MutableLiveData<KusResult<KusKnowledgeBaseConfig>>()
    val kbConfig: LiveData<KusResult<KusKnowledgeBaseConfig>>
        get() = _kbConfig

    /**
     * Maps each suggested reason's display text to its value; showArticleSurvey fills it and
     * onCheckboxSelected reads it.
     */
    private val questionMap = mutableMapOf<String, String>()
    /**
     * Set only when submitArticleFeedback succeeds; calling updateArticleFeedback before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var feedbackId: String
    private var selectedReasons: MutableList<String> = mutableListOf()

    // Loading error
    val loadingError: LiveData<Boolean> = _article.map(loadingErrorMapper())
    // Events
    private val _openInBrowserEvent = MutableLiveData<KusEvent<String>>()
    val openInBrowserEvent: LiveData<KusEvent<String>>
        get() = _openInBrowserEvent

    /**
     * The pair is (suggested reasons enabled, written feedback enabled); either value is null when
     * the config does not supply it.
     */
    private val _showSurveyEvent = MutableLiveData<KusEvent<Pair<Boolean?, Boolean?>>>()
    val showSurveyEvent: LiveData<KusEvent<Pair<Boolean?, Boolean?>>>
        get() = _showSurveyEvent

    private val _showFeedbackConfirmationEvent = MutableLiveData<KusEvent<String?>>()
    val showFeedbackConfirmationEvent: LiveData<KusEvent<String?>>
        get() = _showFeedbackConfirmationEvent

    private val _closeEvent = MutableLiveData<KusEvent<Boolean>>()
    val closeEvent: LiveData<KusEvent<Boolean>>
        get() = _closeEvent


    fun onCheckboxSelected(displayText: String, isChecked: Boolean) {
        KusLog.kusLogDebug("checkbox selection $displayText & ${questionMap[displayText]} isChecked? $isChecked")
        if (isChecked) {
            // A display text missing from questionMap adds an empty string, and checking the same
            // box twice adds its value twice.
            selectedReasons.add(questionMap[displayText] ?: "")
        } else {
            // remove drops only the first matching value, and unknown display texts change
            // nothing.
            questionMap[displayText]?.let { selectedReasons.remove(it) }
        }
    }

    fun openArticleById(id: String) {
        // The settings and the article load in two independent coroutines, so either result may
        // arrive first.
        viewModelScope.launch {
            kbProvider.getKnowledgeBaseSettings().also {
                if (it is KusResult.Success) {
                    // kbConfig is posted only on success, so a failed load keeps any earlier
                    // config.
                    _kbConfig.postValue(it)
                }
            }
        }
        viewModelScope.launch {
            kbProvider.getArticleById(id, Locale.getDefault(), knowledgeBaseId)
                .also {
                    // Failures are posted too, so loadingError can react to them.
                    _article.postValue(it)
                }
        }
    }

    internal fun openInBrowser() {
        viewModelScope.launch {
            val kbBaseUrl = kbProvider.getKnowledgeBaseSettings()?.dataOrNull?.domain?.let {
                "https://${it.domainName}"
            } ?: run {
                DranebexCore.kbBaseUrl()
            }
            // Built from the mapped article as base/lang/slug-hash, so lang "en", slug "faq" and
            // hash "x1" give base/en/faq-x1.
            val url =
                "$kbBaseUrl/${article.value?.dataOrNull?.lang}/${article.value?.dataOrNull?.slug}" +
                        "-${article.value?.dataOrNull?.hash}"
            _openInBrowserEvent.postValue(KusEvent(url))
        }
    }

    internal fun submitArticleFeedback(value: KusRating) {
        viewModelScope.launch {
            val bodyParams = KusArticleFeedbackPostBody(value, knowledgeBaseId)
            // With no loaded article or no articleId, nothing is sent and no event is posted.
            _article.value?.dataOrNull?.let { articleData ->
                articleData.articleId?.let { articleId ->
                    kbProvider.submitArticleFeedback(
                        articleId,
                        bodyParams,
                        _article.value?.dataOrNull?.lang
                    ).also {
                        if (it is KusResult.Success) {
                            // Kept so that updateArticleFeedback patches this same feedback
                            // record.
                            feedbackId = it.dataOrNull?.id!!

                            if (it.dataOrNull?.rating == KusRating.NEGATIVE) {
                                // Check if we show the survey options in order to show the correct confirmation message
                                val suggestedReasonEnabled =
                                    this@KusArticleViewModel.kbConfig.value?.dataOrNull?.articleSurvey?.suggestedReasonsEnabled
                                val writtenFeedbackEnabled =
                                    this@KusArticleViewModel.kbConfig.value?.dataOrNull?.articleSurvey?.writtenFeedbackEnabled
                                // Only two explicit false values skip the survey; (false, null)
                                // still goes to showArticleSurvey.
                                if (suggestedReasonEnabled == false && writtenFeedbackEnabled == false) {
                                    val confirmationMessage =
                                        this@KusArticleViewModel.kbConfig.value?.dataOrNull?.articleSurvey?.negativeConfirmationMessage
                                    _showFeedbackConfirmationEvent.postValue(
                                        KusEvent(
                                            confirmationMessage
                                        )
                                    )
                                } else {
                                    showArticleSurvey(
                                        suggestedReasonEnabled,
                                        writtenFeedbackEnabled
                                    )
                                }
                            } else {
                                // Any rating other than NEGATIVE, including a null rating, gets
                                // the positive message.
                                val confirmationMessage =
                                    this@KusArticleViewModel.kbConfig.value?.dataOrNull?.articleSurvey?.positiveConfirmationMessage
                                _showFeedbackConfirmationEvent.postValue(
                                    KusEvent(confirmationMessage)
                                )
                            }
                        } else {
                            // Failure is only logged, so the UI gets no event.
                            KusLog.kusLogDebug("Error submitting article feedback")
                        }
                    }
                }
            }
        }
    }

    internal fun updateArticleFeedback(writtenFeedback: String?, suggestedReasons: List<String>?) {
        viewModelScope.launch {
            val bodyParams =
                KusArticleFeedbackPatchBody(
                    writtenFeedback,
                    suggestedReasons
                )
            // The article must be loaded with an articleId here, or the !! throws.
            kbProvider.updateArticleFeedback(
                _article.value?.dataOrNull?.articleId!!,
                feedbackId,
                bodyParams,
                _article.value?.dataOrNull?.lang
            ).also {
                if (it is KusResult.Success) {
                    // Posting (false, false) turns off both survey options after a successful
                    // update.
                    _showSurveyEvent.postValue(KusEvent(Pair(false, false)))
                    // Show the correct confirmation message depending on positive or negative rating
                    val feedbackRating = it.dataOrNull?.rating
                    val confirmationMessage =
                        if (feedbackRating == KusRating.POSITIVE) {
                            this@KusArticleViewModel.kbConfig.value?.dataOrNull?.articleSurvey?.positiveConfirmationMessage
                        } else {
                            this@KusArticleViewModel.kbConfig.value?.dataOrNull?.articleSurvey?.negativeConfirmationMessage
                        }
                    _showFeedbackConfirmationEvent.postValue(
                        KusEvent(confirmationMessage)
                    )
                } else {
                    KusLog.kusLogDebug("Error updating article feedback")
                }
            }
        }
    }

    private fun showArticleSurvey(
        suggestedReasonEnabled: Boolean?,
        writtenFeedbackEnabled: Boolean?
    ) {
        // questionMap is never cleared, so entries from an earlier survey remain. Reasons with the
        // same display text overwrite each other, and a null display text becomes the key "".
        this@KusArticleViewModel.kbConfig.value?.dataOrNull?.articleSurvey?.suggestedReasons?.let {
            it.forEach {
                this@KusArticleViewModel.questionMap[it?.displayText ?: ""] = it?.value ?: ""
            }
        }
        _showSurveyEvent.postValue(
            KusEvent(Pair(suggestedReasonEnabled, writtenFeedbackEnabled))
        )
    }
}
