/*
 * Gives a component a single hook for retrying a failed operation.
 */
package app.promo.state;

public interface Retryable {
    void onRetry();
}
