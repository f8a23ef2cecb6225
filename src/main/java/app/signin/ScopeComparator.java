/*
 * Orders Scope objects by the natural String order of their scope URIs; both arguments must be
 * Scope, and a null URI on either side makes compare throw.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        Scope scope = (Scope) left;
        Scope scope2 = (Scope) right;
        String firstUri = scope.getScopeUri();
        String secondUri = scope2.getScopeUri();
        return firstUri.compareTo(secondUri);
    }
}
