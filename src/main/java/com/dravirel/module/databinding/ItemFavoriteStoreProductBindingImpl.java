/*
 * Concrete binding for item_favorite_store_product. It collects thirteen slots from the view tree
 * (the root plus twelve id-tagged views), passes the twelve to the parent's fields and keeps the
 * RelativeLayout root. A single dirty-flag word under this object's lock drives rebinding. Since
 * the layout has no variables or observed fields, executeBindings only clears the flag.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dranebex.ui.R;

public class ItemFavoriteStoreProductBindingImpl extends ItemFavoriteStoreProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // R here refers to the com.dranebex.ui package, so only image uses that class; the other
        // ids are written with the app's full R path. Slots run from 1 to 12; for example,
        // oosLayer maps to 12 and reaches the parent as bindings[12].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(com.ixvadex.barista.R.id.watermark, 2);
        sViewsWithIds.put(com.ixvadex.barista.R.id.label, 3);
        sViewsWithIds.put(com.ixvadex.barista.R.id.quickAddLabel, 4);
        sViewsWithIds.put(com.ixvadex.barista.R.id.addRemove, 5);
        sViewsWithIds.put(com.ixvadex.barista.R.id.minusImage, 6);
        sViewsWithIds.put(com.ixvadex.barista.R.id.itemCounterText, 7);
        sViewsWithIds.put(com.ixvadex.barista.R.id.plusImage, 8);
        sViewsWithIds.put(com.ixvadex.barista.R.id.minusHitArea, 9);
        sViewsWithIds.put(com.ixvadex.barista.R.id.plusHitArea, 10);
        sViewsWithIds.put(com.ixvadex.barista.R.id.quickAddText, 11);
        sViewsWithIds.put(com.ixvadex.barista.R.id.oosLayer, 12);
    }
    // views
    private final RelativeLayout mboundView0;

    public ItemFavoriteStoreProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is one root slot plus the twelve mapped slots, which matches the highest slot, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemFavoriteStoreProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in field order. For example, addRemove comes first but lives in slot 5,
        // so each cast must agree with the view type at its slot or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (Button) bindings[9]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[12]
            , (Button) bindings[10]
            , (ImageView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (SimpleDraweeView) bindings[2]
            );
        // Slot 0 is the layout root, and this cast needs that root to be a RelativeLayout.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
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
        boolean variableSet = true;
            // Reports success for any id, with no variable kept.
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
