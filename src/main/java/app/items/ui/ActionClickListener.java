/*
 * Handles clicks for three kinds of owner in one View.OnClickListener, and the int type given at
 * construction picks the branch. Type 0 turns the clicked row of an ItemsAdapter into a menu item
 * and hands it to the adapter's throttled action. Type 1 asks a BannerFragment's view model to
 * validate the banner's promo code. Any other value raises a product customization item's
 * quantity, marks it selected and tells the adapter's selector. Each type must come with its
 * matching owner and payload classes, or the casts in that branch throw ClassCastException.
 */
package app.items.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.blocks.ClickListener;
import app.home.blocks.ThrottledAction;
import app.product.sheets.ProductCustomizationAdapter;
import app.promo.state.PromoAction;

import com.dravirel.module.pojos.BannerDto;
import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.pojos.services.ProductCustomizationItem;
import com.dravirel.module.presentation.banner.BannerFragment;
import com.dravirel.module.presentation.banner.BannerViewModel;
import com.dravirel.module.ui.model.ServicesModel;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0, 1, or any other value for the customization branch.
     */
    public final int type;

    /**
     * owner is the adapter or fragment a branch acts on; payload is the view holder or banner it
     * reads from.
     */
    public final Object payload, owner;

    public ActionClickListener(Object owner, Object payload, int type) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                ItemsAdapter adapter = (ItemsAdapter) owner;
                RecyclerView.ViewHolder holder = (ItemsAdapter.ItemListCellViewHolder) payload;
                Intrinsics.checkParameterIsNotNull(adapter, "this$0");
                Intrinsics.checkParameterIsNotNull(holder, "$this_apply");
                // If the adapter has no throttled action set, the click does nothing.
                ThrottledAction action = adapter.pagingItems;
                if (action != null) {
                    // The interval is written on the adapter's shared action object, so the zero
                    // stays in place for every later call on it.
                    action.minIntervalMillis = 0L;
                    ServicesModel servicesModel;
                    servicesModel = adapter.servicesModel;
                    // A missing row gives a null id, and that null is still passed to
                    // findMenuItemById.
                    MenuItemObject item = adapter.getItem(holder.getBindingAdapterPosition());
                    String id;
                    if (item != null) {
                        id = item.id;
                    } else {
                        id = null;
                    }
                    // The item is looked up again in ServicesModel by id, so the action gets the
                    // model's object rather than the adapter's row.
                    MenuItemObject menuItem = servicesModel.findMenuItemById(id);
                    // The binding position is read a second time here, after the lookup.
                    action.invokeThrottled(menuItem, holder.getBindingAdapterPosition());
                }
                break;
            }
            case 1: {
                BannerFragment this$0 = (BannerFragment) owner;
                BannerDto link = (BannerDto) payload;
                int DEFAULT_INDEX = BannerFragment.DEFAULT_INDEX;
                Intrinsics.checkParameterIsNotNull(this$0, "this$0");
                Intrinsics.checkParameterIsNotNull(link, "$link");
                BannerViewModel viewModel = this$0.getBannerViewModel();
                String promoCode = link.getPromoCode();
                // A banner with no promo code fails here with a NullPointerException before any
                // action is sent.
                Intrinsics.checkNotNull(promoCode);
                viewModel.onAction(new PromoAction.ValidatePromoCode(promoCode));
                break;
            }
            default: {
                ProductCustomizationAdapter this$0 = (ProductCustomizationAdapter) owner;
                RecyclerView.ViewHolder this$1 = (ProductCustomizationAdapter.ProductItemHolder) payload;
                int viewType = ProductCustomizationAdapter.ProductItemHolder.viewType;
                Intrinsics.checkParameterIsNotNull(this$0, "this$0");
                Intrinsics.checkParameterIsNotNull(this$1, "this$1");
                ProductCustomizationItem item = (ProductCustomizationItem) this$0.getItem(
                        this$1.getBindingAdapterPosition());
                if (item != null) {
                    // The quantity goes up by one, then is raised to minQuantity if the item
                    // tracks quantity and is still below it. For example, quantity 0 with
                    // minQuantity 3 becomes 1 and then 3.
                    int newQuantity = item.quantity + 1;
                    item.quantity = newQuantity;
                    if (item.hasQuantity) {
                        int minQuantity = item.minQuantity;
                        if (minQuantity > newQuantity) {
                            item.quantity = minQuantity;
                        }
                    }
                    // The item is changed in place before the selector is told about it.
                    item.isSelected = true;
                    ClickListener<ProductCustomizationItem> clickListener = this$0.selector;
                    if (clickListener != null) {
                        clickListener.click(item);
                    }
                }
                break;
            }
        }
    }
}
