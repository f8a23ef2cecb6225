/*
 * Gives callers typed fields for the ten child views of the repeat_stc_fragment layout, held on a
 * root ConstraintLayout. Instances come only from bind, called directly or through either inflate
 * method. bind looks up the views in declaration order and stops at the first missing one,
 * throwing with its id. Only when all ten are found does bind cast the root and call the private
 * constructor, so every field of an instance is non-null and getRoot and getRootLayout return one
 * shared root.
 */
package com.lannotix.fortpaymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.lannotix.fortpaymentsdk.R;

import androidx.viewbinding.ViewBindings;

/**
 * Type-safe binding class for layouts (layout/repeat_stc_fragment.xml).
 */
public final class RepeatStcFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * Typed as TextView rather than Button, so any TextView subclass under this id, a Button
   * included, passes the cast in bind.
   */
  @NonNull
  public final TextView btnChangeMobile;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Kept as a plain View, so bind stores whatever view holds this id without any cast.
   */
  @NonNull
  public final View firstUnderLine;

  /**
   * A nested ConstraintLayout distinct from rootView, found by a lookup, whereas the root is taken
   * directly.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayoutCompat holder;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMobileNumber;

  private RepeatStcFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull TextView btnChangeMobile, @NonNull MaterialButton btnContinue,
      @NonNull View firstUnderLine, @NonNull ConstraintLayout header,
      @NonNull LinearLayoutCompat holder, @NonNull ProgressBar progressLoading,
      @NonNull TextView textView, @NonNull TextView tvAmount, @NonNull TextView tvMobileNumber) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeMobile = btnChangeMobile;
    this.btnContinue = btnContinue;
    this.firstUnderLine = firstUnderLine;
    this.header = header;
    this.holder = holder;
    this.progressLoading = progressLoading;
    this.textView = textView;
    this.tvAmount = tvAmount;
    this.tvMobileNumber = tvMobileNumber;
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
  public static RepeatStcFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatStcFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root for bind; addView below runs only
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.repeat_stc_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatStcFragmentBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found ends up in the exception message.
    int id;
    missingId: {
      // Lookups follow field order. For example, with btnBack, btnChangeMobile and btnContinue
      // present but firstUnderLine absent, id holds firstUnderLine when the block is left and the
      // remaining six views are not checked.
      id = R.id.btnBack;
      Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChangeMobile;
      TextView btnChangeMobile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMobile == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.firstUnderLine;
      // There is no cast, so this step can fail only by returning null.
      View firstUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (firstUnderLine == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.holder;
      LinearLayoutCompat holder = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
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

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast here throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new RepeatStcFragmentBinding((ConstraintLayout) rootView, btnBack, btnChangeMobile,
          btnContinue, firstUnderLine, header, holder, progressLoading, textView, tvAmount,
          tvMobileNumber);
    }
    // Builds the message from the id left by the break; for example, a missing tvMobileNumber
    // yields a full name ending in id/tvMobileNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
