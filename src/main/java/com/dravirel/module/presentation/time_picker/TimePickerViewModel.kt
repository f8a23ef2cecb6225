/*
 * Turns the time picker's schedule events into requests on TimePickerInteractor and republishes
 * each request's progress on one OrderLimitState stream. handleUiEvent builds the call for each
 * event kind and passes the resulting flow to collect. collect maps loading and failure the same
 * way for all three calls and lets each caller choose the success state. Schedule and closed-day
 * results are also written into the current TimeDataState. toDateTimeEntry turns a calendar day
 * into an entry labelled with the active store's hours for that weekday.
 */
package com.dravirel.module.presentation.time_picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.schedule.OrderLimitState
import app.schedule.ScheduleUiState
import app.schedule.TimeDataState
import app.ui.state3.UiResult
import com.applandeo.materialcalendarview.EventDay
import com.dravirel.module.domain.model.request.Coordinates
import com.dravirel.module.domain.model.request.TimePickerRequest
import com.dravirel.module.domain.model.response.DateTimeEntry
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.ServicesModel
import dagger.hilt.android.lifecycle.HiltViewModel
import interactors.TimePickerInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.joda.time.LocalDateTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * The time picker's requests: the store's schedule, the days it is full and a day's order count.
 * Their results land in the data state, and the screen hears of them through the order-limit events.
 */
@HiltViewModel
class TimePickerViewModel @Inject constructor(
    private val interactor: TimePickerInteractor, val servicesModel: ServicesModel
) : ViewModel() {

    /**
     * Results are written into fields of the current value rather than into a new value, so
     * dataState itself emits nothing for them. Screens learn of these results through
     * orderLimitEvents.
     */
    val timeDataState = MutableStateFlow(TimeDataState())
    val dataState: StateFlow<TimeDataState>
        get() = timeDataState

    /**
     * Starts as Idle. Being a StateFlow, it keeps only the latest state, and a collector that
     * falls behind sees just the newest one.
     */
    val mutableOrderLimitEvents = MutableStateFlow<OrderLimitState>(OrderLimitState.Idle.INSTANCE)
    val orderLimitEvents: StateFlow<OrderLimitState>
        get() = mutableOrderLimitEvents

    fun handleUiEvent(event: ScheduleUiState) {
        when (event) {
            is ScheduleUiState.GetSchedule -> {
                // The chosen delivery address wins over the current one. When both are null, both
                // coordinates are sent as null.
                val address = servicesModel.deliveryDravirel ?: servicesModel.currentAddress
                val request = TimePickerRequest(
                    coord = Coordinates(address?.lat, address?.lon),
                    timeZone = TimeZone.getDefault().id,
                    showCalendarView = event.showCalendarView,
                    hideTodaySchedule = false,
                    isPickupFromStore = event.isPickupFromStore,
                    forceFetchStoreSchedules = event.forceFetchStoreSchedule
                )
                // activeService must be set before a schedule is requested, or the !! throws.
                collect(interactor.getScheduleUseCase(servicesModel.activeService!!.id, request)) {
                    timeDataState.value.timeEntries = it
                    // After the slots are stored, the stream moves to Hidden.
                    OrderLimitState.Hidden.INSTANCE
                }
            }

            is ScheduleUiState.GetClosedDays -> collect(interactor.getClosedDaysForCalender.getClosedDays(event.calendar)) {
                timeDataState.value.closedDays = it
                // A closed-days success publishes Cancelled, not Hidden.
                OrderLimitState.Cancelled.INSTANCE
            }

            is ScheduleUiState.GetOrderDailyLimit -> {
                // The day is formatted in the default time zone. Using the English locale keeps
                // the digits ASCII whatever the device's language.
                val day = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(event.eventDay.calendar.time)
                // On success, the state carries the event's check flag and day together with the
                // count the interactor returned.
                collect(interactor.getOrderDailyCountLimit(day)) { OrderLimitState.OrderLimit(event.check, event.eventDay, it) }
            }
        }
    }

    /** Each result of [flow] becomes an event: loading and errors as they are, a success as [onSuccess] makes it. */
    private fun <T> collect(flow: Flow<UiResult<T>>, onSuccess: (T) -> OrderLimitState) {
        // Each call starts its own collection in viewModelScope, which ends when the view model is
        // cleared. Overlapping calls all write to the same stream, so whichever emits last decides
        // the state.
        flow.onEach { result ->
            mutableOrderLimitEvents.value = when (result) {
                is UiResult.Loading -> OrderLimitState.Loading(result.progressBarState)
                is UiResult.Success -> onSuccess(result.value)
                is UiResult.Failure -> OrderLimitState.ErrorState(result.uiComponent, result.errorType)
            }
        }.launchIn(viewModelScope)
    }

    /** The picked day as a slot: its date, and the store's hours that day. */
    fun toDateTimeEntry(eventDay: EventDay) = DateTimeEntry().apply {
        // Keeps the calendar's time-of-day fields as well as its date.
        date = LocalDateTime.fromCalendarFields(eventDay.calendar)
        // Matches on the schedule's weekday number through dayOfWeekMap, and if several entries
        // share that day the last one wins. With no active store, no schedule or no matching
        // entry, the label stays null.
        val day = servicesModel.activeService?.schedule?.lastOrNull { it.dayOfWeek == dayOfWeekMap[eventDay.calendar[Calendar.DAY_OF_WEEK]] }
        // For example, an opening string of "09:00" and a closing string of "17:00" give "09:00 -
        // 17:00".
        label = day?.let { "%s - %s".format(it.timeOpenString, it.timeClosedString) }
    }

    /**
     * The map is built once over Calendar.SUNDAY (1) through SATURDAY (7), so every value
     * DAY_OF_WEEK can return has a key.
     */
    companion object {
        /** A Calendar weekday as the store's schedule numbers it: Monday is 1 and Sunday 7. */
        val dayOfWeekMap = (Calendar.SUNDAY..Calendar.SATURDAY).associateWith { ServiceObject.scheduleDay(it) }
    }
}
