/*
 * A callback contract with one method that takes no arguments and returns nothing, used for change
 * notifications.
 */
package app.schedule;

public interface ScheduleCallback {
    void notifyChanged();
}
