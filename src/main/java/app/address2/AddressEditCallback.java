/*
 * Declares a single no-argument, no-result hook, notifyChanged, for implementers.
 */
package app.address2;

public interface AddressEditCallback {
    void notifyChanged();
}
