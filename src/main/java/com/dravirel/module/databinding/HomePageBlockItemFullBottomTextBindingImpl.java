/*
 * Concrete binding for the full-bottom-text layout. It locates the thirteen views that have ids,
 * plus the root, and hands them to the parent constructor. It then tracks pending work with a
 * single dirty flag. No view values are set here: binding only clears that flag.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

public class HomePageBlockItemFullBottomTextBindingImpl extends HomePageBlockItemFullBottomTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
    // root, so these slots run from 1 to 13. The image id comes from the com.dranebex.ui resource
    // class and the rest come from this module's.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageLayouta, 1);
    sViewsWithIds.put(com.dranebex.ui.R.id.image, 2);
    sViewsWithIds.put(R.id.discountInfo, 3);
    sViewsWithIds.put(R.id.discountText, 4);
    sViewsWithIds.put(R.id.informationLayout, 5);
    sViewsWithIds.put(R.id.label, 6);
    sViewsWithIds.put(R.id.description, 7);
    sViewsWithIds.put(R.id.layoutRating, 8);
    sViewsWithIds.put(R.id.ratingBar, 9);
    sViewsWithIds.put(R.id.textViewReviews, 10);
    sViewsWithIds.put(R.id.etaBox, 11);
    sViewsWithIds.put(R.id.etaImageView, 12);
    sViewsWithIds.put(R.id.etaLabel, 13);
  }

  public HomePageBlockItemFullBottomTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 14 is the 13 id slots plus the root at slot 0. It must grow whenever an entry
    // is added to sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private HomePageBlockItemFullBottomTextBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot 0, the root, is passed as imageLayout, so that RelativeLayout is the root of this
    // layout. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[8]
        , (com.willy.ratingbar.ScaleRatingBar) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    // Clears the marker tag that mapBindings read from the root. setRootTag then stores this
    // binding on the root so it can be found from the view later.
    this.imageLayout.setTag(null);
    setRootTag(root);
    // The field initializer ran after super returned and set every dirty bit. invalidateAll
    // narrows that to 0x1 and schedules a rebind.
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
    // Reports any variable id as accepted without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag under the same lock hasPendingBindings uses makes it report false once a
    // pass has run. There are no view updates to apply.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
