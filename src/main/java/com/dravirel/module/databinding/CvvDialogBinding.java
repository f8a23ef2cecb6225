/*
 * Gives typed access to the four views of the cvv_dialog layout through final fields set once in
 * the constructor: a title, an EditText for the code, a confirm Button and a cancel TextView.
 * Every static inflate or bind overload ends at R.layout.cvv_dialog. The cast to CvvDialogBinding
 * depends on the library returning the binding made for that layout.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

public abstract class CvvDialogBinding extends ViewDataBinding {
  /**
   * Despite its name, cancelButton is a TextView, not a Button, so Button-specific handling does
   * not apply to it.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText cvvEt;

  @NonNull
  public final TextView dialogTitle;

  public CvvDialogBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView cancelButton, @NonNull Button confirmButton,
      @NonNull EditText cvvEt, @NonNull TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.cvvEt = cvvEt;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  public static CvvDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null component routes to the four-argument overload; the parent only supplies layout
    // parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static CvvDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (CvvDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cvv_dialog, root, attachToRoot,
        component);
  }

  @NonNull
  public static CvvDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This null resolves to the (LayoutInflater, Object) overload, which inflates with no parent
    // and does not attach.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CvvDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CvvDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cvv_dialog, null, false,
        component);
  }

  @NonNull
  public static CvvDialogBinding bind(@NonNull View view) {
    // Use only on a view inflated from cvv_dialog, otherwise the cast below fails.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static CvvDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CvvDialogBinding)bind(component, view, R.layout.cvv_dialog);
  }
}
