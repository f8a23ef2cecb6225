/*
 * Declares a single no-argument reset operation that implementers supply.
 */
package app.favorites.ui;

public interface Resettable {
    void reset();
}
