/*
 * Shared singleton TokenProvider that adds no members of its own.
 */
package app.auth;

public final class DefaultProvider implements TokenProvider {
    public static final DefaultProvider INSTANCE = new DefaultProvider();
}
