/*
 * Base type for list_section_header bindings. It exposes the header's two text views. Callers
 * create a binding by inflating the layout or by wrapping an existing view of it. The subclass
 * finds both views by id and passes them up through the constructor.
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
 * Typed access to list_section_header: the views its screen reads.
 */
public abstract class ListSectionHeaderBinding extends ViewDataBinding {
  /**
   * The action text view, taken from slot 1 of the subclass's lookup array.
   */
  @NonNull
  public final android.widget.TextView actionText;

  /**
   * The label text view, taken from slot 2 of the lookup array.
   */
  @NonNull
  public final android.widget.TextView label;

  /**
   * Both views are stored in final fields, so they stay fixed for the life of the binding.
   */
  protected ListSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView actionText, android.widget.TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.label = label;
  }

  @NonNull
  public static ListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params. The tree is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ListSectionHeaderBinding>inflateInternal(inflater, R.layout.list_section_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSectionHeaderBinding bind(@NonNull View view) {
    return (ListSectionHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_section_header);
  }
}
