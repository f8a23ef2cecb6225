/*
 * A single-method callback; each implementation decides what onRetry does.
 */
package app.orders.recent;

public interface RetryListener {

    void onRetry();
}
