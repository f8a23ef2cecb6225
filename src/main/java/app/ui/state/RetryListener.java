/*
 * Single-method callback, onRetry(), taking no arguments and returning nothing.
 */
package app.ui.state;

public interface RetryListener {
    void onRetry();
}
