/*
 * Bottom sheet for a menu item that lists the item's selected customizations by group and offers
 * two actions. addToCart increments a matching entry through ServicesModel; addAndDismiss runs the
 * caller's addNew action. The binding gets this fragment as its callback, so the layout can call
 * either action. The item, adapter, position and action come only from the four-argument
 * constructor and are not put into arguments, so a recreated sheet has none of them.
 */
package app.product.sheets;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.databinding.SheetProductRepeatBinding;
import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.pojos.services.ProductCustomizationGroup;
import com.dravirel.module.pojos.services.ProductCustomizationItem;
import com.dravirel.module.presentation.cart.BasketFragment;
import com.dravirel.module.ui.model.EventManager;
import com.dravirel.module.ui.model.IListItem;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.ui.model.ViewRouter;
import com.dravirel.module.ui.utils.ItemsGridViewAdapter;
import com.ixvadex.barista.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ProductRepeatSheet extends RoundedBottomSheetDialogFragment {

    private SheetProductRepeatBinding binding;

    /**
     * Null only in a sheet built by the no-argument constructor; onViewCreated closes such a sheet
     * before any action can read it.
     */
    private final MenuItemObject item;

    private final ItemsGridViewAdapter<IListItem> adapter;

    /**
     * Grid position of the item in adapter; when null, the grid item is refreshed by id through
     * EventManager instead.
     */
    private final Integer position;

    private final Function0<Unit> addNew;

    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<Integer, View>();

    /**
     * The fragment manager recreates a shown sheet (after a rotation or a restart) through this
     * constructor; that sheet has no item and closes once its view is made.
     */
    public ProductRepeatSheet() {
        this(null, null, null, null);
    }

    public ProductRepeatSheet(MenuItemObject item, ItemsGridViewAdapter<IListItem> adapter, Integer position, Function0<Unit> addNew) {
        this.item = item;
        this.adapter = adapter;
        this.position = position;
        this.addNew = addNew;
    }

    /**
     * Runs addNew first, then closes this sheet and also the ProductRemoveSheet instance, if
     * getInstance returns one.
     */
    public final void addAndDismiss() {
        this.addNew.invoke();
        dismiss();
        com.google.android.material.bottomsheet.BottomSheetDialogFragment removeSheet = ProductRemoveSheet.getInstance();
        if (removeSheet != null) removeSheet.dismiss();
    }

    public final void addToCart() {
        // Matching uses the item's hashCode; when ServicesModel reports no match, nothing is
        // refreshed and the sheet stays open.
        if (!ServicesModel.Companion.instance().foundAndIncremented(item.hashCode(), requireContext()))
            return;
        if (position != null) {
            if (adapter != null) adapter.notifyItemChanged(position);
        } else {
            EventManager.Companion.getInstance().updateGridItem(item.id);
        }
        // The snackbar is skipped when the last fragment in the manager's list is
        // a BasketFragment. Otherwise it is shown only when the showProductAddedSnackBar flag is
        // true.
        if ((!(CollectionsKt.lastOrNull(
                requireActivity().getSupportFragmentManager().getFragments()
        ) instanceof BasketFragment))) {
            if (requireActivity().getResources().getBoolean(R.bool.showProductAddedSnackBar)) {
                ViewRouter.Companion.getInstance().showSnack(requireActivity(), ((String) requireActivity().getResources().getString(R.string.product_added)), -1, null);
            }
        }
        // These updates run after any increment, whether or not the snackbar was shown; when
        // position is null, the grid item gets updated twice.
        EventManager.Companion.getInstance().updateCart();
        EventManager.Companion.getInstance().updateGridItem(item.id);
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.sheet_product_repeat_layout, container, false);
        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (item == null) {
            // The state-loss variant avoids the exception that a plain dismiss throws once the
            // fragment state has been saved.
            dismissAllowingStateLoss();
            return;
        }
        binding.setCallback(this);
        binding.label.setText(item.label);
        // The loop below shadows the field item with each customization group, so item inside it
        // means a ProductCustomizationGroup.
        final List<? extends ProductCustomizationGroup> productCustomizationGroups = (List<ProductCustomizationGroup>) item.customizationItems;
        if (productCustomizationGroups != null) {
            for (final ProductCustomizationGroup item : (Iterable<ProductCustomizationGroup>) productCustomizationGroups) {
                final List<ProductCustomizationItem> items = item.items;
                if (items != null) {
                    String text = "";
                    for (int i = 0, size = items.size(); i < size; ++i) {
                        // Only options with a nonzero quantity are listed, joined by comma and
                        // space; for labels A, B, C with quantities 1, 0, 2 the text is A, C.
                        if (item.items.get(i).quantity == 0) continue;
                        text += ((text.length() == 0) ?
                                item.items.get(i).label
                                : (", " + item.items.get(i).label));
                    }
                    if (text.length() == 0) {
                        // A group with no chosen option still gets a line, showing the none string
                        // after the group label.
                        text = getString(R.string.none);
                    }
                    final ViewGroup customizations = binding.customizations;
                    final TextView textView = new TextView(getContext());
                    textView.setText(item.label + ": " + text);
                    // The single-argument setTextAppearance exists only from API 23; older devices
                    // need the overload that takes a Context.
                    if (Build.VERSION.SDK_INT >= 23)
                        textView.setTextAppearance(R.style.Font);
                    else
                        textView.setTextAppearance(getActivity(), R.style.Font);
                    customizations.addView(textView);
                }
            }
        }
    }

    @Override
    public void clearViewCache() {
        _$_findViewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_findViewCache.clear();
    }
}
