/*
 * Contract for an action with one no-argument execute returning nothing.
 */
package app.ui.home;

public interface ActionCallback {

    void execute();
}
