package work.constraints;

import androidx.work.d_2;
import androidx.work.impl.utils.futures.a_2;

import logging.Logger2;

/** Helpers that complete a worker's result future. */
public final class WorkerResults {
    /**
     * The tag string is built once, when the class loads, from the fixed suffix passed to the
     * prefix helper.
     */
    public static final String TAG = Logger2.tagWithPrefix("ConstraintTrkngWrkr");

    /** Completes the given future with a {@code d_2.a_2.a_3} result. */
    public static final boolean isSuccess(a_2 future) {
        // A new result object is created on each call, so no result instance is shared between
        // futures.
        return future.j(new d_2.a_2.a_3());
    }

    /** Completes the given future with a {@code d_2.a_2.b_2} result. */
    public static final boolean isFailure(a_2 future) {
        return future.j(new d_2.a_2.b_2());
    }
}
