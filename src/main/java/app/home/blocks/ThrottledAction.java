/*
 * Runs onAction at most once per minIntervalMillis, and with the default of 0 every call runs. For
 * example, with an interval of 300, a run ending at 1000 drops a call at 1200 and accepts one at
 * 1300.
 */
package app.home.blocks;

public abstract class ThrottledAction<T> {
    public long lastActionTime = 0;
    public long minIntervalMillis = 0;

    public abstract void onAction(T data, Integer position);

    public final void invokeThrottled(T data, int position) {
        if (minIntervalMillis == 0) {
            onAction(data, position);
            return;
        }

        long now = System.currentTimeMillis();
        if (lastActionTime == 0 || now - lastActionTime >= minIntervalMillis) {
            onAction(data, position);
            lastActionTime = System.currentTimeMillis();
        }
    }
}
