/*
 * Concrete binding for the centred-text layout. It finds six views by id plus the root, passes
 * them up in the parent's parameter order, and keeps a dirty flag that binding simply resets. No
 * view properties are written by this class.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

public class HomePageBlockItemFullCenteralTextBindingImpl extends HomePageBlockItemFullCenteralTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 6 hold the id'd views; slot 0 is kept for the root. The image id is taken from
    // the com.dranebex.ui resource class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageLayouta, 1);
    sViewsWithIds.put(com.dranebex.ui.R.id.image, 2);
    sViewsWithIds.put(R.id.discountInfo, 3);
    sViewsWithIds.put(R.id.discountText, 4);
    sViewsWithIds.put(R.id.label, 5);
    sViewsWithIds.put(R.id.description, 6);
  }

  public HomePageBlockItemFullCenteralTextBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots are the six ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private HomePageBlockItemFullCenteralTextBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The root in slot 0 becomes imageLayout, and the card in slot 1 becomes imageLayouta. The 0
    // declares no observable fields.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    // Drops the marker tag mapBindings consumed, then records this binding on the root.
    this.imageLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones value set by the field initializer with 0x1 and requests a rebind.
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
    // Resetting the flag is the whole binding pass. Afterwards hasPendingBindings returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
