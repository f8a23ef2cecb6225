/*
 * Holds typed references to a text field and its input layout, both placed under a root
 * LinearLayout. Both inflate methods end in bind, which looks up the EditText first and the
 * TextInputLayout second. bind throws naming the first of the two that is missing and builds the
 * binding only when both are found.
 */
package com.lannotix.fortpaymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.lannotix.fortpaymentsdk.R;

import androidx.viewbinding.ViewBindings;

/**
 * Type-safe binding class for layouts (layout/fort_view.xml).
 */
public final class FortViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up on its own, separately from inputLayout; bind does not check that this EditText sits
   * inside that input layout.
   */
  @NonNull
  public final EditText etText;

  @NonNull
  public final TextInputLayout inputLayout;

  private FortViewBinding(@NonNull LinearLayout rootView, @NonNull EditText etText,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.etText = etText;
    this.inputLayout = inputLayout;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FortViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FortViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view, which bind needs; attaching is
    // done below when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fort_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FortViewBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found ends up in the exception message.
    int id;
    missingId: {
      // If both views are missing, only etText is named, because the block is left before the
      // inputLayout lookup runs.
      id = R.id.etText;
      EditText etText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a root that is not a LinearLayout shows up as
      // ClassCastException only when both children exist.
      return new FortViewBinding((LinearLayout) rootView, etText, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
