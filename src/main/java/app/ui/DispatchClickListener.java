/*
 * Routes a click by kind. Kind 1 finds the menu item at the holder's current position in an items
 * adapter and passes it, with that position, to the adapter's throttled action. Any other kind
 * passes a block item holder's position to a handler. The payload's type depends on the kind, and
 * the stored holder gives the position when the view is clicked.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.pojos.services.MenuItemObject;

import app.home.blocks.HomePageBlockAdapter;
import app.home.blocks.ItemClickHandler;
import app.home.blocks.ThrottledAction;
import app.items.ui.ItemsAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchClickListener implements View.OnClickListener {
	public final int kind;
	public final Object payload;
	public final RecyclerView.ViewHolder holder;

	@Override
	public final void onClick(View view) {
		switch(kind) {
			case 1: {
				ItemsAdapter this$0 = (ItemsAdapter)payload;
				ItemsAdapter.ItemCellViewHolder holder = (ItemsAdapter.ItemCellViewHolder)this.holder;
				DiffUtil.ItemCallback itemComparator = ItemsAdapter.itemComparator;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				Intrinsics.checkNotNullParameter(holder, "$this_apply");
				ThrottledAction throttledAction = this$0.pagingItems;
				// If the adapter has no action set, the click is ignored.
				if(throttledAction != null) {
					// The interval is zeroed on the action object the adapter holds, so the change
					// also applies to later calls through that object.
					throttledAction.throttleInterval = 0L;
					MenuItemObject menuItemObject = this$0.getItem(holder.getBindingAdapterPosition());
					// If there is no item at the position, a null id is looked up and the action
					// is still called.
					throttledAction.throttledAction(this$0.servicesModel.findMenuItemById(menuItemObject != null ? menuItemObject.id : null), holder.getBindingAdapterPosition());
					return;
				}
				return;
			}
			default: {
				ItemClickHandler handler = (ItemClickHandler)payload;
				HomePageBlockAdapter.BlockItemViewHolder this$02 = (HomePageBlockAdapter.BlockItemViewHolder)holder;
				int itemViewType = HomePageBlockAdapter.BlockItemViewHolder.itemViewType;
				Intrinsics.checkNotNullParameter(handler, "$it");
				Intrinsics.checkNotNullParameter(this$02, "this$0");
				handler.dispatchClick(this$02.getBindingAdapterPosition());
			}
		}
	}

	/**
	 * Kind 1 needs an ItemsAdapter payload with an ItemCellViewHolder. Every other kind needs an
	 * ItemClickHandler with a BlockItemViewHolder.
	 */
	public DispatchClickListener(Object obj, RecyclerView.ViewHolder viewHolder, int kind) {
		this.kind = kind;
		payload = obj;
		holder = viewHolder;
	}
}
