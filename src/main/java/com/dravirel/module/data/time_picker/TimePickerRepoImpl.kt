/*
 * Implements ClosedDaysService over TimePickerApi, running each call on the IO dispatcher.
 * fetchClosedDays unpacks ClosedDaysParam into the API's separate date range, id, latitude and
 * longitude arguments and returns the list of Long values. submitTimePickerRequest passes the id
 * and request body through unchanged.
 */
package com.dravirel.module.data.time_picker

import api.TimePickerApi
import com.dravirel.module.domain.model.request.TimePickerRequest
import com.dravirel.module.pojos.ClosedDaysParam
import com.dravirel.module.pojos.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import data.api.ClosedDaysService

class TimePickerRepoImpl(private val api: TimePickerApi): ClosedDaysService {
    override suspend fun fetchClosedDays(param: ClosedDaysParam): List<Long> {
        return withContext(Dispatchers.IO) { api.fetchClosedDays(param.dateFromParam, param.dateToParam, param.id, param.lat, param.lon) }
    }

    override suspend fun submitTimePickerRequest(id: String, request: TimePickerRequest): ResponseBean {
        return withContext(Dispatchers.IO) { api.submitTimePickerRequest(id, request) }
    }
}
