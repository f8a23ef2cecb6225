/*
 * Connecting task that stores the manager's scopes on the holder's client implementation, then
 * asks each listed client for its remote service using the manager's account accessor.
 */
package api.manager;

import com.google.android.gms.common.api.Api;

import java.util.ArrayList;
import java.util.List;

public final class ServiceRequestTask extends ConnectingTask {

    private final ArrayList clientList;

    public ServiceRequestTask(ConnectingState manager, ArrayList clientList) {
        super(manager);
        this.manager = manager;
        this.clientList = clientList;
    }
    /**
     * Declared after the constructor, but as a final field it must still be assigned there.
     */
    public final ConnectingState manager;

    @Override
    public final void execute() {
        // Scopes are written first because the loop below reads them back from the holder for
        // every client.
        ConnectingState.getHolder(this.manager).clientImpl.scopes = ConnectingState.getScopes(this.manager);
        List list = clientList;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Api.Client client = (Api.Client) list.get(i);
            client.getRemoteService(ConnectingState.getAccountAccessor(this.manager), ConnectingState.getHolder(this.manager).clientImpl.scopes);
        }
    }
}
