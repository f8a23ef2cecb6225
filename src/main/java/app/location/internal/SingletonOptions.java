/*
 * Stateless options object; a single shared INSTANCE is provided for callers.
 */
package app.location.internal;

public final class SingletonOptions implements OptionsProvider {
    public static final SingletonOptions INSTANCE = new SingletonOptions();
}
