package com.dranebex.core.models.chat

import java.io.Serializable

/** A question of the survey after a chat: free text, one option or several. */
data class KusSatisfactionQuestion(
    val id: String,
    val type: String,
    val prompt: String?,
    val options: List<String>? = null,
    val required: Boolean = false
) : Serializable

data class KusSatisfactionForm(val ratingPrompt: String?, val questions: List<KusSatisfactionQuestion>?) : Serializable

/** The answer to one question: its text, or the options chosen. */
data class KusSatisfactionAnswer(val id: String, val answer: String? = null, val answers: List<String>? = null) : Serializable

data class KusSatisfactionResponse(val rating: Int?, val answers: List<KusSatisfactionAnswer>?) : Serializable

/** The survey of a conversation: its form, and what the customer answered. */
data class KusSatisfaction(
    val id: String,
    val conversationId: String?,
    val form: KusSatisfactionForm?,
    val response: KusSatisfactionResponse?
) : Serializable

data class KusSatisfactionNetworkPostBody(val answers: List<KusSatisfactionAnswer>)
