/*
 * Base for location API calls run through a GoogleApiClient; it binds each operation to
 * LocationApi.API and returns the failure Status itself as the failed result.
 */
package app.location.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import results.CallResult;

public abstract class LocationOperation extends com.google.android.gms.common.api.internal.a_2 {
    public LocationOperation(GoogleApiClient googleApiClient) {
        super(LocationApi.API, googleApiClient);
    }

    @Override
    public final CallResult createFailedResult(Status status) {
        return status;
    }

    /**
     * Accepts any object and narrows it to CallResult before passing it up; anything else throws
     * ClassCastException.
     */
    @Override
    public final void a(Object result) {
        super.a((CallResult) result);
    }
}
