/*
 * Listener contract exposing one no-argument refresh method with no result.
 */
package app.ui.home;

public interface RefreshListener {
    public void refresh();
}
