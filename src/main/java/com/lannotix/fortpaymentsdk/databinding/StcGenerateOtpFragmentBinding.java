/*
 * Gives callers typed fields for the eight child views of the stc_generate_otp_fragment layout,
 * held on a root ConstraintLayout. The views include a mobile-number field with its input layout,
 * two buttons, a progress bar and a loading container. Both inflate methods inflate the layout
 * detached and pass its root to bind. bind checks the views one by one in declaration order and
 * throws naming the first one missing. Only a complete set reaches the private constructor, so no
 * field of an instance is null.
 */
package com.lannotix.fortpaymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lannotix.fortpaymentsdk.R;

import androidx.viewbinding.ViewBindings;

/**
 * Type-safe binding class for layouts (layout/stc_generate_otp_fragment.xml).
 */
public final class StcGenerateOtpFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Found separately from mobileTextInputLayout; bind does not check how the two views are nested.
   */
  @NonNull
  public final EditText etMobileNumber;

  /**
   * A FrameLayout here, while loadingContainer in the card-payment binding is a RelativeLayout;
   * the two fields share a name but not a type.
   */
  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final TextInputLayout mobileTextInputLayout;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAmount;

  /**
   * Called only from bind, after each argument has been checked for null.
   */
  private StcGenerateOtpFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull MaterialButton btnContinue, @NonNull EditText etMobileNumber,
      @NonNull FrameLayout loadingContainer, @NonNull TextInputLayout mobileTextInputLayout,
      @NonNull ProgressBar progressLoading, @NonNull TextView textView,
      @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.etMobileNumber = etMobileNumber;
    this.loadingContainer = loadingContainer;
    this.mobileTextInputLayout = mobileTextInputLayout;
    this.progressLoading = progressLoading;
    this.textView = textView;
    this.tvAmount = tvAmount;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static StcGenerateOtpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StcGenerateOtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the layout root as the returned view; the manual addView below
    // requires parent to be non-null whenever attaching is requested.
    View root = inflater.inflate(R.layout.stc_generate_otp_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StcGenerateOtpFragmentBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found ends up in the exception message.
    int id;
    missingId: {
      // Order affects only which id the message names. For example, if btnBack is missing, id
      // stays at btnBack and nothing after it is looked up, even if other views are also missing.
      id = R.id.btnBack;
      Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditText etMobileNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      FrameLayout loadingContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.mobileTextInputLayout;
      TextInputLayout mobileTextInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (mobileTextInputLayout == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new StcGenerateOtpFragmentBinding((ConstraintLayout) rootView, btnBack, btnContinue,
          etMobileNumber, loadingContainer, mobileTextInputLayout, progressLoading, textView,
          tvAmount);
    }
    // Runs only after a break and names the id that was not found, in full package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
