/*
 * Result callback tied to a task source and a location listener binder: a flush is passed on to
 * the listener as a removal, and a location result completes the task.
 */
package app.location.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.location.zzg;

import geo.LocationListenerBinder;
import tasks.TaskSource;
import util.TaskResults;

public final class FlushCallbackHolder extends ResultCallbackStub {
    public final TaskSource taskSource;
    public final LocationListenerBinder callback;

    public FlushCallbackHolder(TaskSource taskSource, LocationListenerBinder callback) {
        this.taskSource = taskSource;
        this.callback = callback;
    }

    @Override
    public final void onFlush() throws RemoteException {
        callback.onListenerRemoved();
    }

    @Override
    public final void onLocationResult(zzg locationResult) {
        // Completes taskSource from the value of d1, passing null as the result.
        TaskResults.complete(locationResult.d1(), null, taskSource);
    }
}
