/*
 * Adapts a FutureTask to the ScheduledFuture interface so it can be returned where a scheduled
 * future is expected. Cancellation, completion checks, result retrieval and running all go
 * straight to the wrapped task. It carries no delay, so asking for its delay or comparing it with
 * another Delayed throws UnsupportedOperationException.
 */
package app.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.Nullable;

public final class ScheduledFutureTask<V> implements RunnableFuture<V>, ScheduledFuture<V> {

    /**
     * Holds all of the task's state; running it here or through this wrapper has the same effect,
     * and a FutureTask runs its work at most once.
     */
    public final FutureTask<V> futureTask;

    public ScheduledFutureTask(Callable<V> callable) {
        futureTask = new FutureTask<>(callable);
    }

    public ScheduledFutureTask(Runnable runnable, @Nullable V result) {
        // The runnable form completes with the given result, which may be null.
        futureTask = new FutureTask<>(runnable, result);
    }

    @Override
    public final int compareTo(Delayed o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return futureTask.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return futureTask.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return futureTask.isDone();
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        return futureTask.get();
    }

    @Override
    public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return futureTask.get(timeout, unit);
    }

    @Override
    public final void run() {
        futureTask.run();
    }
}
