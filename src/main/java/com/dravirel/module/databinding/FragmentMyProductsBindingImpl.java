/*
 * Binds fragment_my_products by finding its five views by id and handing them to the parent's
 * fields. The public constructor lets mapBindings fill a six-slot array with the root in slot 0.
 * The private constructor then casts each slot to its field's type. After setup, the hooks report
 * nothing pending and bind nothing.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

/**
 * Binding for fragment_my_products: finds its views by id; it binds no expressions.
 */
public class FragmentMyProductsBindingImpl extends FragmentMyProductsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * The slot numbers here must match the bindings[n] indexes cast in the private constructor. For
   * example, notifyMeProducts goes to slot 4 and is cast to ProductListView.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.favoriteProducts, 3);
    sViewsWithIds.put(R.id.notifyMeProducts, 4);
    sViewsWithIds.put(R.id.emptyDataWrapper, 5);
  }

  public FragmentMyProductsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentMyProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // After this call the root in slot 0 is cast to LinearLayout, so the layout's root must be a
    // LinearLayout or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.dravirel.module.ui.components.ProductListView) bindings[3]
        , (com.dravirel.module.ui.components.ProductListView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
