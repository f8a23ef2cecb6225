/*
 * Groups optional time entries, closed days stored as longs, and a selected day timing.
 */
package app.schedule

import com.dravirel.module.domain.model.response.DateTimeEntry

data class TimeDataState(
    var timeEntries: List<DateTimeEntry>? = null,
    var closedDays: List<Long> = emptyList(),
    var selectedDayTiming: String? = null,
)
