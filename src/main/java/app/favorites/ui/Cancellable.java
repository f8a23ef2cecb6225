/*
 * Declares a single no-argument cancel operation that implementers supply.
 */
package app.favorites.ui;

public interface Cancellable {
    void cancel();
}
