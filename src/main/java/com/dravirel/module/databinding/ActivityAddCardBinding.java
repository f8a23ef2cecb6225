/*
 * Holds the four views of the add-card layout under typed names. The binding is created either by
 * inflating activity_add_card or by binding a view that is already inflated, and the concrete
 * subclass finds the views and passes them to the constructor.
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
 * Typed access to activity_add_card: the views its screen reads.
 */
public abstract class ActivityAddCardBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * for the binding's lifetime.
   */
  @NonNull
  public final android.widget.EditText addCreditCard;

  @NonNull
  public final android.widget.EditText creditCardField;

  @NonNull
  public final android.widget.TextView cvv;

  @NonNull
  public final android.widget.EditText expiryField;

  /**
   * The views arrive already found; the three leading values go to ViewDataBinding unchanged.
   */
  protected ActivityAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText addCreditCard, android.widget.EditText creditCardField, android.widget.TextView cvv, android.widget.EditText expiryField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCreditCard = addCreditCard;
    this.creditCardField = creditCardField;
    this.cvv = cvv;
    this.expiryField = expiryField;
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAddCardBinding>inflateInternal(inflater, R.layout.activity_add_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the new view stays detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCardBinding bind(@NonNull View view) {
    // The cast holds when the view was inflated from activity_add_card and the binding mapper
    // pairs that layout with this class.
    return (ActivityAddCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_add_card);
  }
}
