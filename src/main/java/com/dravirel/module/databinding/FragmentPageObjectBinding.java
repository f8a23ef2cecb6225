/*
 * Exposes the subcategory tab strip and the grid RecyclerView of fragment_page_object as final
 * fields, which the subclass sets once. inflate builds the layout and returns this binding, while
 * bind wraps a view already inflated from it. Both use the default binding component.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

/**
 * Typed access to fragment_page_object: the views its screen reads.
 */
public abstract class FragmentPageObjectBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout subcategoryTabs;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerGridView;

  /**
   * The tabs come before the grid, matching slots 1 and 2 of the subclass's id table.
   */
  protected FragmentPageObjectBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout subcategoryTabs, androidx.recyclerview.widget.RecyclerView recyclerGridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subcategoryTabs = subcategoryTabs;
    this.recyclerGridView = recyclerGridView;
  }

  @NonNull
  public static FragmentPageObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentPageObjectBinding>inflateInternal(inflater, R.layout.fragment_page_object, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPageObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Expects a view inflated from fragment_page_object, because the layout id passed here selects
   * the binding class.
   */
  @NonNull
  public static FragmentPageObjectBinding bind(@NonNull View view) {
    return (FragmentPageObjectBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_page_object);
  }
}
