/*
 * A resolvable future whose set override lets callers complete it, delegating to the base class.
 */
package future;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class ResolvableFuture<V> extends AbstractResolvableFuture<V> {
    @Override
    public final boolean set(V v) {
        return super.set(v);
    }
}
