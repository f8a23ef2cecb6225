/*
 * Holds the state of a satisfaction form. Each question becomes a UI template, prefilled from any
 * saved answer and stored under its question id. The checkbox, radio and text callbacks replace
 * the matching template with an updated copy and then recompute whether submit is disabled.
 * submitFeedback converts every stored template into an answer, sends the answers through the chat
 * provider and posts the result as an event.
 */
package com.dranebex.ui.ui.chat.csat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusSatisfactionNetworkPostBody
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.model.KusUICsatCheckboxTemplate
import com.dranebex.ui.model.KusUICsatQuestionTemplate
import com.dranebex.ui.model.KusUICsatRadioTemplate
import com.dranebex.ui.model.KusUICsatTextTemplate
import com.dranebex.ui.model.asUIModel

import kotlinx.coroutines.launch

internal class KusCsatChatViewModel(
    private val csat: KusSatisfaction, private val chatProvider: KusChatProvider
) : ViewModel() {

    private val _feedbackSubmittedEvent = MutableLiveData<KusEvent<KusResult<KusSatisfaction>>>()
    val feedbackSubmittedEvent: LiveData<KusEvent<KusResult<KusSatisfaction>>> =
        _feedbackSubmittedEvent

    /**
     * mutableMapOf keeps insertion order, so replacing an entry leaves each question in its
     * original position in the submitted answers.
     */
    private val questionMap: MutableMap<String, KusUICsatQuestionTemplate> = mutableMapOf()

    /**
     * The builder runs populateCsat only once this is first observed and emits a single time.
     * Until then the map is empty, and later edits change only questionMap, not this list.
     */
    val questions = liveData {
        emit(populateCsat())
    }

    private val _submitDisabled = MutableLiveData(true)
    val submitDisabled: LiveData<Boolean> = _submitDisabled

    private fun populateCsat(): List<KusUICsatQuestionTemplate> {
        val questions = csat.form?.questions ?: mutableListOf()
        val answers = csat.response?.answers ?: mutableListOf()
        questions.forEach { question ->
            answers.firstOrNull { it.id == question.id }.let {
                val model = question.asUIModel(it)
                if (model != null) {
                    questionMap[question.id] = model
                }
            }
        }
        updateSubmitButton()
        return questionMap.values.toList()
    }

    private fun updateSubmitButton() {
        val questions = questionMap.values
        // Submit stays disabled while any stored template reports isMandatory, and this is
        // rechecked after each change. The value is posted, so observers see it asynchronously.
        _submitDisabled.postValue(questions.any {
            it.isMandatory
        })
    }

    fun onCheckboxSelected(id: String, value: String, selected: Boolean) {
        KusLog.kusLogDebug("Csat checkbox selection $id & $value $selected")
        // Precondition: the id must belong to a checkbox question already in the map, otherwise
        // the cast throws.
        val question = questionMap[id] as KusUICsatCheckboxTemplate
        val selections = question.selections?.toMutableList() ?: mutableListOf()
        if (selected) {
            selections.add(value)
        } else {
            selections.remove(value)
        }
        // Templates are replaced through copy rather than changed in place.
        questionMap[id] = question.copy(selections = selections)
        updateSubmitButton()
    }

    fun onRadioSelected(id: String, value: String) {
        KusLog.kusLogDebug("Csat radio selection $id & $value")
        val question = questionMap[id] as KusUICsatRadioTemplate
        questionMap[id] = question.copy(value = value)
        updateSubmitButton()
    }

    fun onTextChanged(id: String, value: String) {
        KusLog.kusLogDebug("Csat text selection $id & $value")
        val question = questionMap[id] as KusUICsatTextTemplate
        questionMap[id] = question.copy(value = value)
        updateSubmitButton()
    }

    fun submitFeedback() {
        viewModelScope.launch {
            // Answers follow map order, and a null conversation id is sent as an empty string.
            val submitResult = chatProvider.submitSatisfactionForm(csat.id,
                KusSatisfactionNetworkPostBody(questionMap.values.map { it.convertToAnswer() }),
                csat.conversationId.orEmpty())
            _feedbackSubmittedEvent.postValue(KusEvent(submitResult))
        }
    }
}
