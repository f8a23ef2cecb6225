/*
 * Finds the time picker's six id'd views in one mapBindings scan and hands them to the parent. The
 * layout declares no variables or expressions, so every binding hook does nothing: setVariable
 * rejects every id, hasPendingBindings is always false and executeBindings is empty.
 * invalidateAll's rebind request therefore changes no view.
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
 * Binding for time_picker_fragment: finds its views by id; it binds no expressions.
 */
public class FragmentTimePickerBindingImpl extends FragmentTimePickerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root and the ids take slots 1 to 6, so 7 is the slot count passed to
    // mapBindings below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.calendarView, 1);
    sViewsWithIds.put(R.id.deliveryTime, 2);
    sViewsWithIds.put(R.id.deliveryTimeWrapper, 3);
    sViewsWithIds.put(R.id.list, 4);
    sViewsWithIds.put(R.id.titleLabel, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
  }

  public FragmentTimePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentTimePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type of the layout element at that slot, or construction fails
    // with ClassCastException.
    super(bindingComponent, root, 0
        , (com.applandeo.materialcalendarview.CalendarView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ListView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        );
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so a later lookup on the same view returns this instance and
    // does not scan again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // There are no dirty flags to set, so this only asks the base class for a pass whose
    // executeBindings is empty.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false for every id tells the caller that the layout holds no variable to set.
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
