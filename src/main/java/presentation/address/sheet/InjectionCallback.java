/*
 * Declares a single callback, onInjected, with no arguments and no result.
 */
package presentation.address.sheet;

public interface InjectionCallback {
    void onInjected();
}
