/*
 * Single no-argument callback with no result, run through invoke.
 */
package app.ui.listeners;

public interface Callback {
    void invoke();
}
