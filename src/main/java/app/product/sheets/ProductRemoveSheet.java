/*
 * Bottom sheet that lists the given menu items under the first item's label, with the product
 * list's own title and subtitle hidden. While started, it is registered on the default EventBus.
 * Each UpdateItemEvent reloads the list from the ServicesModel cart and closes the sheet once the
 * cart is empty. A sheet built without items, as the fragment manager does when it recreates one,
 * dismisses itself as soon as its view exists. The static getInstance returns the sheet
 * constructed most recently.
 */
package app.product.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.databinding.ProductListLayoutBinding;
import com.dravirel.module.databinding.SheetProductRemoveBinding;
import com.dravirel.module.pojos.CollectionData;
import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.ui.components.ProductListView;
import com.dravirel.module.ui.model.EventManager;
import com.dravirel.module.ui.model.IListItem;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.ui.utils.ItemsGridViewAdapter;
import com.ixvadex.barista.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public final class ProductRemoveSheet extends RoundedBottomSheetDialogFragment {

    /**
     * Every constructor call overwrites this, including the no-argument one, so it holds the last
     * sheet created, which need not be the one showing.
     */
    static private ProductRemoveSheet instance;

    public static final Companion Companion = new Companion();

    static public ProductRemoveSheet getInstance() {
        return instance;
    }

    private final Integer position;
    private final ItemsGridViewAdapter<IListItem> adapter;

    /**
     * Cleared in both clearViewCache and onDestroyView.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    private SheetProductRemoveBinding binding;

    /**
     * Null when built through the no-argument constructor. Otherwise it must have at least one
     * element, because onViewCreated reads items.get(0).
     */
    private final List<MenuItemObject> items;

    /**
     * The fragment manager recreates a shown sheet (after a rotation or a restart) through this
     * constructor; that sheet has no items and closes once its view is made.
     */
    public ProductRemoveSheet() {
        this(null);
    }

    public ProductRemoveSheet(List<MenuItemObject> items) {
        super();

        this.items = items;
        adapter = null;
        position = null;

        instance = this;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.sheet_product_remove_layout, container, false);
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus eventBus = EventBus.getDefault();
        // Registering in onStart and unregistering in onStop means updateCart runs only while the
        // sheet is started. It also avoids the exception EventBus throws when the same subscriber
        // registers twice.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus eventBus = EventBus.getDefault();
        eventBus.unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (items == null) {
            // Unlike dismiss, this does not throw if the fragment's state has already been saved.
            dismissAllowingStateLoss();
            return;
        }
        // Binding setup below runs only for a sheet that has items.
        binding.setCallback(this);
        SheetProductRemoveBinding cartRemoveBinding = binding;
        // set title
        cartRemoveBinding.titleText.setText(items.get(0).label);

        // Set items
        SheetProductRemoveBinding cartRemoveBinding1 = binding;
        ProductListView productView = cartRemoveBinding1.productListView;
        Intrinsics.checkNotNullExpressionValue(productView, "binding.productListView");
        List<MenuItemObject> _items = items;
        // The items are shown under a fixed basket collection, with an empty string as the first
        // argument to showList.
        CollectionData collection = new CollectionData(
                "my_basket",
                "My basket",
                CollectionData.Type.BASKET
        );

        productView.showList(
                "", _items, collection,
                false);

        // Hide subtitle
        SheetProductRemoveBinding cartRemoveBinding2 = binding;
        ProductListLayoutBinding headerBinding = cartRemoveBinding2.productListView.binding;
        // productListView.binding must be present after showList, or this check throws.
        Intrinsics.checkNotNull(headerBinding);
        headerBinding.subTitle.setVisibility(View.GONE);

        // Hide title
        SheetProductRemoveBinding cartRemoveBinding3 = binding;
        // This local shadows the binding field; from here on, binding means the product list's
        // header binding.
        ProductListLayoutBinding binding = cartRemoveBinding3.productListView.binding;
        Intrinsics.checkNotNull(binding);
        binding.title.setVisibility(View.GONE);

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

    /**
     * Delivered on the main thread, so it can touch views. It runs only between onStart and
     * onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateCart(EventManager.UpdateItemEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        ServicesModel servicesModel = ServicesModel.Companion.instance();
        // The whole cart replaces the shown list, not only the items first passed in, so after any
        // update the sheet shows every cart item.
        List newList = servicesModel.getCart();
        SheetProductRemoveBinding cartRemoveBinding = binding;

        cartRemoveBinding.productListView.updateItems(newList);

        // A full rebind follows the update; it is skipped only when the list view has no adapter.
        RecyclerView.Adapter listAdapter = binding.productListView.getAdapter();
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
        // The empty list has already been pushed to the view before the sheet closes.
        if (newList.isEmpty()) {
            dismiss();
        }
    }

    public static final class Companion {}

}
