/*
 * Result callback pairing a task source with a location callback binder: a flush tells the
 * callback it was removed, and a location result completes the task.
 */
package app.location.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.location.zzg;

import geo.LocationCallbackBinder;
import tasks.TaskSource;
import util.TaskResults;

public final class ListenerResultHolder extends ResultCallbackStub {
    public final TaskSource taskSource;
    public final LocationCallbackBinder callback;

    public ListenerResultHolder(TaskSource taskSource, LocationCallbackBinder callback) {
        this.taskSource = taskSource;
        this.callback = callback;
    }

    @Override
    public final void onFlush() throws RemoteException {
        callback.onCallbackRemoved();
    }

    @Override
    public final void onLocationResult(zzg locationResult) {
        // Completes taskSource from the value of d1, passing null as the result.
        TaskResults.complete(locationResult.d1(), null, taskSource);
    }
}
