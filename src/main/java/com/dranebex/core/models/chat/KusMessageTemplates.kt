package com.dranebex.core.models.chat

import com.dranebex.core.models.kb.KusKbArticle
import java.io.Serializable

/** A reply offered with a message: its label and the value sent back. */
data class KusMessageAction(val displayText: String, val value: String?)

/** A record offered in a list: its title and details, and the value sent back. */
data class KusKObjectAction(val titleText: String?, val detailsText: String?, val value: String?)

/** One level of a multi-level list: its id, label and the choices under it. */
data class KusMLLChild(val id: String, val displayName: String, val children: List<KusMLLChild>?) : Serializable

/** The choice made in a multi-level list: the ids of its path and its label. */
data class KusMllSelection(val fullPath: String, val displayName: String) : Serializable

enum class KusMessageTemplateType { QUICK_REPLY, DEFLECTION, MLL, LIST }

/** What an agent's or an assistant's message offers to answer with. */
sealed interface KusMessageTemplate

data class KusQuickReplyMessageTemplate(val actions: List<KusMessageAction>) : KusMessageTemplate

data class KusKbDeflectMessageTemplate(val actions: List<KusMessageAction>, val articles: List<KusKbArticle>?) : KusMessageTemplate

data class KusMLLTree(val children: List<KusMLLChild>?)

data class KusMLLActions(val tree: KusMLLTree)

data class KusMLLMessageTemplate(val actions: KusMLLActions) : KusMessageTemplate

data class KusListMessageTemplate(val actions: List<KusKObjectAction>?) : KusMessageTemplate

/** The help articles offered in a conversation and the ones the customer read. */
data class KusKbLastDeflectionData(val articles: List<String>, val visited: List<String>)
