/*
 * Immutable pair of non-null names; the one-argument constructor uses the same name for both, so
 * primary equals secondary.
 */
package app.auth;

import java.util.Objects;

public final class NamePair {
    public final String primary;
    public final String secondary;

    public NamePair(String name) {
        Objects.requireNonNull(name);
        this.primary = name;
        this.secondary = name;
    }

    public NamePair(String primary, String secondary) {
        Objects.requireNonNull(primary);
        this.primary = primary;
        Objects.requireNonNull(secondary);
        this.secondary = secondary;
    }
}
