/*
 * Declares a single no-argument refresh operation that implementers supply.
 */
package app.favorites.ui;

public interface Refreshable {
    void refresh();
}
