/*
 * Listener contract exposing one no-argument clear method with no result.
 */
package app.ui.home;

public interface ClearListener {
    public void clear();
}
