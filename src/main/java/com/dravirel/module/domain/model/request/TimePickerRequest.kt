/*
 * Options for requesting time choices: location, interval, time zone, plus display and
 * store-pickup flags.
 */
package com.dravirel.module.domain.model.request

/**
 * Only interval has a default; the other nullable fields must still be passed explicitly.
 */
data class TimePickerRequest(
    val coord: Coordinates?,
    val interval: Long? = null,
    val timeZone: String?,
    val showCalendarView: Boolean,
    val hideTodaySchedule: Boolean,
    val isPickupFromStore: Boolean,
    val forceFetchStoreSchedules: Boolean?
)
