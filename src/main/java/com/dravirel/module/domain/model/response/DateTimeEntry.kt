package com.dravirel.module.domain.model.response

import org.joda.time.LocalDateTime

/**
 * A slot of a store's schedule: when it starts (null: as soon as possible) and its label. A slot
 * that can't be picked says why in message; a day's entry holds that day's slots.
 */
class DateTimeEntry {
    var date: LocalDateTime? = null
    var label: String? = null
    var isActive = true
    var message: String? = null
    var timeEntries: List<DateTimeEntry>? = null
}
