/*
 * Geofencer callback whose only state is the task source that GeofencerCallbackStub completes when
 * a reply arrives.
 */
package app.location.internal;

import tasks.TaskSource;

public final class GeofenceResultHolder extends GeofencerCallbackStub {
    public final TaskSource taskSource;

    public GeofenceResultHolder(TaskSource taskSource) {
        this.taskSource = taskSource;
    }
}
