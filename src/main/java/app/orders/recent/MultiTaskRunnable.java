/*
 * Packs several unrelated deferred jobs into one Runnable. kind picks the job, and first and
 * second carry its two arguments, which run casts to the types that job needs; a wrong argument
 * type throws ClassCastException only when run executes. Kind 0 hides the loader and passes an
 * order to the fragment, kind 1 queues an app event and arranges a flush, kind 2 runs the
 * device-add check, and any other kind runs the app-open handler.
 */
package app.orders.recent;

import android.content.Context;

import app.events.EventQueue;
import app.events.EventStore;
import app.events.FlushSettings;
import app.events.SessionEvents;
import app.safety.CrashShield;
import app.sdk.ActionHost;

import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.presentation.order.recent.RecentOrdersFragment;
import com.dravirel.module.utils.Utilities;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.FlushReason;
import com.moengage.core.internal.data.device.DeviceAddHandler;
import com.moengage.inapp.internal.tasks.AppOpenHandler;

import java.util.concurrent.TimeUnit;

// Runs one of several small tasks, chosen by kind.
public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTaskRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                {
                    RecentOrdersFragment fragment = (RecentOrdersFragment) first;
                    PurchaseOrderObject order = (PurchaseOrderObject) second;
                    // While the fragment reports itself unavailable, neither the loader nor the
                    // fragment is touched.
                    if (!fragment.isUnavailable()) {
                        Utilities.hideLoader();
                        fragment.confirmRepeatOrder(order);
                    }
                    return;
                }
            case 1:
                {
                    AccessTokenAppIdPair accessTokenAppId = (AccessTokenAppIdPair) first;
                    AppEvent appEvent = (AppEvent) second;
                    if (!CrashShield.isCrashing(EventQueue.class)) {
                        try {
                            EventStore store = EventQueue.store;
                            // The event is added while the store's lock is held, and it is dropped
                            // when no session events exist for that pair.
                            synchronized (store) {
                                SessionEvents events = store.getSessionEvents(accessTokenAppId);
                                if (events != null) {
                                    events.addEvent(appEvent);
                                }
                            }
                            // Flush once enough events are queued, otherwise schedule a delayed flush
                            if (FlushSettings.Companion.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY
                                    && EventQueue.store.getEventCount() > 100) {
                                // The threshold is strict: a count of 101 triggers an immediate
                                // flush, but a count of 100 does not.
                                EventQueue.flush(FlushReason.EVENT_THRESHOLD);
                            } else if (EventQueue.scheduledFlush == null) {
                                // The explicit-only flush behavior also reaches this branch, so
                                // flushRunnable is still scheduled. An existing scheduled flush is
                                // never replaced, so a burst of events shares one 15-second timer.
                                EventQueue.scheduledFlush = EventQueue.executor.schedule(
                                        EventQueue.flushRunnable, 15L, TimeUnit.SECONDS);
                            }
                        } catch (Throwable e) {
                            CrashShield.handle(e, EventQueue.class);
                        }
                    }
                    return;
                }
            case 2:
                DeviceAddHandler.runDeviceAddCheck((DeviceAddHandler) first, (Context) second);
                return;
            default:
                {
                    Context context = (Context) first;
                    ActionHost sdkInstance = (ActionHost) second;
                    // A new handler is built on every run from the context and SDK instance
                    // carried in first and second.
                    new AppOpenHandler(context, sdkInstance).onAppOpen();
                    return;
                }
        }
    }
}
