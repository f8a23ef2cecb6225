/*
 * Orders Scopes the same way as ScopeComparator, by the String order of their URIs, which is
 * case-sensitive and goes by UTF-16 code unit.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeUriComparator implements Comparator {
    /**
     * Shared instance; the comparator holds no state, so one copy serves all callers.
     */
    public static final ScopeUriComparator SCOPE_URI_ORDER = new ScopeUriComparator();

    @Override
    public final int compare(Object left, Object right) {
        Scope scope = (Scope) left;
        Scope scope2 = (Scope) right;
        String firstUri = scope.getScopeUri();
        String secondUri = scope2.getScopeUri();
        return firstUri.compareTo(secondUri);
    }
}
