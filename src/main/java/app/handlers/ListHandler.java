/*
 * Combines several callbacks in one class: a JSON reader delegating to vi.a_2.b, a boolean
 * callback that runs a guarded call, a mode-switched apply, and a success listener that logs the
 * received installation ID. Only apply reads mode.
 */
package app.handlers;

import android.util.JsonReader;

import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.List;
import java.util.Objects;

import app.calendar.CalendarDayCell;

import mh.l_2;

import ob.b0_2;

import pc.q_2;

import app.core.h_2;

public final class ListHandler implements f3.a_2, FeatureManager.a_2, q_2.a_2, l_2.a_2, mh.d_2.a_2, vi.a_2.a_3, com.google.android.gms.tasks.OnSuccessListener, fs.c_2 {

    public static final ListHandler identity = new ListHandler(0);

    public static final ListHandler retryPass = new ListHandler(1);

    public static final ListHandler wrapPass = new ListHandler(2);

    public static final ListHandler timeoutPass = new ListHandler(3);

    public static final ListHandler elementPass = new ListHandler(4);

    public static final ListHandler listWrapPass = new ListHandler(5);

    public static final ListHandler sourcePass = new ListHandler(6);

    public static final ListHandler idPass = new ListHandler(7);

    /**
     * apply singles out modes 0 and 2, so instances 1 and 3 to 8 all take the list-wrapping path.
     */
    public static final ListHandler valuePass = new ListHandler(8);

    // Selects which behaviour apply() runs.
    public final int mode;


    public ListHandler(int mode) {
        this.mode = mode;
    }


    @Override
    public Object b(JsonReader jsonReader) {
        return vi.a_2.b(jsonReader);
    }

    @Override
    public void e(boolean z) {
        if (z) {
            if (tb.a_2.b(ModelManager.class)) {
                return;
            }
            try {
                // Runs only when tb.a_2.b is false for ModelManager; any Throwable from b0_2.O is
                // passed to tb.a_2.a and not rethrown.
                b0_2.O(h_2.c);
            } catch (Throwable th) {
                tb.a_2.a(th, ModelManager.class);
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (mode) {
            case 0:
                return ((CalendarDayCell) obj).date;
            case 2: {
                Throwable cause = (Throwable) obj;
                // Mode 2 never returns: it always throws, and it keeps obj as the cause so the
                // original failure stays visible.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
            }
            default: {
                List list = (List) obj;
                // A null list fails at once with the message "source is null"; otherwise the list
                // is wrapped in ns.g_2.
                Objects.requireNonNull(list, "source is null");
                return new ns.g_2<>(list);
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The result is cast to String, so a non-String value throws ClassCastException, while
        // null is concatenated as "null".
        ux.a_2.x("Starting InAppMessaging runtime with Installation ID " + ((String) obj));
    }


}
