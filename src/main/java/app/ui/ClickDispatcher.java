/*
 * Routes a click to one of four behaviours picked by the kind given to the constructor, and casts
 * the two captured objects to the types that kind expects. Kind 0 opens a banner's screen or asks
 * for login. Kind 1 uploads audio from a dialog. Kind 2 passes an item cell's position to its
 * adapter's click listener. Any other kind passes an ETA holder's position to a handler. If the
 * objects do not match the kind, the cast throws a ClassCastException when the view is clicked.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DiffUtil;

import com.dravirel.module.components.OrderVoiceAndImageDialog;
import com.dravirel.module.pojos.BannerDto;
import com.dravirel.module.ui.model.EventManager;
import com.dravirel.module.utils.Utilities;
import com.ixvadex.barista.R;

import app.home.blocks.HomePageBlockAdapter;
import app.home.blocks.ItemClickHandler;
import app.items.ui.ItemsAdapter;
import app.items.ui.ThrottledItemClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
	/**
	 * Picks the branch in onClick. 0, 1 and 2 have their own cases, and every other value,
	 * negative ones included, takes the default branch.
	 */
	public final int kind;
	public final Object first;
	public final Object second;

	@Override
	public final void onClick(View view) {
		switch(kind) {
			case 0: {
				BannerDto item = (BannerDto)first;
				BannerPagerAdapter.BannerPageFragment this$0 = (BannerPagerAdapter.BannerPageFragment)second;
				BannerPagerAdapter.BannerPageFragment.Companion companion = BannerPagerAdapter.BannerPageFragment.Companion;
				Intrinsics.checkNotNullParameter(item, "$item");
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				// A logged-out user gets the login flow instead, and this click never goes on to
				// open the banner.
				if(Utilities.isLoggedIn()) {
					String bannerId = item.getId();
					// A banner without an id ignores the click.
					if(bannerId != null) {
						Bundle bundle = new Bundle();
						bundle.putString("bannerId", bannerId);
						// The binding must be set before the first click. If it is still null,
						// this throws instead of navigating.
						ViewDataBinding binding = this$0.binding;
						if(binding != null) {
							View root = binding.getRoot();
							Intrinsics.checkNotNullExpressionValue(root, "binding.root");
							// The banner id goes to the destination in the bundle under the key
							// bannerId.
							Navigation.findNavController(root).navigate(R.id.action_bannerFragment, bundle, null);
							return;
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
					} else {
						return;
					}
				} else {
					EventManager.Companion.getInstance().login(false);
					return;
				}
			}
			case 1: {
				OrderVoiceAndImageDialog.uploadAudio((OrderVoiceAndImageDialog)first, (Dialog)second);
				return;
			}
			case 2: {
				ItemsAdapter this$0 = (ItemsAdapter)first;
				ItemsAdapter.ItemCellViewHolder holder = (ItemsAdapter.ItemCellViewHolder)second;
				DiffUtil.ItemCallback itemComparator = ItemsAdapter.itemComparator;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				Intrinsics.checkNotNullParameter(holder, "$this_apply");
				// If the adapter's listener was never set, this throws rather than dropping the
				// click.
				ThrottledItemClickListener throttledItemClickListener = this$0.mClickListener;
				if(throttledItemClickListener != null) {
					// The position is read when the view is clicked, so it follows any moves since
					// the bind. If the holder is unbound it is NO_POSITION (-1), and that value is
					// passed on as it is.
					throttledItemClickListener.handleClick(holder.getBindingAdapterPosition());
					return;
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("mClickListener");
					throw null;
				}
			}
			default: {
				ItemClickHandler handler = (ItemClickHandler)first;
				HomePageBlockAdapter.EtaItemViewHolder this$02 = (HomePageBlockAdapter.EtaItemViewHolder)second;
				int viewType = HomePageBlockAdapter.EtaItemViewHolder.viewType;
				Intrinsics.checkNotNullParameter(handler, "$it");
				Intrinsics.checkNotNullParameter(this$02, "this$0");
				handler.dispatchClick(this$02.getBindingAdapterPosition());
			}
		}
	}

	/**
	 * The two objects come first and the kind last. Which types the objects must have depends on
	 * the kind, as the cases in onClick show.
	 */
	public ClickDispatcher(Object obj, Object obj2, int kind) {
		this.kind = kind;
		first = obj;
		second = obj2;
	}
}
