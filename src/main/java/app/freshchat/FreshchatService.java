package app.freshchat;

import com.dravirel.module.pojos.FreshchatParam;
import com.dravirel.module.pojos.ResponseBean;

import kotlin.coroutines.Continuation;

public interface FreshchatService {

    /**
     * Sends a message; the ResponseBean is delivered through continuation.
     */
    Object sendMessage(FreshchatParam param, Continuation<? super ResponseBean> continuation);
}
