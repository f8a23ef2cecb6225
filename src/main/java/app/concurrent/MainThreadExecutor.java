/*
 * An executor bound to the main looper's handler: it runs a task at once when called from the main
 * thread and otherwise hands it to the inherited handler executor.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import javax.annotation.Nullable;

public final class MainThreadExecutor
        extends HandlerExecutorService {

    @Nullable
    public static MainThreadExecutor instance;

    public MainThreadExecutor() {
        super(new Handler(Looper.getMainLooper()));
    }

    @Override
    public final void execute(Runnable r) {
        // Run inline when already on the handler's thread.
        if (Thread.currentThread() == handler.getLooper().getThread()) {
            r.run();
        } else {
            super.execute(r);
        }
    }
}
