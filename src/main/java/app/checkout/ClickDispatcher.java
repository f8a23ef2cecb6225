/*
 * Dispatches every click on an integer kind set at construction; owner and extra carry the objects
 * that each branch casts to. Kind 0 toggles a tip option, kind 1 flips select-all on a
 * customization group, kind 2 forwards a replacement item to a selector, and kind 3 hands off to
 * ViewRouter.onSnackbarAction. Any other kind forwards a grid item to a throttled plus action.
 * Owner and extra must have the types the chosen branch expects, or the click throws
 * ClassCastException.
 */
package app.checkout;

import android.view.View;

import app.home.blocks.ClickListener;
import app.home.blocks.ThrottledAction;
import app.product.sheets.ProductCustomizationAdapter;
import app.product.sheets.ProductReplaceAdapter;

import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.pojos.services.ProductCustomizationGroup;
import com.dravirel.module.pojos.services.ProductCustomizationItem;
import com.dravirel.module.ui.model.IListItem;
import com.dravirel.module.ui.model.TipOption;
import com.dravirel.module.ui.model.ViewRouter;
import com.dravirel.module.ui.utils.ItemsGridViewAdapter;
import com.google.android.material.snackbar.Snackbar;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

/**
 * Generic {@code OnClickListener} implementation used by
 * {@code ProductCustomizationAdapter}, {@code TipOptionAdapter},
 * {@code ProductReplaceAdapter} as well as others.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object owner;
    public final Object extra;
    public final int kind;

    public ClickDispatcher(Object owner, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                TipOptionAdapter adapter = (TipOptionAdapter) owner;
                TipOptionAdapter.TipViewHolder tipViewHolder = (TipOptionAdapter.TipViewHolder) extra;
                // The option is looked up by the holder's binding position at click time, not at
                // bind time, so it still matches after the list changes.
                TipOption tipOption = adapter.getItem(tipViewHolder.getBindingAdapterPosition());
                // An already selected button means the active tip was tapped again. The tip is
                // reset to 0.0 and options with that value are deselected. For example, with 5, 10
                // and 15 shown and 10 selected, tapping 10 sets the tip to 0.0 and clears 10.
                if (tipViewHolder.binding.tipOptionButton.isSelected()) {
                    adapter.servicesModel.setTip(0.0);
                    Iterator it = adapter.displayItems.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            TipOption tipOption1Item = (TipOption) it.next();
                            if (tipOption1Item.getTipValue() == tipOption.getTipValue()) {
                                tipOption1Item.setSelected(false);
                            }
                        } else {
                            break;
                        }
                    }
                } else {
                    adapter.servicesModel.setTip(tipOption.getTipValue());
                    Iterator it1 = adapter.displayItems.iterator();
                    // Otherwise the tapped value becomes the tip and the selection is made
                    // exclusive. Each option is selected only if its value equals the tapped one,
                    // so options that share that value are all selected.
                    while (it1.hasNext()) {
                        TipOption tipOption1Item = (TipOption) it1.next();
                        tipOption1Item.setSelected(tipOption1Item.getTipValue() == tipOption.getTipValue());
                    }
                }
                // A full refresh lets onBindViewHolder restyle every button from the new flags.
                // The callback then gets the tapped option, even when the tap has just cleared it.
                adapter.notifyDataSetChanged();
                adapter.onTipSelected.invoke(tipOption);
                break;
            }
            case 1: {
                ProductCustomizationAdapter adapter = (ProductCustomizationAdapter) owner;
                ProductCustomizationAdapter.ProductHeaderHolder viewHolder = (ProductCustomizationAdapter.ProductHeaderHolder) extra;
                ProductCustomizationGroup group = (ProductCustomizationGroup) adapter.getItem(viewHolder.getBindingAdapterPosition());
                // The group flag is flipped, but each item follows the checkbox's checked state.
                // Android has already toggled the checkbox before the click listener runs.
                group.setSelectAll(!group.getSelectAll());
                for (ProductCustomizationItem item : group.items) {
                    if (viewHolder.binding.checkbox.isChecked()) {
                        item.isSelected = true;
                        // Checked items get quantity 1 and unchecked items get 0, so quantity
                        // stays in step with isSelected.
                        item.quantity = 1;
                    } else {
                        item.quantity = 0;
                        item.isSelected = false;
                    }
                    // The selector is notified once per item in the group. A null selector skips
                    // notification, but the item state still changes.
                    ClickListener<ProductCustomizationItem> selector = adapter.selector;
                    if (selector != null) {
                        selector.click(item);
                    }
                }
                break;
            }
            case 2: {
                ProductReplaceAdapter adapter = (ProductReplaceAdapter) owner;
                ProductCustomizationItem customizationItem = (ProductCustomizationItem) extra;
                ClickListener<ProductCustomizationItem> selector = adapter.selector;
                // With no selector set, the click has no effect.
                if (null != selector) {
                    selector.click(customizationItem);
                    break;
                }
                break;
            }
            case 3:
                ViewRouter.onSnackbarAction((Function0) owner, (Snackbar) extra, v);
                break;
            default: {
                ItemsGridViewAdapter adapter = (ItemsGridViewAdapter) owner;
                ItemsGridViewAdapter.ItemViewHolder itemViewHolder = (ItemsGridViewAdapter.ItemViewHolder) extra;

                ThrottledAction action = adapter.plusClickListener;
                if (action != null) {
                    // The action's minimum interval is set to 0 before every call from this
                    // listener.
                    action.minIntervalMillis = 0;
                    IListItem item = adapter.getItemAt(itemViewHolder.getBindingAdapterPosition());

                    // Items that are not a MenuItemObject are passed as null, together with the
                    // holder's current position.
                    action.invokeThrottled(item instanceof MenuItemObject ? (MenuItemObject) item : null, itemViewHolder.getBindingAdapterPosition());
                }
            }
        }
    }
}
