/*
 * Declares the order service calls (fetch an order, cancel it with a reason, and locate its
 * assigned worker) as Kotlin suspend-style methods.
 */
package app.order.api;

import com.dravirel.module.domain.model.request.CancelOrderParam;
import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.pojos.services.WorkerLocationBean;

import kotlin.coroutines.Continuation;

public interface OrderApi {

    /**
     * The result arrives through the continuation; the returned Object is either that value or the
     * coroutine suspension marker.
     */
    public Object getOrderDetails(
            String orderUid,
            Continuation<? super PurchaseOrderObject> continuation
    );

    public Object cancelOrder(
            String orderUid,
            CancelOrderParam cancelOrderParam,
            Continuation<? super PurchaseOrderObject> continuation
    );

    public Object getWorkerLocation(
            String orderUid,
            String electricianUid,
            Continuation<? super WorkerLocationBean> continuation
    );

}
