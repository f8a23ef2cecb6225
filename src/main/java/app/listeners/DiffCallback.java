/*
 * Gives DiffUtil the sizes of an old and a new list of IDiffItem and compares them position by
 * position. The identity and content checks are delegated to the items themselves.
 */
package app.listeners;

import androidx.recyclerview.widget.DiffUtil;

import com.dravirel.module.components.IDiffItem;

import java.util.List;

public final class DiffCallback<Y extends IDiffItem> extends DiffUtil.Callback {
    public final List<Y> newItems;
    public final List<Y> oldItems;

    public DiffCallback(List<? extends Y> oldItems, List<? extends Y> newItems) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItems, "oldItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItems, "newItems");
        // The lists are stored as given, not copied, so changing either list while a diff runs
        // changes its result.
        this.oldItems = (List<Y>) (List) oldItems;
        this.newItems = (List<Y>) (List) newItems;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Y oldItem = this.oldItems.get(oldItemPosition);
        Y newItem = this.newItems.get(newItemPosition);
        // Items whose runtime Kotlin classes differ never count as the same content. isSameContent
        // therefore only ever compares two objects of one class: for example, two different
        // subclasses that share an id still differ.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(oldItem.getClass()), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(newItem.getClass()))) {
            return false;
        }
        return oldItem.isSameContent(newItem);
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // The old item decides identity. DiffUtil calls areContentsTheSame only for pairs this
        // method reports as true.
        return this.oldItems.get(oldItemPosition).areItemsTheSame(this.newItems.get(newItemPosition));
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }
}
