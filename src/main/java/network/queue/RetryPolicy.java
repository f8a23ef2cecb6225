package network.queue;

import com.android.volley.VolleyError;

/**
 * Retry policy for a request.
 */
public interface RetryPolicy {
    /**
     * Prepares for the next retry by applying a backoff to the timeout.
     * @param error The error code of the last attempt.
     *
     * @throws VolleyError In the event that no attempts remain, the passed in error is thrown.
     */
    void retry(VolleyError error) throws VolleyError;
    /**
     * Returns the current timeout.
     */
    int getTimeoutMs();

    /**
     * Returns the number of retries attempted so far.
     */
    int getRetryCount();
}
