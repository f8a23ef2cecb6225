package com.dranebex.core.models.chat

/** A conversation with support. */
data class KusConversation(val id: String)
