/*
 * Declares a single callback, onPicked, with no arguments and no result.
 */
package presentation.address.sheet;

public interface PickerCallback {
    void onPicked();
}
