/*
 * Task listener that bridges an asynchronous last-location task to a waiting thread: it stores the
 * location and opens the latch that LocationUtils.getLastLocation waits on.
 */
package app.location.internal;

import android.location.Location;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import tasks.CompleteListener;
import tasks.PendingTask;

public final class LastLocationListener implements CompleteListener {
    public final AtomicReference locationRef;
    public final CountDownLatch latch;

    public LastLocationListener(AtomicReference locationRef, CountDownLatch latch) {
        this.locationRef = locationRef;
        this.latch = latch;
    }

    @Override
    public final void onComplete(PendingTask task) {
        AtomicReference<Location> atomicReference = this.locationRef;
        CountDownLatch latch = this.latch;
        // On failure or cancellation nothing is stored, so the waiter reads null from a fresh
        // reference.
        if (task.isSuccessful()) {
            atomicReference.set((Location) task.getResult());
        }
        // Counted down in every outcome so the waiter wakes even when the task failed.
        latch.countDown();
    }
}
