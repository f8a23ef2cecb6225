/*
 * Bottom sheet that offers replacement customization items in a list laid out with
 * NonScrollingManager. Tapping an item clears the noneSelected flag, passes the item to
 * onSelectItem and dismisses the sheet. Closing it any other way leaves the flag set, so onDismiss
 * calls onNoneSelected. The click handler and onDismiss share that flag, so markSelected must run
 * before dismiss.
 */
package app.product.sheets;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.home.blocks.ClickListener;

import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.databinding.SheetProductReplaceBinding;
import com.dravirel.module.pojos.services.ProductCustomizationItem;
import com.dravirel.module.utils.NonScrollingManager;
import com.ixvadex.barista.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

public final class ProductReplaceSheet extends RoundedBottomSheetDialogFragment {

    private final ArrayList<ProductCustomizationItem> items;
    private final Function1<ProductCustomizationItem, Unit> onSelectItem;
    private final Function0<Unit> onNoneSelected;
    private SheetProductReplaceBinding binding;

    /**
     * Starts true and only markSelected clears it. Nothing sets it back, so each sheet reports at
     * most one selection.
     */
    private boolean noneSelected = true;

    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    /**
     * The fragment manager uses this constructor when it recreates the sheet: the list is empty
     * and both callbacks do nothing.
     */
    public ProductReplaceSheet() {
        this(new ArrayList<>(), item -> Unit.INSTANCE, () -> Unit.INSTANCE);
    }

    public ProductReplaceSheet(
            ArrayList<ProductCustomizationItem> items,
            Function1<? super ProductCustomizationItem, Unit> onSelectItem,
            Function0<Unit> onNoneSelected) {
        super();
        this.items = items;
        // Function1 is generic only at compile time, so this cast narrows the wildcard without any
        // check at runtime.
        this.onSelectItem = (Function1<ProductCustomizationItem, Unit>) onSelectItem;
        this.onNoneSelected = onNoneSelected;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding = SheetProductReplaceBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        // For example, swiping the sheet away leaves the flag true, so onNoneSelected runs. After
        // a tap, the click handler has already cleared it, so only onSelectItem fires.
        if (noneSelected) {
            onNoneSelected.invoke();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");

        ProductReplaceAdapter mAdapter = new ProductReplaceAdapter(requireActivity, items);
        mAdapter.setSelector(new ClickListener<ProductCustomizationItem>() {
            @Override
            public final void click(ProductCustomizationItem item) {
                // This must come before dismiss, because dismiss leads to onDismiss, which reads
                // the flag. A null item still counts as a selection and dismisses the sheet, but
                // no callback runs.
                markSelected();
                if (null != item) {
                    getOnSelectItem().invoke(item);
                }
                dismiss();
            }
        });
        binding.setCallback(this);
        // The adapter is built fresh for each view, using the list passed to the constructor.
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setLayoutManager(new NonScrollingManager(getContext()));
    }

    @Override
    public void clearViewCache() {
        _$_findViewCache.clear();
    }


    public Function1<ProductCustomizationItem, Unit> getOnSelectItem() {
        return onSelectItem;
    }

    public void markSelected() {
        this.noneSelected = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_findViewCache.clear();
    }

}
