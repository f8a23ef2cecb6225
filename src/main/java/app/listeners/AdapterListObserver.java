/*
 * Feeds each value observed through androidx.lifecycle into an AppRecyclerViewAdapter. onChanged
 * casts the value to a List and submits it, and a null value becomes a new empty list, so the
 * adapter is cleared rather than left showing the previous rows.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.dravirel.module.components.AppRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public final class AdapterListObserver implements Observer {
    public final AppRecyclerViewAdapter adapter;

    public AdapterListObserver(AppRecyclerViewAdapter appRecyclerViewAdapter) {
        this.adapter = appRecyclerViewAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        AppRecyclerViewAdapter appRecyclerViewAdapter = this.adapter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appRecyclerViewAdapter, "this$0");
        // The cast is unchecked: an observed value that is not a List throws ClassCastException
        // here.
        List list = (List) obj;
        if (list != null) {
            appRecyclerViewAdapter.submitList(list);
        } else {
            // A new ArrayList is built on every null, so no empty list instance is shared between
            // submissions.
            appRecyclerViewAdapter.submitList(new ArrayList());
        }
    }
}
