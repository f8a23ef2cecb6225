/*
 * Synchronized holder of the current ListenerHolder, serving as the ListenerRegistry that callback
 * wrappers consult before each dispatch.
 */
package app.location.internal;

import common.ListenerHolder;

public final class ListenerHolderReference implements ListenerRegistry {
    private ListenerHolder listener;

    public ListenerHolderReference(ListenerHolder listener) {
        this.listener = listener;
    }

    @Override
    public final void release() {
    }

    @Override
    public final synchronized void setListener(ListenerHolder listener) {
        ListenerHolder listenerHolder = this.listener;
        // Switching to a different holder clears the old one first; passing the holder already
        // held changes nothing.
        if (listenerHolder != listener) {
            listenerHolder.clear();
            this.listener = listener;
        }
    }

    @Override
    public final synchronized ListenerHolder getListener() {
        return listener;
    }
}
