/*
 * Runnable posted to the manager's handler that processes one connection result for a
 * SignInConnector, using the ApiConnection registered under that connector's key.
 */
package api.manager;

import com.google.android.gms.common.ConnectionResult;

public final class ResultDeliveryRunnable implements Runnable {

    public final ConnectionResult result;
    public final SignInConnector connectionManager;

    public ResultDeliveryRunnable(SignInConnector connectionManager, ConnectionResult result) {
        this.connectionManager = connectionManager;
        this.result = result;
    }

    @Override
    public final void run() {
        ApiConnection apiManager = (ApiConnection) this.connectionManager.manager.connections.get(SignInConnector.getListenerKey(this.connectionManager));

        // If no connection is registered under the key, the result is dropped.
        if (apiManager == null)
            return;

        // When J1() is true, the connector is marked signed in; a client that requires sign-in
        // then gets the stored broker and scopes if they have already arrived.
        if (result.J1()) {
            SignInConnector.markSignedIn(this.connectionManager);

            if (SignInConnector.getClient(this.connectionManager).requiresSignIn()) {
                SignInConnector.sendPendingSignIn(this.connectionManager);
                return;
            }

            // Clients without sign-in fetch their service with no accessor and the connectionless
            // scopes.
            try {
                SignInConnector.getClient(this.connectionManager).getRemoteService(null, SignInConnector.getClient(this.connectionManager).getScopesForConnectionlessNonSignIn());
            } catch (SecurityException e) {
                SignInConnector.getClient(this.connectionManager).disconnect("Failed to get service from broker.");
                apiManager.handleFailure(new ConnectionResult(10, null, null), null);
            }
        } else {
            // Otherwise the original result is handed to the connection as its failure.
            apiManager.handleFailure(result, null);
        }
    }
}
