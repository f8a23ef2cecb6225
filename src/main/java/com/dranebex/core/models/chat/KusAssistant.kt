package com.dranebex.core.models.chat

/** The assistant that greets a new conversation. */
data class KusAssistant(val id: String, val name: String?)
