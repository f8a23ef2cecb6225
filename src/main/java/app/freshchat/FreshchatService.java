package app.freshchat;

import com.dravirel.module.pojos.FreshchatParam;
import com.dravirel.module.pojos.ResponseBean;

import ct.c_2;

public interface FreshchatService {

    /**
     * Sends a message; the ResponseBean is delivered through continuation.
     */
    Object sendMessage(FreshchatParam param, c_2<? super ResponseBean> continuation);
}
