/*
 * Holds a listener, an identity key for it and an executor bound to a Looper. notifyListener wraps
 * the notifier in a runnable and hands it to that executor instead of calling it on the current
 * thread. clear sets both the listener and its key to null.
 */
package api.manager;

import android.os.Looper;

import client.Checks;
import concurrent.LooperExecutor;

public final class ListenerWrapper<L> {
    public final LooperExecutor handler;
    /**
     * Volatile, so writes from clear are seen by other threads without locking.
     */
    public volatile Object listener;
    public volatile ListenerTag key;

    public ListenerWrapper(Looper looper, L listener, String registrationType) {
        this.handler = new LooperExecutor(looper);
        Checks.checkNotNull(listener, "Listener must not be null");
        this.listener = listener;
        // Rejects an empty registration type; with the null check above, both parts of the key are
        // set at construction.
        Checks.checkNotEmpty(registrationType);
        this.key = new ListenerTag<>(listener, registrationType);
    }

    public final void notifyListener(ListenerNotifier<? super L> notifier) {
        NotifyListenerRunnable runnable = new NotifyListenerRunnable(this, notifier);
        handler.execute(runnable);
    }

    public final void clear() {
        this.listener = null;
        this.key = null;
    }

    /**
     * Key compared by the listener's identity, not its equals(), plus the registration type.
     */
    public static final class ListenerTag<L> {
        public final String listenerId;
        public final Object listenerObject;

        public ListenerTag(L listener, String listenerId) {
            this.listenerObject = listener;
            this.listenerId = listenerId;
        }

        public final String describe() {
            // Example: type "loc" and an identity hash of 1234 give "loc@1234".
            return this.listenerId + "@" + System.identityHashCode(this.listenerObject);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other)
                return true;

            if (!(other instanceof ListenerTag))
                return false;
            ListenerTag otherKey = (ListenerTag) other;
            return this.listenerObject == otherKey.listenerObject && this.listenerId.equals(otherKey.listenerId);
        }

        @Override
        public final int hashCode() {
            // Consistent with equals: the listener's identity hash times 31 plus the type's hash,
            // so equal keys hash alike.
            return (System.identityHashCode(this.listenerObject) * 31) + this.listenerId.hashCode();
        }
    }

    public interface ListenerNotifier<L> {
        void onListenerEvent(L listener);

        void onListenerFailed();
    }
}
