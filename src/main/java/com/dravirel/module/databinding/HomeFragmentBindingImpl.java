/*
 * Builds the home binding from one scan of the layout, and the same scan also creates bindings for
 * the three included layouts. The static tables tell mapBindings which slots hold plain views
 * found by id and which hold nested bindings for includes under a given parent slot. After the
 * parent constructor stores them, the nested bindings are registered as children. The layout
 * itself has no variables, so the binding hooks here do nothing.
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
 * Binding for home_fragment: finds its views by id; it binds no expressions.
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots: 0 is the root, 1 to 5 are views, and 6 to 8 are nested bindings for includes.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The include placed directly under the root, slot 0: fragment_home_container becomes the
    // binding in slot 6.
    sIncludes.setIncludes(0, new String[]{"fragment_home_container"}, new int[]{6}, new int[]{R.layout.fragment_home_container});
    // The includes under slot 3, the app bar. The arrays pair by position, so the toolbar header
    // goes to slot 8 and the collapse header to slot 7.
    sIncludes.setIncludes(3, new String[]{"fragment_home_header_toolbar", "fragment_home_header_collapse"}, new int[]{8, 7}, new int[]{R.layout.fragment_home_header_toolbar, R.layout.fragment_home_header_collapse});
    // Slot 3 has no id entry; it is the include parent named above, and the constructor clears its
    // tag as it does the root's.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.activeOrderEta, 1);
    sViewsWithIds.put(R.id.activeOrderLayout, 2);
    sViewsWithIds.put(R.id.chatButton, 4);
    sViewsWithIds.put(R.id.collapseToolbar, 5);
  }

  public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        , (FragmentHomeContainerBinding) bindings[6]
        , (FragmentHomeHeaderCollapseBinding) bindings[7]
        , (FragmentHomeHeaderToolbarBinding) bindings[8]
        );
    // Registers each nested binding as a child, so running this binding's pending bindings also
    // runs theirs.
    setContainedBinding(this.container);
    setContainedBinding(this.hCollase);
    setContainedBinding(this.hToolbar);
    ((View) bindings[0]).setTag(null);
    // Removes the tag used during lookup from the include parent, as was done for the root, so it
    // does not remain as the view's tag.
    this.appBarLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // With nothing to mark dirty, this only schedules a pass in which executeBindings does
    // nothing.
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
