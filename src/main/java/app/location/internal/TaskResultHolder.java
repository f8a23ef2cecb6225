/*
 * Status callback binder that carries a task source and an optional key; the operations here pass
 * null as the key.
 */
package app.location.internal;

import common.StatusCallback;
import tasks.TaskSource;

public final class TaskResultHolder extends StatusCallback.Stub {
    public final Object key;
    public final TaskSource taskSource;

    public TaskResultHolder(Object obj, TaskSource taskSource) {
        this.key = obj;
        this.taskSource = taskSource;
    }
}
