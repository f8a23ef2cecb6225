/*
 * Retry policy that enlarges the timeout on each retry call and rethrows the error once the
 * retries run out.
 */
package network.queue;

import com.android.volley.VolleyError;

public final class BackoffRetryPolicy implements RetryPolicy {
    public int retryCount;
    public final float backoffMultiplier;
    public final int maxRetries;
    public int timeoutMs;

    public BackoffRetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    @Override
    public final void retry(VolleyError error) throws VolleyError {
        retryCount++;
        // Timeout grows by timeoutMs*multiplier, so 1000 ms with a multiplier of 1.0 becomes 2000,
        // then 4000; it grows even on the call that rethrows.
        timeoutMs += (int) (timeoutMs * backoffMultiplier);
        // With maxRetries 2, the first two calls return normally and the third rethrows error.
        boolean hasAttemptRemaining = retryCount <= maxRetries;
        if (!hasAttemptRemaining) {
            throw error;
        }
    }

    @Override
    public final int getTimeoutMs() {
        return this.timeoutMs;
    }

    @Override
    public final int getRetryCount() {
        return this.retryCount;
    }
}
