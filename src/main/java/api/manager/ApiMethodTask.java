/*
 * Base for API calls whose outcome goes to a TaskSource. runTask calls the subclass's doExecute
 * against a connection and turns any failure into an error on that source.
 */
package api.manager;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import tasks.TaskSource;

public abstract class ApiMethodTask extends ApiTask {
    public final TaskSource taskCompletionSource;

    public ApiMethodTask(int apiMethod, TaskSource taskCompletionSource) {
        super(apiMethod);
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public void notifyCompletion(PendingCallTracker tracker, boolean flag) {
    }

    @Override
    public final void failWithException(Exception exception) {
        taskCompletionSource.setError(exception);
    }

    @Override
    public final void failWithStatus(Status status) {
        // Wraps the Status in an ApiException, so the source always receives an Exception.
        ApiException apiException = new ApiException(status);
        taskCompletionSource.setError(apiException);
    }

    @Override
    public final void runTask(ApiConnection apiManager) throws DeadObjectException {
        try {
            doExecute(apiManager);
        } catch (DeadObjectException deadO) {
            failWithStatus(ApiTaskBase.toStatus(deadO));
            // A dead binder is reported to the task and then rethrown, so the dead connection also
            // reaches runTask's caller.
            throw deadO;
        } catch (RemoteException remoteEx) {
            failWithStatus(ApiTaskBase.toStatus(remoteEx));
        } catch (RuntimeException rtEx) {
            taskCompletionSource.setError(rtEx);
        }
    }

    public abstract void doExecute(ApiConnection apiManager) throws RemoteException;
}
