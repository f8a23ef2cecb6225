package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

/**
 * Binding for item_store_tags: finds its views by id; it binds no expressions.
 */
public class ItemStoreTagsBindingImpl extends ItemStoreTagsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.changeLocationButton, 1);
    sViewsWithIds.put(R.id.defaultLocationsList, 2);
    sViewsWithIds.put(R.id.discountText, 3);
    sViewsWithIds.put(R.id.headerText, 4);
    sViewsWithIds.put(R.id.image, 5);
    sViewsWithIds.put(R.id.label, 6);
    sViewsWithIds.put(R.id.layoutNote, 7);
    sViewsWithIds.put(R.id.list, 8);
    sViewsWithIds.put(R.id.pickupStoresLayout, 9);
    sViewsWithIds.put(R.id.productListView, 10);
    sViewsWithIds.put(R.id.providersListView, 11);
    sViewsWithIds.put(R.id.storesList, 12);
    sViewsWithIds.put(R.id.tabLayout, 13);
    sViewsWithIds.put(R.id.tvHeader, 14);
    sViewsWithIds.put(R.id.viewAll, 15);
    sViewsWithIds.put(R.id.viewPager, 16);
  }

  public ItemStoreTagsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ItemStoreTagsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (androidx.viewpager.widget.ViewPager) bindings[16]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
