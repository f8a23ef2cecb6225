/*
 * Fetches the closed days for a one-month window, starting at the given Calendar, for the cart
 * service and delivery location held in ServicesModel. Collecting the Flow emits Loading(Visible),
 * then either the list or a mapped error, and finally Loading(Hidden). The Calendar passed in is
 * mutated: after collection it points one month later, so callers that reuse it see the shifted
 * date.
 */
package com.dravirel.module.domain.time_picker

import data.api.ClosedDaysService
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.ClosedDaysParam
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.ui.state3.ProgressState
import app.ui.state3.UiResult
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class GetClosedDaysForCalender constructor(
    private val timePickerRepo: ClosedDaysService,
    private val networkExceptionHandling: NetworkExceptionHandling,
    private val servicesModel: ServicesModel
) {
    fun getClosedDays(currentDate: Calendar): Flow<UiResult<List<Long>>> = flow {
        try {
            emit(UiResult.Loading(ProgressState.Visible))

            // Calendar.time returns a new Date snapshot, so this start value keeps the original
            // instant after the add below.
            val dateStartString = currentDate.time

            // This changes the caller's Calendar in place; Calendar clamps the day of month, so a
            // start on the 31st can move to the last day of a shorter month.
            currentDate.add(Calendar.MONTH, 1)
            val dateEndString = currentDate.time
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            // With the zone set to UTC, the literal Z suffix matches the formatted time; for
            // example, 02:00 local time at UTC+2 is written as 00:00.
            sdf.timeZone = TimeZone.getTimeZone("UTC")

            val fromDateString = sdf.format(dateStartString)
            val toDateString = sdf.format(dateEndString)

            // cartService and deliveryDravirel must be set. If either is null, this throws, and the
            // caller gets a mapped error.
            val closeDaysParamParams = ClosedDaysParam(
                id = servicesModel.cartService!!.id,
                dateFromParam = fromDateString,
                dateToParam = toDateString,
                lat = servicesModel.deliveryDravirel!!.lat,
                lon = servicesModel.deliveryDravirel!!.lon,
            )

            val aList = timePickerRepo.fetchClosedDays(closeDaysParamParams)
            // A null and an empty response both become an empty Success list, so collectors never
            // receive null.
            if (aList.isNullOrEmpty()) {
                emit(UiResult.Success(listOf()))
            } else {
                emit(UiResult.Success(aList))
            }
        } catch (e: Exception) {
            emit(networkExceptionHandling.mapException(e))
        } finally {
            // This runs after both success and error, so the progress indicator is hidden last in
            // either case.
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }
}
