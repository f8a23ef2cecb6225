/*
 * Holds typed references to six views of stc_pay_fragment: two Buttons, two TextViews, an EditText
 * and a LinearLayout. The constructor only stores what a concrete subclass passes in, and the
 * fields are final, so the set of views is fixed for the life of the binding. inflate builds the
 * tree and its binding in one step, while bind wraps a view already inflated from this layout.
 * Both use the default DataBindingComponent.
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
 * Typed access to stc_pay_fragment: the views its screen reads.
 */
public abstract class StcPayFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnBack;

  @NonNull
  public final android.widget.Button btnContinue;

  @NonNull
  public final android.widget.TextView etMobileNumber;

  /**
   * The only EditText here; the other fields are buttons, text views and a container.
   */
  @NonNull
  public final android.widget.EditText etOtp;

  @NonNull
  public final android.widget.LinearLayout loadingContainer;

  @NonNull
  public final android.widget.TextView tvAmount;

  protected StcPayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnBack, android.widget.Button btnContinue, android.widget.TextView etMobileNumber, android.widget.EditText etOtp, android.widget.LinearLayout loadingContainer, android.widget.TextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.etMobileNumber = etMobileNumber;
    this.etOtp = etOtp;
    this.loadingContainer = loadingContainer;
    this.tvAmount = tvAmount;
  }

  @NonNull
  public static StcPayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<StcPayFragmentBinding>inflateInternal(inflater, R.layout.stc_pay_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StcPayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent. Attach it later, or pass a container to the three-argument
    // form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StcPayFragmentBinding bind(@NonNull View view) {
    return (StcPayFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stc_pay_fragment);
  }
}
