package com.dranebex.ui.model

import com.dranebex.core.models.chat.KusSatisfactionAnswer
import com.dranebex.core.models.chat.KusSatisfactionQuestion

/** A question of the survey's follow-up, with the answer given so far. */
sealed interface KusUICsatQuestionTemplate {
    val id: String
    val prompt: String?

    /** A required question still without an answer. */
    val isMandatory: Boolean
    fun convertToAnswer(): KusSatisfactionAnswer
}

data class KusUICsatTextTemplate(override val id: String, override val prompt: String?, val required: Boolean, val value: String?) :
    KusUICsatQuestionTemplate {
    override val isMandatory get() = required && value.isNullOrBlank()
    override fun convertToAnswer() = KusSatisfactionAnswer(id, answer = value)
}

data class KusUICsatRadioTemplate(override val id: String, override val prompt: String?, val options: List<String>, val required: Boolean, val value: String?) :
    KusUICsatQuestionTemplate {
    override val isMandatory get() = required && value == null
    override fun convertToAnswer() = KusSatisfactionAnswer(id, answer = value)
}

data class KusUICsatCheckboxTemplate(override val id: String, override val prompt: String?, val options: List<String>, val required: Boolean, val selections: List<String>?) :
    KusUICsatQuestionTemplate {
    override val isMandatory get() = required && selections.isNullOrEmpty()
    override fun convertToAnswer() = KusSatisfactionAnswer(id, answers = selections)
}

/** The question as the survey shows it, with [answer] if one was given; a kind it doesn't know gives null. */
fun KusSatisfactionQuestion.asUIModel(answer: KusSatisfactionAnswer?): KusUICsatQuestionTemplate? = when (type) {
    "text" -> KusUICsatTextTemplate(id, prompt, required, answer?.answer)
    "radio" -> KusUICsatRadioTemplate(id, prompt, options.orEmpty(), required, answer?.answer)
    "checkbox" -> KusUICsatCheckboxTemplate(id, prompt, options.orEmpty(), required, answer?.answers)
    else -> null
}
