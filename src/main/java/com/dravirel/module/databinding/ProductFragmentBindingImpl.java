/*
 * Connects the inflated product fragment layout to the typed view fields of
 * ProductFragmentBinding. The static id table gives each view a slot. The public constructor has
 * mapBindings walk the view tree once into a 53-slot array, and the private constructor casts each
 * slot into the superclass fields in that constructor's parameter order. Only one variable, a
 * ServicesModel, is accepted, and it is only stored. mDirtyFlags drives rebinding: invalidateAll
 * sets it, hasPendingBindings reads it, and executeBindings clears it under the same lock without
 * writing to any view.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProductFragmentBindingImpl extends ProductFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.ixvadex.barista.R.id.title, 1);
        sViewsWithIds.put(com.ixvadex.barista.R.id.scroller, 2);
        sViewsWithIds.put(com.ixvadex.barista.R.id.whiteBg, 3);
        sViewsWithIds.put(com.ixvadex.barista.R.id.header, 4);
        sViewsWithIds.put(com.ixvadex.barista.R.id.label, 5);
        sViewsWithIds.put(com.ixvadex.barista.R.id.specialNote, 6);
        sViewsWithIds.put(com.ixvadex.barista.R.id.priceText, 7);
        sViewsWithIds.put(com.ixvadex.barista.R.id.strikedPrice, 8);
        sViewsWithIds.put(com.ixvadex.barista.R.id.discount, 9);
        sViewsWithIds.put(com.ixvadex.barista.R.id.unitType, 10);
        sViewsWithIds.put(com.ixvadex.barista.R.id.inclTaxTitle, 11);
        sViewsWithIds.put(com.ixvadex.barista.R.id.promoTag, 12);
        sViewsWithIds.put(com.ixvadex.barista.R.id.flow, 13);
        sViewsWithIds.put(com.ixvadex.barista.R.id.tags, 14);
        sViewsWithIds.put(com.ixvadex.barista.R.id.viewStoreButton, 15);
        sViewsWithIds.put(com.ixvadex.barista.R.id.additional_info_label, 16);
        sViewsWithIds.put(com.ixvadex.barista.R.id.favorite_layout, 17);
        sViewsWithIds.put(com.ixvadex.barista.R.id.favorite, 18);
        sViewsWithIds.put(com.ixvadex.barista.R.id.notify_layout, 19);
        sViewsWithIds.put(com.ixvadex.barista.R.id.notify, 20);
        sViewsWithIds.put(com.ixvadex.barista.R.id.images, 21);
        sViewsWithIds.put(com.ixvadex.barista.R.id.imagePager, 22);
        sViewsWithIds.put(com.ixvadex.barista.R.id.indicator, 23);
        sViewsWithIds.put(com.ixvadex.barista.R.id.description, 24);
        sViewsWithIds.put(com.ixvadex.barista.R.id.description_tv, 25);
        sViewsWithIds.put(com.ixvadex.barista.R.id.additivesButton, 26);
        sViewsWithIds.put(com.ixvadex.barista.R.id.customizationLayout, 27);
        sViewsWithIds.put(com.ixvadex.barista.R.id.customizations, 28);
        sViewsWithIds.put(com.ixvadex.barista.R.id.addButtonLayout, 29);
        sViewsWithIds.put(com.ixvadex.barista.R.id.addItem, 30);
        sViewsWithIds.put(com.ixvadex.barista.R.id.addRemove, 31);
        sViewsWithIds.put(com.ixvadex.barista.R.id.remove, 32);
        sViewsWithIds.put(com.ixvadex.barista.R.id.itemCount, 33);
        // This id comes from com.dranebex.ui.R, not the barista R. The slot is filled only if that
        // value equals the id the layout gives the view.
        sViewsWithIds.put(com.dranebex.ui.R.id.add, 34);
        sViewsWithIds.put(com.ixvadex.barista.R.id.addButtonLayout1, 35);
        sViewsWithIds.put(com.ixvadex.barista.R.id.addItem1, 36);
        sViewsWithIds.put(com.ixvadex.barista.R.id.addRemove1, 37);
        sViewsWithIds.put(com.ixvadex.barista.R.id.remove1, 38);
        sViewsWithIds.put(com.ixvadex.barista.R.id.itemCount1, 39);
        sViewsWithIds.put(com.ixvadex.barista.R.id.add1, 40);
        sViewsWithIds.put(com.ixvadex.barista.R.id.layout_special_instruction, 41);
        sViewsWithIds.put(com.ixvadex.barista.R.id.special_title, 42);
        sViewsWithIds.put(com.ixvadex.barista.R.id.specialInstructions, 43);
        sViewsWithIds.put(com.ixvadex.barista.R.id.relatedProducts, 44);
        sViewsWithIds.put(com.ixvadex.barista.R.id.relatedSupplier, 45);
        sViewsWithIds.put(com.ixvadex.barista.R.id.relatedSubcategories, 46);
        sViewsWithIds.put(com.ixvadex.barista.R.id.recommendedProducts, 47);
        sViewsWithIds.put(com.ixvadex.barista.R.id.layoutBottomBar, 48);
        sViewsWithIds.put(com.ixvadex.barista.R.id.addToOrderLayout, 49);
        sViewsWithIds.put(com.ixvadex.barista.R.id.viewOrderTextView, 50);
        sViewsWithIds.put(com.ixvadex.barista.R.id.outOfStockTextView, 51);
        // Slot 52 is the highest, which is why the array size passed to mapBindings is 53; adding
        // a view means raising that size as well.
        sViewsWithIds.put(com.ixvadex.barista.R.id.totalPrice, 52);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ProductFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the whole array before the private constructor runs, so every
        // superclass field can be final. The size 53 must cover every index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private ProductFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked, which is why onFieldChange
        // returns false. The arguments follow the superclass parameter order, not slot order. For
        // example, the first argument is slot 34, the view found by com.dranebex.ui.R.id.add.
        // Swapping two lines would give fields the wrong views or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.dravirel.module.ui.components.ProductListView) bindings[47]
            , (com.dravirel.module.ui.components.ProductListView) bindings[44]
            , (com.dravirel.module.ui.components.ProductListView) bindings[46]
            , (com.dravirel.module.ui.components.ProductListView) bindings[45]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[38]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.EditText) bindings[43]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view that the binding lookup relied on, so it is not left on
        // the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // This runs last, after every field is assigned, so the scheduled executeBindings sees a
        // fully built object.
        invalidateAll();
    }

    /**
     * Marks the binding dirty under the lock, then asks the framework to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
                // flags to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as invalidateAll and executeBindings, so a read of the long never
        // overlaps a write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. The cast throws ClassCastException for a value that is
        // not a ServicesModel, while null passes through and is stored. Any other id returns
        // false.
        if (6 == variableId) {
            setModel((com.dravirel.module.ui.model.ServicesModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dravirel.module.ui.model.ServicesModel Model) {
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the entire binding pass; no view is written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
