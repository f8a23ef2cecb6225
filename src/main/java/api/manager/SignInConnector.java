/*
 * Links one API client to its ApiConnection, found in manager.connections under listenerKey.
 * Binding results are posted to the manager's handler as a ResultDeliveryRunnable, and sign-in
 * success stores the account accessor and scopes. For a sign-in client, the remote service is
 * requested when both signedIn and a stored broker are present; whichever of the two arrives
 * second makes the request.
 */
package api.manager;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

import client.BaseClient;

public final class SignInConnector implements BaseClient.ProgressCallbacks, SignInCallbacks {
    private final ApiIdentifier listenerKey;
    public final ApiManager manager;
    private final Api.Client client;
    /**
     * Set by onSignInSuccess and null until then, which holds back sendPendingSignIn.
     */
    private IAccountAccessor signInBroker;
    private Set scopes;
    private boolean signedIn;

    public SignInConnector(ApiManager manager, Api.Client client, ApiIdentifier listenerKey) {
        this.manager = manager;
        this.signInBroker = null;
        this.scopes = null;
        this.signedIn = false;
        this.client = client;
        this.listenerKey = listenerKey;
    }

    /**
     * Static accessors let ResultDeliveryRunnable read and change this connector's private state.
     */
    public static Api.Client getClient(SignInConnector connectionManager) {
        return connectionManager.client;
    }

    public static ApiIdentifier getListenerKey(SignInConnector connectionManager) {
        return connectionManager.listenerKey;
    }

    public static void markSignedIn(SignInConnector connectionManager) {
        connectionManager.signedIn = true;
    }

    public static void sendPendingSignIn(SignInConnector connectionManager) {
        if (connectionManager.signedIn && connectionManager.signInBroker != null)
            connectionManager.client.getRemoteService(connectionManager.signInBroker, connectionManager.scopes);
    }

    @Override
    public final void onReportBinding(ConnectionResult connectionResult) {
        // Handled later on the manager's handler rather than on the calling thread.
        manager.handler.post(new ResultDeliveryRunnable(this, connectionResult));
    }

    public final void signInFailed(ConnectionResult error) {
        ApiConnection apiManager = (ApiConnection) this.manager.connections.get(this.listenerKey);
        // A connection that is no longer registered is ignored.
        if (apiManager != null)
            apiManager.onSignInFailed(error);
    }

    public final void onConnectionSuspended(int reason) {
        ApiConnection apiManager = (ApiConnection) manager.connections.get(listenerKey);
        if (apiManager != null) {
            // Depending on the connection, a suspension becomes a sign-in failure with code 17
            // instead of a suspension notice.
            if (ApiConnection.shouldFailSuspension(apiManager)) {
                apiManager.onSignInFailed(new ConnectionResult(17, null, null));
            } else {
                apiManager.onConnectionSuspended(reason);
            }
        }
    }

    public final void onSignInSuccess(IAccountAccessor signInBroker, Set scopes) {
        // A null broker or null scopes is logged and treated as a sign-in failure with code 4;
        // nothing is stored.
        if (signInBroker == null || scopes == null) {
            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
            signInFailed(new ConnectionResult(4, null, null));
            return;
        }
        this.signInBroker = signInBroker;
        this.scopes = scopes;
        // If a binding result already marked this connector signed in, the service is requested
        // now; otherwise sendPendingSignIn can make the request later.
        if (signedIn)
            client.getRemoteService(signInBroker, scopes);
    }
}
