/*
 * Exposes the single textView of the item_store_feedback layout as a field, and creates that
 * binding either by inflating the layout or by wrapping a root already inflated from it. The data
 * binding library performs both, using its default component to pick the concrete subclass for
 * this layout id.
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
 * Typed access to item_store_feedback: the views its screen reads.
 */
public abstract class ItemStoreFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textView;

  /**
   * Keeps the one located text view; the field is final, so it stays fixed for the binding's life.
   */
  protected ItemStoreFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static ItemStoreFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemStoreFeedbackBinding>inflateInternal(inflater, R.layout.item_store_feedback, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the XML layout parameters of the root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreFeedbackBinding bind(@NonNull View view) {
    // The view must be a root inflated from item_store_feedback, since the library chooses the
    // binding by that layout id.
    return (ItemStoreFeedbackBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_store_feedback);
  }
}
