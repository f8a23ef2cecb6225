/*
 * Checks Play services availability for a map of clients, then either posts one failure result or
 * starts sign-in and connects each client. Clients are split into those that must pass the check
 * and those that don't need Play services or whose callback is optional. The ConnectingState
 * supplies the context, the availability data, the holder that receives posted tasks and the
 * optional sign-in client.
 */
package api.manager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import client.AvailabilityCache;
import client.BaseClient;

public final class ConnectAllTask extends ConnectingTask {
    
    /**
     * Keys are Api.Client objects; values are their callbacks, cast both as ClientProgressCallback
     * and BaseClient.ProgressCallbacks below.
     */
    private final Map clientMap;
    public final ConnectingState manager;

    public ConnectAllTask(ConnectingState manager, Map clientMap) {
        super(manager);
        this.manager = manager;
        this.clientMap = clientMap;
    }

    @Override
    public final void execute() {
        ConnectingState manager = this.manager;
        // Built from the manager's availability data and reused by both the pre-check and the
        // per-client pass below.
        AvailabilityCache availabilityCache = new AvailabilityCache(ConnectingState.getAvailability(this.manager));
        ArrayList unavailable = new ArrayList();
        ArrayList available = new ArrayList();
        Iterator it = clientMap.keySet().iterator();
        while (it.hasNext()) {
            Api.Client client = (Api.Client) it.next();
            // Clients that don't need Play services, or whose callback is optional, go in
            // available; the rest are required.
            if (!client.requiresGooglePlayServices() || ClientProgressCallback.isOptional((ClientProgressCallback) clientMap.get(client))) {
                available.add(client);
            } else {
                unavailable.add(client);
            }
        }
        // Required clients are checked until one fails; without any, the others are checked until one succeeds.
        int i = -1;
        int size;
        int i2;
        Api.Client client2;
        // Example: with no required clients and available results 2 then 0, the loop stops at the
        // second client and i is 0, so connecting proceeds; with no clients at all, i stays -1 and
        // the failure path runs.
        if (unavailable.isEmpty()) {
            int size2 = available.size();
            int i3 = 0;
            while (true) {
                if (i3 >= size2) {
                    break;
                }
                client2 = (Api.Client) available.get(i3);
                i = availabilityCache.check(ConnectingState.getContext(this.manager), client2);
                i3++;
                if (i == 0) {
                    break;
                }
            }
        } else {
            // Example: required clients returning 0 then 9 stop the loop with i = 9, and later
            // clients are not checked.
            size = unavailable.size();
            i2 = 0;
            while (true) {
                if (i2 >= size) {
                    break;
                }
                client2 = (Api.Client) unavailable.get(i2);
                i = availabilityCache.check(ConnectingState.getContext(this.manager), client2);
                i2++;
                if (i != 0) {
                    break;
                }
            }
        }
        // Any nonzero result, including the -1 left when no client was checked, becomes a
        // ConnectionResult posted as a single failure task, and no client connects.
        if (i != 0) {
            ConnectionResult connectionResult = new ConnectionResult(i, null, null);
            ConnectingState.getHolder(manager).postTask(new ConnectFailedTask(this, manager, connectionResult));
            return;
        }
        // Sign-in starts before any client connects, and only when sign-in is wanted and a sign-in
        // client exists.
        if (ConnectingState.shouldSignIn(manager) && ConnectingState.getSignInClient(manager) != null) {
            ConnectingState.getSignInClient(manager).start();
        }
        Iterator it2 = clientMap.keySet().iterator();
        while (it2.hasNext()) {
            Api.Client apiClient = (Api.Client) it2.next();
            BaseClient.ProgressCallbacks callbacks = (BaseClient.ProgressCallbacks) clientMap.get(apiClient);
            // Each client is checked again on its own: one that doesn't need Play services or
            // checks 0 connects with its callbacks; otherwise a failure task is posted for that
            // callback.
            if (!apiClient.requiresGooglePlayServices() || availabilityCache.check(ConnectingState.getContext(this.manager), apiClient) == 0) {
                apiClient.connect(callbacks);
            } else {
                ConnectingState.getHolder(manager).postTask(new FailedConnectionTask(manager, callbacks));
            }
        }
    }
}
