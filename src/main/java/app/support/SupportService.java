/*
 * Support calls: reportCredibility is a suspend function that completes with Unit through its
 * continuation, while sendFreshchatParam is an ordinary void call.
 */
package app.support;

import com.dravirel.module.pojos.CredibilityResponseBean;
import com.dravirel.module.pojos.FreshchatParam;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SupportService {
    Object reportCredibility(CredibilityResponseBean credibilityDto,
                             Continuation<? super Unit> continuation);

    void sendFreshchatParam(FreshchatParam paramater);
}
