/*
 * Links the task-based location client with result-based operations and offers a blocking
 * last-location lookup. toTask makes a task whose completion is reported to a ResultSink as a
 * Status. getLastLocation starts an asynchronous request and waits up to 30 seconds on a latch
 * that LastLocationListener opens.
 */
package app.location.internal;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LastLocationRequest;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import checks.Assertions;
import common.ResultSink;
import tasks.TaskSource;

public final class LocationUtils {
    public static TaskSource toTask(ResultSink resultSink) {
        // The caller hands this source to the client; when its task completes,
        // StatusCompleteListener maps the outcome onto the sink.
        TaskSource source = new TaskSource<>();
        source.task.addOnCompleteListener(new StatusCompleteListener(resultSink));
        return source;
    }

    public final Location getLastLocation(GoogleApiClient googleApiClient) {
        Assertions.checkArgument(googleApiClient != null, "GoogleApiClient parameter is required.");
        // The cast assumes the client registered under CLIENT_KEY is a LocationClient.
        LocationClient locationClient = (LocationClient) googleApiClient.h(LocationApi.CLIENT_KEY);
        AtomicReference atomicReference = new AtomicReference();
        CountDownLatch countDownLatch = new CountDownLatch(1);
        TaskSource task = new TaskSource<>();
        try {
            // If starting the request throws, the method returns null at once without waiting.
            locationClient.getLastLocation(new LastLocationRequest(Long.MAX_VALUE, 0, false, null, null), task);
        } catch (Exception e) {
            return null;
        }
        task.task.addOnCompleteListener(new LastLocationListener(atomicReference, countDownLatch));
        TimeUnit timeUnit = TimeUnit.SECONDS;
        boolean interrupted = false;
        try {
            long nanos = timeUnit.toNanos(30L);
            // The deadline is fixed once, so waits resumed after interrupts share one 30 second
            // budget; interrupted after 10 s, the next await gets about 20 s.
            long nanoTime = System.nanoTime() + nanos;
            // Keep waiting for the remaining time if interrupted, then restore the interrupt flag.
            while (true) {
                try {
                    boolean await = countDownLatch.await(nanos, TimeUnit.NANOSECONDS);
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    // A timeout yields null; otherwise the stored location is returned, which is
                    // null when the task failed.
                    return !await ? null : (Location) atomicReference.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                    nanos = nanoTime - System.nanoTime();
                }
            }
        } catch (Throwable error) {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            throw error;
        }
    }
}
