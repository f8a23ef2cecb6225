/*
 * Runnable that hands one request to put on the dispatcher's b field, so that call happens on
 * whichever thread runs the task.
 */
package network.queue;

import com.android.volley.Request;

public final class RequestEnqueueTask implements Runnable {
    public final Request _request;
    public final com.android.volley.b_2 _dispatcher;

    public RequestEnqueueTask(com.android.volley.b_2 dispatcher, Request request) {
        this._dispatcher = dispatcher;
        this._request = request;
    }

    @Override
    public final void run() {
        try {
            // If put is interrupted, the request is not enqueued and run still returns normally.
            _dispatcher.b.put(_request);
        } catch (InterruptedException e) {
            // Restore the interrupt flag for the caller
            Thread.currentThread().interrupt();
        }
    }
}
