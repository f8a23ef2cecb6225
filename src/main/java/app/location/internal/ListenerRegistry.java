/*
 * Mutable slot for the ListenerHolder that a callback wrapper dispatches events to.
 */
package app.location.internal;

import common.ListenerHolder;

public interface ListenerRegistry {
    ListenerHolder getListener();

    void release();

    void setListener(ListenerHolder listenerHolder);
}
