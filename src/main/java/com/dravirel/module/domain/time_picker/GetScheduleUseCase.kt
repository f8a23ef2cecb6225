/*
 * Loads schedule entries for an id and a time-picker request as a cold flow of UI states. Each
 * collection calls the closed-days service once and takes the values of the response's data map in
 * the map's iteration order. It converts those values to DateTimeEntry objects with the shared
 * mapper from ServicesModel and emits them. A failure in the call, the casts or the conversion
 * ends as a mapped error.
 */
package com.dravirel.module.domain.time_picker

import data.api.ClosedDaysService
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.TimePickerRequest
import com.dravirel.module.domain.model.response.DateTimeEntry
import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.ui.model.ServicesModel
import com.fasterxml.jackson.core.type.TypeReference
import com.ixvadex.barista.R
import app.ui.component.DialogState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.ui.state3.ProgressState
import app.ui.state3.UiResult

class GetScheduleUseCase(
    private val timePickerRepo: ClosedDaysService,
    private val errorHandler: NetworkExceptionHandling,
    private val servicesModel: ServicesModel
) {
    /**
     * Emits Loading(Visible), then one Success or Failure, then Loading(Hidden), whatever happens.
     */
    operator fun invoke(
        id: String,
        request: TimePickerRequest
    ): Flow<UiResult<List<DateTimeEntry>>> = flow {
        try {
            emit(UiResult.Loading(ProgressState.Visible))
            val response = timePickerRepo.submitTimePickerRequest(
                id,
                request
            )
            // The response data is a map whose values are the schedule entries
            val data = ((response as ResponseBean).data as MutableMap<*, *>).values.toList()
            val timeSlots = servicesModel.mapper.convertValue(
                data,
                object : TypeReference<List<DateTimeEntry>>() {}
            ) as List<DateTimeEntry>?
            if (timeSlots != null) {
                emit(UiResult.Success(timeSlots))
            } else {
                emit(
                    UiResult.Failure(
                        DialogState.IntNone(R.string.please_retry_again),
                        ErrorType.NETWORK
                    )
                )
            }
        } catch (e: Exception) {
            emit(errorHandler.mapException(e))
        } finally {
            // Always hide the progress indicator, whatever the outcome
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }
}
