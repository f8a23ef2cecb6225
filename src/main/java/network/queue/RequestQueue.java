package network.queue;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * add registers a request, numbers it and routes it to the cache or network queue.
 */
public final class RequestQueue {
    public interface RequestFinishedListener {
        void onRequestFinished();
    }

    @Deprecated
    public interface LegacyRequestListener<T> {
        void onRequestDone();
    }


    public final AtomicInteger sequenceGenerator;
    /**
     * All requests added to this queue.
     */
    public final HashSet _currentRequests;
    /** The cache triage queue. */
    public final PriorityBlockingQueue<Request<?>> cacheQueue;
    /** The queue of requests that skip the cache. */
    public final PriorityBlockingQueue<Request<?>> networkQueue;
    public final ArrayList waitingRequests;

    /** A list keeping all listeners notified by {@link #notifyRequestFinished}. */
    public final ArrayList<RequestFinishedListener> finishedListeners;
    public final com.android.volley.a_2 network;
    public final Cache cache;
    /** The network dispatchers. */
    public final com.android.volley.c_2[] networkDispatchers;
    /** The cache dispatcher. */
    public com.android.volley.b_2 cacheDispatcher;
    /** Response delivery mechanism. */
    public final ResponseDelivery responseDelivery;

    /**
     * Creates the queue; responses are delivered through a handler on the main looper.
     */
    public RequestQueue(com.android.volley.a_2 network, Cache cache) {
        MainThreadDelivery delivery = new MainThreadDelivery(new Handler(Looper.getMainLooper()));
        this.sequenceGenerator = new AtomicInteger();
        this._currentRequests = new HashSet(); // guarded by itself
        this.cacheQueue = new PriorityBlockingQueue<>();
        this.networkQueue = new PriorityBlockingQueue<>();
        this.waitingRequests = new ArrayList<>();
        this.finishedListeners = new ArrayList<>(); // protected by itself
        this.network = network;
        this.cache = cache;
        // Four empty slots; the constructor neither creates nor starts any dispatcher.
        this.networkDispatchers = new com.android.volley.c_2[4];
        this.responseDelivery = delivery;
    }

    /**
     * Adds a Request to the dispatch queue.
     *
     * @param request The request to service
     *
     * @return The passed-in request
     */
    public final <T> Request<T> add(Request<T> request) {
        // Tag the request as belonging to this queue and add it to the set of current requests.
        request.setRequestQueue(this);
        // HashSet is not thread-safe, so every access must lock the set itself.
        synchronized (this._currentRequests) {
            this._currentRequests.add(request);
        }

        // Process requests in the order they are added.
        request.setSequence(this.sequenceGenerator.incrementAndGet());
        request.addMarker("add-to-queue");

        // Registered listeners run synchronously on the adding thread, before the request reaches
        // either queue.
        this.notifyRequestFinished(request, 0);

        // shouldCache alone picks the route: false goes straight to networkQueue, true goes to
        // cacheQueue.
        if (!request.shouldCache()) {
            // Never cache requests
            this.networkQueue.add(request);
        } else {
            this.cacheQueue.add(request);
        }

        return request;
    }

    /**
     * Notifies every registered listener.
     */
    public final void notifyRequestFinished(Request<?> request, int networkVerified) {
        // The lock is held for the whole loop, so a slow listener stalls every caller of add.
        // Adding or removing listeners must lock the same list.
        synchronized (this.finishedListeners) {
            for (RequestFinishedListener listener : this.finishedListeners) {
                listener.onRequestFinished();
            }
        }
    }

}
