package app.pool;

import android.util.Log;

import objectpool.FixedSizePool;
import objectpool.ObjectPool;

/**
 * Object pools that build missing instances on demand and track whether a Poolable instance is in
 * the pool.
 */
public final class Pools {
    /**
     * No-op resetter, used when released instances need no cleanup.
     */
    public static final Resetter<Object> EMPTY_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    /**
     * Interface for cleaning up data in instances of a class.
     */
    public interface Resetter<T> {
        void reset(T object);
    }

    /**
     * Interface for instances whose pool state is tracked while they are managed by these pools.
     */
    public interface Poolable {
        PoolState getState();
    }

    /**
     * Interface for creating new instances of a class.
     */
    public interface Factory<T> {
        T create();
    }

    /**
     * Returns a pool holding at most {@code size} instances. Missing instances are created with
     * {@code factory}, and the pool state of {@link Poolable} instances is updated whenever they
     * leave or enter the pool.
     */
    public static <T extends Pools.Poolable> ObjectPool<T> create(int size, Pools.Factory<T> factory) {
        // The raw type lets the Object resetter serve any T.
        Resetter resetter = EMPTY_RESETTER;
        return new Pools.FactoryPool<>(new FixedSizePool<T>(size), factory, resetter);
    }

    public static final class FactoryPool<T> implements ObjectPool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final ObjectPool<T> pool;

        public FactoryPool(ObjectPool<T> pool, Factory<T> factory,
                Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = this.factory.create();
                if (Log.isLoggable(Pools.TAG, Log.VERBOSE)) {
                    result.getClass().toString();
                }
            }

            // getState() must return a PoolState.DefaultPoolState, or this cast throws
            // ClassCastException.
            if (result instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) result).getState()).inPool = false;
            }

            return result;
        }

        @Override
        public boolean release(T instance) {
            // The flag is set before the inner pool answers, so it reads true even if release
            // returns false.
            if (instance instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) instance).getState()).inPool = true;
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    private static final String TAG = "FactoryPools";
}
