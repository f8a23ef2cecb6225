/*
 * Base type for the email-entry layout binding. It holds the five views the concrete subclass
 * passes to its constructor, and a callback fragment. Storing the callback is left to the
 * subclass, while the getter returns the field. Static inflate and bind methods reach the layout
 * through the default binding component.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.feature_authentication.presentation.email_auth.send.EmailFragment;
import com.ixvadex.barista.R;

/**
 * Typed access to fragment_email: the views its screen reads.
 */
public abstract class FragmentEmailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.utils.widget.ImageFilterView cancelImg;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailTil;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText emialTie;

  @NonNull
  public final com.google.android.material.button.MaterialButton sendEmailBtn;

  @NonNull
  public final android.widget.TextView titleTxt;

  /** The screen whose send action the layout's button calls. */
  @Bindable
  protected EmailFragment mCallback;

  /**
   * The views arrive from the subclass already cast, and _localFieldCount tells the base how many
   * observable fields to track.
   */
  protected FragmentEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.utils.widget.ImageFilterView cancelImg, com.google.android.material.textfield.TextInputLayout emailTil, com.google.android.material.textfield.TextInputEditText emialTie, com.google.android.material.button.MaterialButton sendEmailBtn, android.widget.TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelImg = cancelImg;
    this.emailTil = emailTil;
    this.emialTie = emialTie;
    this.sendEmailBtn = sendEmailBtn;
    this.titleTxt = titleTxt;
  }

  /**
   * Implemented by the concrete binding, which decides how a new fragment reaches the views.
   */
  public abstract void setCallback(@Nullable EmailFragment callback);

  @Nullable
  public EmailFragment getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned view itself.
    return ViewDataBinding.<FragmentEmailBinding>inflateInternal(inflater, R.layout.fragment_email, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no parent layout parameters are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_email layout, and the result is cast to
    // this type.
    return (FragmentEmailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_email);
  }
}
