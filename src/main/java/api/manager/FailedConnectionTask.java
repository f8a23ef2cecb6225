/*
 * Queued task that, when applied, reports a ConnectionResult with code 16 to one client's progress
 * callbacks as its binding result.
 */
package api.manager;

import com.google.android.gms.common.ConnectionResult;

import client.BaseClient;

public final class FailedConnectionTask extends StateTask {
    public final BaseClient.ProgressCallbacks callback;

    public FailedConnectionTask(ConnectionState state, BaseClient.ProgressCallbacks callback) {
        super(state);
        this.callback = callback;
    }

    @Override
    public final void apply() {
        callback.onReportBinding(new ConnectionResult(16, null, null));
    }
}
