/*
 * Tracks pending results in a weakly keyed, synchronized set and can cancel them all at once.
 */
package api.manager;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class PendingResultsTracker {
    public static final Status connectionLostStatus = new Status(8, "The connection to Google Play services was lost", null, null);
    public final ManagerHolder resultsListener = new ManagerHolder(this);
    /**
     * Weak keys let results drop out once nothing else references them; the synchronized wrapper
     * guards single calls, not iteration.
     */
    public final Set pendingResults = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));

    public PendingResultsTracker() {

    }

    public final void cancelAll() {
        // Iterates over an array snapshot, so removing entries inside the loop does not disturb
        // iteration.
        for (BasePendingResult pendingResult : (BasePendingResult[]) this.pendingResults.toArray(new BasePendingResult[0])) {
            pendingResult.zan(null);
            // A result is removed only when zam() returns true after zan(null); the others stay
            // tracked.
            if (pendingResult.zam())
                this.pendingResults.remove(pendingResult);
        }
    }
}
