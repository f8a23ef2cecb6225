/*
 * Plain holder of three strings; only hint is marked nullable, and no argument is checked.
 */
package app.auth;

import javax.annotation.Nullable;

public final class TripleString {
    public final String name;
    public final String value;
    @Nullable
    public final String hint;

    public TripleString(String name, String value, @Nullable String hint) {
        this.name = name;
        this.value = value;
        this.hint = hint;
    }
}
