/*
 * Finds the six id'd views of home_page_products in one mapBindings scan and passes them to the
 * parent in slot order. The layout has no variables or expressions. Every binding hook therefore
 * does nothing: setVariable rejects every id, hasPendingBindings is always false and
 * executeBindings is empty.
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
 * Binding for home_page_products: finds its views by id; it binds no expressions.
 */
public class HomePageProductsBindingImpl extends HomePageProductsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The root is slot 0 and the ids take slots 1 to 6, so 7 is the slot count passed to
    // mapBindings below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.discountText, 1);
    sViewsWithIds.put(R.id.headerText, 2);
    sViewsWithIds.put(R.id.image, 3);
    sViewsWithIds.put(R.id.label, 4);
    sViewsWithIds.put(R.id.productListView, 5);
    sViewsWithIds.put(R.id.viewAll, 6);
  }

  public HomePageProductsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private HomePageProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the type of the layout element at that slot, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.dravirel.module.ui.components.ProductListView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        );
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so a later lookup on the same view returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // There are no dirty flags to set, so this only schedules a pass whose executeBindings is
    // empty.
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
