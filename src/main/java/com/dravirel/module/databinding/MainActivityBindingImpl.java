/*
 * Connects the main_activity views, found by binding index, to this binding and keeps the included
 * progress layout's binding in step with it. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to progressBar, so the child is rebuilt, reported and run
 * together with the parent. A change the child reports through local field 0 marks the parent
 * dirty. The parent binds no values of its own, so a pass only clears its flags and runs the
 * child.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvadex.barista.R;

public class MainActivityBindingImpl extends MainActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are 12 binding slots. setIncludes on index 0, the root, places the progress_layout
    // include at binding index 1 using R.layout.progress_layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, new String[]{"progress_layout"}, new int[]{1}, new int[]{R.layout.progress_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentFragment, 2);
    sViewsWithIds.put(R.id.nav_host_fragment, 3);
    sViewsWithIds.put(R.id.bottom_barrier, 4);
    sViewsWithIds.put(R.id.navigationBar, 5);
    sViewsWithIds.put(R.id.bottom_bar, 6);
    sViewsWithIds.put(R.id.loginLayout, 7);
    // The text view's id comes from another module's R class, not this app's.
    sViewsWithIds.put(com.dranebex.ui.R.id.text, 8);
    sViewsWithIds.put(R.id.loginButton, 9);
    sViewsWithIds.put(R.id.version, 10);
    sViewsWithIds.put(R.id.internet_layout, 11);
  }

  // bit 0: included progress bar changed, bit 1: full rebind requested
  private long mDirtyFlags = -1L;

  public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 12 matches indexes 0 to 11 cast in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0 observes the included progressBar binding, which is what
    // onFieldChange expects.
    super(bindingComponent, root, 1
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
        , (androidx.constraintlayout.widget.Barrier) bindings[4]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.Button) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.fragment.app.FragmentContainerView) bindings[3]
        , (com.dravirel.module.ui.components.NavigationBar) bindings[5]
        , (com.dravirel.module.databinding.ProgressLayoutBinding) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        );
    // Registers progressBar as a child binding, so its changes reach onFieldChange as local field
    // 0.
    setContainedBinding(this.progressBar);
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 marks a full rebind. The child is invalidated as well, so both are rebuilt in the
        // same pass.
        mDirtyFlags = 2L;
    }
    progressBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending for the parent.
    if (progressBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner down lets the child's lifecycle-aware bindings follow the same owner.
    progressBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeProgressBar((com.dravirel.module.databinding.ProgressLayoutBinding) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is the library's id for a change to the whole object. Only that id sets bit 0 and
   * returns true, which requests a rebind. Other ids return false.
   */
  private boolean onChangeProgressBar(com.dravirel.module.databinding.ProgressLayoutBinding ProgressBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound at this level, so clearing the flags and running the child is the whole
      // pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(progressBar);
  }
}
