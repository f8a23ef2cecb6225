/*
 * Registers and later removes listeners for MultiWindowModeInfo changes, in matched pairs.
 */
package app.tasks;

public interface MultiWindowModeHost {
    void addOnMultiWindowModeChangedListener(m0.a_2<MultiWindowModeInfo> listener);

    void removeOnMultiWindowModeChangedListener(m0.a_2<MultiWindowModeInfo> listener);
}
