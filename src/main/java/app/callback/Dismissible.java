/*
 * Declares a single dismiss() callback for anything that can be closed on request.
 */
package app.callback;

public interface Dismissible {
    void dismiss();
}
