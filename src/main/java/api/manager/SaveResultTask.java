/*
 * State task that, when applied, passes its stored zak message to
 * ConnectingState.handleSignInResult for its manager.
 */
package api.manager;

import com.google.android.gms.signin.internal.zak;

public final class SaveResultTask extends StateTask {
    public final zak resultMessage;
    public final ConnectingState manager;

    /**
     * The state goes to the base task; the manager is kept separately for apply.
     */
    public SaveResultTask(ConnectionState state, ConnectingState manager, zak resultMessage) {
        super(state);
        this.manager = manager;
        this.resultMessage = resultMessage;
    }

    @Override
    public final void apply() {
        ConnectingState.handleSignInResult(manager, resultMessage);
    }
}
