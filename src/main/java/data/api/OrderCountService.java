/*
 * One Kotlin suspend call that fetches an OrderCountResponse for the given parameters and delivers
 * it through the Continuation.
 */
package data.api;

import com.dravirel.module.domain.model.request.OrderCountParams;
import com.dravirel.module.domain.model.response.OrderCountResponse;

import kotlin.coroutines.Continuation;

public interface OrderCountService {
    Object fetchOrderCount(OrderCountParams orderCountParams, Continuation<? super OrderCountResponse> $completion);
}
