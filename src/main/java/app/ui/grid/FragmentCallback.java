/*
 * Single-method callback signalling that something has changed.
 */
package app.ui.grid;

public interface FragmentCallback {
    void notifyChanged();
}
