/*
 * Callback for a reset and for a state change carrying a flag and an int.
 */
package app.ui.callback;

public interface ViewStateListener {
    void onReset();

    void onStateChanged(boolean flag, int value);
}
