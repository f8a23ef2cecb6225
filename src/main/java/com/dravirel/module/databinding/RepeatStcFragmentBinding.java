/*
 * Declares the typed binding for repeat_stc_fragment: three buttons, a LinearLayout holder, a
 * progress bar and two text views for an amount and a mobile number, each a final field set once
 * by the implementing constructor. The inflate overloads create a new tree through inflateInternal
 * with the default binding component, and bind wraps a tree already inflated from this layout. The
 * binding declares no callback or variables, so the screen that owns it handles clicks and sets
 * the text shown.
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
 * Typed access to repeat_stc_fragment: the views its screen reads.
 */
public abstract class RepeatStcFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnBack;

  @NonNull
  public final android.widget.Button btnChangeMobile;

  @NonNull
  public final android.widget.Button btnContinue;

  @NonNull
  public final android.widget.LinearLayout holder;

  @NonNull
  public final android.widget.ProgressBar progressLoading;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvMobileNumber;

  /**
   * The subclass must pass the views in this parameter order. Views of the same type, such as the
   * three buttons, would still compile if swapped and would then bind the wrong widget.
   */
  protected RepeatStcFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnBack, android.widget.Button btnChangeMobile, android.widget.Button btnContinue, android.widget.LinearLayout holder, android.widget.ProgressBar progressLoading, android.widget.TextView tvAmount, android.widget.TextView tvMobileNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnChangeMobile = btnChangeMobile;
    this.btnContinue = btnContinue;
    this.holder = holder;
    this.progressLoading = progressLoading;
    this.tvAmount = tvAmount;
    this.tvMobileNumber = tvMobileNumber;
  }

  @NonNull
  public static RepeatStcFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RepeatStcFragmentBinding>inflateInternal(inflater, R.layout.repeat_stc_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RepeatStcFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatStcFragmentBinding bind(@NonNull View view) {
    return (RepeatStcFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.repeat_stc_fragment);
  }
}
