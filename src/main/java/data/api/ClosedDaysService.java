/*
 * Two Kotlin suspend calls as seen from Java: fetching closed days as a list of Long, and
 * submitting a time picker request with a string. Each result arrives through the Continuation.
 */
package data.api;

import com.dravirel.module.domain.model.request.TimePickerRequest;
import com.dravirel.module.pojos.ClosedDaysParam;
import com.dravirel.module.pojos.ResponseBean;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface ClosedDaysService {
    Object fetchClosedDays(ClosedDaysParam closedDaysParam, Continuation<? super List<Long>> $completion);

    Object submitTimePickerRequest(String str, TimePickerRequest timePickerRequest, Continuation<? super ResponseBean> $completion);
}
