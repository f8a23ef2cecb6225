/*
 * Concrete binding for the white block layout. It locates five id'd views plus the root, keeps the
 * root in a private field, and tracks a single dirty flag. Binding sets no view values; it only
 * clears that flag.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

public class HomePageBlockItemWhiteBindingImpl extends HomePageBlockItemWhiteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 hold the id'd views and slot 0 is the root. whiteBg sits in slot 1, so it is a
    // child and not the root.
    sViewsWithIds.put(R.id.whiteBg, 1);
    sViewsWithIds.put(com.dranebex.ui.R.id.image, 2);
    sViewsWithIds.put(R.id.discountInfo, 3);
    sViewsWithIds.put(R.id.discountText, 4);
    sViewsWithIds.put(R.id.label, 5);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public HomePageBlockItemWhiteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: five ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private HomePageBlockItemWhiteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent receives only the id'd views, from slots 1 to 5.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        );
    // The root RelativeLayout from slot 0 is held here, since the parent has no field for it.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the marker tag mapBindings read, before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Lowers the all-ones initial flags to 0x1 and schedules a rebind.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // A pass only resets the flag, so hasPendingBindings turns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
