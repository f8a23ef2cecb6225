/*
 * Runnable whose behaviour is chosen by type, with one shared instance per type. Type 0 logs and
 * clears two static flags on PageObjectFragment, type 1 replaces the analytics instance inside a
 * Guard check, and any other type only reads a static field.
 */
package app.ui.grid;

import com.dravirel.module.presentation.final_grid_fragment.PageObjectFragment;

import analytics.AnalyticsHolder;
import analytics.AnalyticsImpl;
import analytics.InstanceCleaner;
import timber.log.Timber;
import safety.Guard;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class DeferredTask implements Runnable {
    public static final DeferredTask CLEAR_FLAGS = new DeferredTask(0);
    public static final DeferredTask INIT_ANALYTICS = new DeferredTask(1);
    public static final DeferredTask SCHEDULER_RESET = new DeferredTask(2);
    public final int type;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Timber.Forest tree = Timber.Forest;
                tree.tag("PageObjectFragment");
                tree.d("SUB_CATEGORY_POST");
                // Both flags are static, so this resets them for every PageObjectFragment at once.
                PageObjectFragment.subCategoryVisible = false;
                PageObjectFragment.subCategoryLoaded = false;
                return;
            case 1:
                // Skipped entirely while Guard reports AnalyticsHolder as crashing.
                if (!Guard.isCrashing(AnalyticsHolder.class)) {
                    try {
                        // The old instance is cleaned before the new one is assigned; any
                        // throwable from either step goes to Guard instead of propagating.
                        InstanceCleaner.clean(AnalyticsHolder.analytics);
                        AnalyticsHolder.analytics = new AnalyticsImpl();
                    } catch (Throwable throwable) {
                        Guard.handleThrowable(throwable, AnalyticsHolder.class);
                    }
                }
                return;
            default:
                // Only reads the field; the value is not used
                int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
        }
    }

    public DeferredTask(int type) {
        this.type = type;
    }
}
