/*
 * Maps a finished task onto a ResultSink: success sets RESULT_SUCCESS, cancellation reports
 * RESULT_CANCELED, an ApiException reports its own status, and any other failure reports
 * RESULT_INTERNAL_ERROR.
 */
package app.location.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import common.ResultSink;
import tasks.CompleteListener;
import tasks.PendingTask;

public final class StatusCompleteListener implements CompleteListener {
    public final ResultSink callback;

    public StatusCompleteListener(ResultSink callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete(PendingTask task) {
        ResultSink resultSink = this.callback;
        if (task.isSuccessful()) {
            resultSink.setResult(Status.RESULT_SUCCESS);
        } else if (task.isCanceled()) {
            // Failure paths cast the sink to the internal operation base type so they can report
            // the status through f.
            Status status = Status.RESULT_CANCELED;
            ((com.google.android.gms.common.api.internal.a_2) resultSink).f(status);
        } else {
            Exception e = task.getException();
            // Only reached when the task neither succeeded nor was canceled.
            if (e instanceof ApiException) {
                Status mStatus = ((ApiException) e).getStatus();
                ((com.google.android.gms.common.api.internal.a_2) resultSink).f(mStatus);
            } else {
                Status status = Status.RESULT_INTERNAL_ERROR;
                ((com.google.android.gms.common.api.internal.a_2) resultSink).f(status);
            }
        }
    }
}
