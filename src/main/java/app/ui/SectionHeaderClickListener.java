/*
 * A throttled click listener for a section header row. It looks up the item at the holder's
 * current position. If that item is a SectionHeaderItem with its own click listener, it passes the
 * click to that listener with the same view. Any other item, or a header without a listener,
 * ignores the click.
 */
package app.ui;

import android.view.View;

import com.dravirel.module.pojos.SectionHeaderItem;
import com.dravirel.module.ui.model.IListItem;

import app.home.blocks.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class SectionHeaderClickListener extends ThrottledClickListener {
    public final SectionedListAdapter adapter;
    public final SectionedListAdapter.SectionHeaderViewHolder holder;

    @Override
    public final void onThrottledClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // The position is read when the view is clicked, not when the row is bound, so it follows
        // any later moves of the row.
        IListItem item = adapter.getItem(holder.getBindingAdapterPosition());
        if (item instanceof SectionHeaderItem) {
            SectionHeaderItem sectionHeaderItem = (SectionHeaderItem) item;
            if (sectionHeaderItem.getClickListener() != null) {
                ThrottledClickListener clickListener = sectionHeaderItem.getClickListener();
                Intrinsics.checkNotNull(clickListener);
                clickListener.onClick(view);
            }
        }
    }

    public SectionHeaderClickListener(SectionedListAdapter sectionedListAdapter, SectionedListAdapter.SectionHeaderViewHolder sectionHeaderViewHolder) {
        super();
        this.adapter = sectionedListAdapter;
        this.holder = sectionHeaderViewHolder;
    }
}
