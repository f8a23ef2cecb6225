/*
 * Immutable holder tying a name and a repeat flag to the Runnable it runs; the constructor checks
 * nothing, so null is accepted.
 */
package app.tasks2;

public final class NamedTask {
    public final String name;
    public final boolean repeating;
    public final Runnable action;
    public NamedTask(String name, boolean repeating, Runnable action) {
        this.name = name; this.repeating = repeating; this.action = action;
    }
}
