/*
 * Single-method callback asking the implementer to refresh.
 */
package app.ui.grid;

public interface GridRefreshCallback {
    void refresh();
}
