/*
 * Runs every submitted task synchronously on the calling thread and never enters a shut-down
 * state, so a future returned by submit is already complete when submit returns.
 */
package app.concurrent;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

public final class DirectExecutorService extends AbstractExecutorService {

    public static final DirectExecutorService INSTANCE = new DirectExecutorService();

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final List<Runnable> shutdownNow() {
        // Nothing is ever queued, so there is never pending work to hand back.
        return Collections.emptyList();
    }

    @Override
    public final boolean isShutdown() {
        return false;
    }

    @Override
    public final boolean isTerminated() {
        return false;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return true;
    }
}
