/*
 * Concrete status callback holding the task source that LocationStatusCallbackStub completes with
 * the returned status and location.
 */
package app.location.internal;

import tasks.TaskSource;

public final class LocationStatusHolder extends LocationStatusCallbackStub {
    public final TaskSource taskSource;

    public LocationStatusHolder(TaskSource taskSource) {
        this.taskSource = taskSource;
    }
}
