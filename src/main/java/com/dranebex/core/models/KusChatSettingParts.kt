package com.dranebex.core.models

/** Which of chat and the knowledge base the widget offers. */
enum class KusWidgetType { CHAT, KB, CHAT_KB }

/** Whether chat takes messages now; off hours show an offline message, or hide chat. */
enum class KusChatAvailability { KUS_ONLINE, KUS_OFFLINE, KUS_HIDE_CHAT, KUS_DISABLED }

/** The wait message shown while conversations queue up. */
data class KusVolumeControlSetting(val customWaitMessage: String?)

/** An assistant that answers conversations. */
data class KusAssistantRule(val assistant: String?)

/** The organisation's business hours, and whether they hold now. */
data class KusSchedule(val id: String?, val isActiveBusinessHours: Boolean)
