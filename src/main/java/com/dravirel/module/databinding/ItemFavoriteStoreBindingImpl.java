/*
 * Concrete binding for item_favorite_store. It fills a ten-slot array from the view tree, passes
 * nine slots to the parent's fields and keeps the root LinearLayout for itself. A single
 * dirty-flag word, guarded by this object's lock, records whether a rebind is pending. Because the
 * layout has no variables or observed fields, executeBindings only clears that flag.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.ui.components.ProductListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvadex.barista.R;

public class ItemFavoriteStoreBindingImpl extends ItemFavoriteStoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry gives a view id and its slot number. For example, R.id.discountText maps to 6, so
     * the view reaches the parent as bindings[6]. The image id comes from the com.dranebex.ui R
     * class, while the others come from the app's own R.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storeHeader, 1);
        sViewsWithIds.put(com.dranebex.ui.R.id.image, 2);
        sViewsWithIds.put(R.id.watermark, 3);
        sViewsWithIds.put(R.id.providerNameTextView, 4);
        sViewsWithIds.put(R.id.storeTagsTextView, 5);
        sViewsWithIds.put(R.id.discountText, 6);
        sViewsWithIds.put(R.id.layoutFavoriteDishes, 7);
        sViewsWithIds.put(R.id.favoriteProductsToggle, 8);
        sViewsWithIds.put(R.id.favoriteDishesView, 9);
    }
    // views
    private final LinearLayout mboundView0;

    public ItemFavoriteStoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the root slot plus nine mapped slots, numbered 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemFavoriteStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero tracked fields. Each cast must match the view type at its slot; for example, slot 9
        // must really be a ProductListView, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ProductListView) bindings[9]
            , (AppCompatCheckBox) bindings[8]
            , (SimpleDraweeView) bindings[2]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[5]
            , (SimpleDraweeView) bindings[3]
            );
        // Slot 0 is the layout root, which must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports success, but stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
