/*
 * Single-method callback, onRetry, with no arguments or result.
 */
package app.items.ui;

public interface RetryListener {

    void onRetry();
}
