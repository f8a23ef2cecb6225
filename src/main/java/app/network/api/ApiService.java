package app.network.api;

import com.dravirel.module.pojos.FeedbackDto;
import com.dravirel.module.pojos.RateOrderParam;
import com.dravirel.module.pojos.ResponseBean;

import coroutines.Continuation;

/**
 * Each call takes a continuation that receives the typed response, and the Object return value has
 * no declared type.
 */
public interface ApiService {
    Object rateOrder(RateOrderParam rateOrderParam, Continuation<? super ResponseBean> continuation);

    Object fetchFeedback(String id, Continuation<? super FeedbackDto> continuation);
}
