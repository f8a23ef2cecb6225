/*
 * Callback contract with one no-argument onComplete method returning nothing.
 */
package app.callbacks;

public interface CompletionCallback {
    void onComplete();
}
