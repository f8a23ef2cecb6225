/*
 * Concrete binding for the full item layout. It finds four id'd views plus the root, keeps the
 * root privately, and uses a single dirty flag that binding only clears.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranebex.ui.R;

public class HomePageFullItemBindingImpl extends HomePageFullItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Here the imported resource class is com.dranebex.ui, so the image id is unqualified while
    // the other three ids name com.ixvadex.barista explicitly. Slots 1 to 4 follow, with slot 0
    // left for the root.
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(com.ixvadex.barista.R.id.textLayout, 2);
    sViewsWithIds.put(com.ixvadex.barista.R.id.label, 3);
    sViewsWithIds.put(com.ixvadex.barista.R.id.discountText, 4);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public HomePageFullItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: four ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private HomePageFullItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: discountText is in slot 4 but passed first.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[2]
        );
    // The root from slot 0 is kept here because the parent has no field for it. Its marker tag is
    // then cleared.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer's all-ones value becomes 0x1 and a rebind is requested.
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
    // Resetting the flag is all a binding pass does.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
