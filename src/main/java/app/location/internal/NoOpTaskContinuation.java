/*
 * Shared continuation that ignores the finished task and returns null; reading LocationApi.API
 * forces that class to initialize if it has not already.
 */
package app.location.internal;

import tasks.PendingTask;
import tasks.TaskContinuation;

public final class NoOpTaskContinuation implements TaskContinuation {
    public static final NoOpTaskContinuation INSTANCE = new NoOpTaskContinuation();

    @Override
    public final Object then(PendingTask task) {
        com.google.android.gms.common.api.a_2 api = LocationApi.API;
        return null;
    }
}
