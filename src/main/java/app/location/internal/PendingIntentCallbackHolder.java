/*
 * Result callback used by the pending-intent operations: it ignores flushes and completes its task
 * source from the value of d1, passing the stored key as the result.
 */
package app.location.internal;

import com.google.android.gms.internal.location.zzg;

import tasks.TaskSource;
import util.TaskResults;

public final class PendingIntentCallbackHolder extends ResultCallbackStub {
    public final Object key;
    public final TaskSource taskSource;

    public PendingIntentCallbackHolder(Object obj, TaskSource taskSource) {
        this.key = obj;
        this.taskSource = taskSource;
    }

    @Override
    public final void onFlush() {
    }

    @Override
    public final void onLocationResult(zzg locationResult) {
        TaskResults.complete(locationResult.d1(), key, taskSource);
    }
}
