/*
 * Throttled click handler for section header rows of an AdditivePopAdapter. It looks up the item
 * at the holder's current binding position and, if that item is a SectionHeaderItem with a click
 * listener, forwards the click to it. Any other item, or a header with no listener, is ignored.
 */
package app.product.sheets;

import android.view.View;

import app.home.blocks.ThrottledClickListener;

import com.dravirel.module.pojos.SectionHeaderItem;
import com.dravirel.module.ui.model.IListItem;

import kotlin.jvm.internal.Intrinsics;

public final class SectionHeaderClickListener extends ThrottledClickListener {
    public final AdditivePopAdapter adapter;
    public final AdditivePopAdapter.SectionHeaderHolder holder;

    public SectionHeaderClickListener(AdditivePopAdapter adapter, AdditivePopAdapter.SectionHeaderHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        // The position is read at click time, not at bind time, so a row that has moved resolves
        // to its current item.
        IListItem item = adapter.getItem(holder.getBindingAdapterPosition());
        if ((item instanceof SectionHeaderItem)) {
            SectionHeaderItem headerItem = (SectionHeaderItem) item;

            if (headerItem.getClickListener() != null) {
                headerItem.getClickListener().onClick(v);
            }
        }
    }
}
