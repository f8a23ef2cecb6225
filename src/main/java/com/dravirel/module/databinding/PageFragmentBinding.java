/*
 * Declares the typed binding for page_fragment, exposing its RecyclerView and title TextView as
 * final fields that the implementing constructor sets once. Static inflate creates a new tree
 * through inflateInternal with the default component, and bind wraps a tree already inflated from
 * this layout.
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
 * Typed access to page_fragment: the views its screen reads.
 */
public abstract class PageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView title;

  protected PageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static PageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<PageFragmentBinding>inflateInternal(inflater, R.layout.page_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form of inflate with no parent and no attach; the caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFragmentBinding bind(@NonNull View view) {
    return (PageFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.page_fragment);
  }
}
