/*
 * Carries a PendingResultsTracker; each tracker builds one pointing back to itself.
 */
package api.manager;

public final class ManagerHolder {
    public final PendingResultsTracker pendingTracker;

    public ManagerHolder(PendingResultsTracker pendingTracker) {
        this.pendingTracker = pendingTracker;
    }
}
