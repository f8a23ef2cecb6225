/*
 * Concrete binding for search_page_collection_item. It walks the row's view tree once, puts the
 * root in slot 0 and the twelve views that have ids in slots 1 to 12, then passes all of them to
 * the parent. The root is kept only as the parent's imageLayout field, so this class declares no
 * separate root field. Rebinding state is a single dirty bit: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without updating anything, because
 * there are no variables or observed fields.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SearchPageCollectionItemBindingImpl extends SearchPageCollectionItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.ixvadex.barista.R.id.imageLayouta, 1);
    // The image id comes from a different R class than the others and must match the id the layout
    // gives that view.
    sViewsWithIds.put(com.dranebex.ui.R.id.image, 2);
    sViewsWithIds.put(com.ixvadex.barista.R.id.discountText, 3);
    sViewsWithIds.put(com.ixvadex.barista.R.id.informationLayout, 4);
    sViewsWithIds.put(com.ixvadex.barista.R.id.label, 5);
    sViewsWithIds.put(com.ixvadex.barista.R.id.description, 6);
    sViewsWithIds.put(com.ixvadex.barista.R.id.layoutRating, 7);
    sViewsWithIds.put(com.ixvadex.barista.R.id.ratingBar, 8);
    sViewsWithIds.put(com.ixvadex.barista.R.id.textViewReviews, 9);
    sViewsWithIds.put(com.ixvadex.barista.R.id.etaBox, 10);
    sViewsWithIds.put(com.ixvadex.barista.R.id.etaImageView, 11);
    sViewsWithIds.put(com.ixvadex.barista.R.id.etaLabel, 12);
  }

  public SearchPageCollectionItemBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root plus the 12 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private SearchPageCollectionItemBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are in the parent's field order. For example, the first, description, is slot 6,
    // and imageLayout is slot 0, the root itself.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[7]
        , (com.willy.ratingbar.ScaleRatingBar) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    // imageLayout is the root here, so this clears the tag mapBindings used to find it. setRootTag
    // then attaches the binding to the same view.
    this.imageLayout.setTag(null);
    setRootTag(root);
    // Starts with a pending pass, so hasPendingBindings stays true until executeBindings runs.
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
    // Accepts any variable id and keeps nothing.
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
