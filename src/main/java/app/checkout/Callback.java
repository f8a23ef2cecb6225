package app.checkout;

/**
 * A callback with a single method without arguments.
 */
public interface Callback {
    /**
     * Carries no result or error, so completion is the only signal.
     */
    void onCompleted();
}
