/*
 * Single-method callback, refresh(), taking no arguments and returning nothing.
 */
package app.order.details;

public interface Refreshable {
    void refresh();
}
