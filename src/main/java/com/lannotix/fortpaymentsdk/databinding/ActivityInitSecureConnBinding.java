/*
 * Gives callers typed fields for the secure-connection start screen layout: its root, which also
 * serves as the container field, and its single progress bar. Both inflate methods end in bind,
 * which casts the root and looks up the one child id. bind then either builds the binding or
 * throws naming that id.
 */
package com.lannotix.fortpaymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.fortpaymentsdk.R;

import androidx.viewbinding.ViewBindings;

/**
 * Type-safe binding class for layouts (layout/activity_init_secure_conn.xml).
 */
public final class ActivityInitSecureConnBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points at the same object as rootView; bind takes it from the root instead of searching for
   * it.
   */
  @NonNull
  public final RelativeLayout initContainerRL;

  @NonNull
  public final ProgressBar newtonCradleLoading;

  private ActivityInitSecureConnBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout initContainerRL, @NonNull ProgressBar newtonCradleLoading) {
    this.rootView = rootView;
    this.initContainerRL = initContainerRL;
    this.newtonCradleLoading = newtonCradleLoading;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityInitSecureConnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitSecureConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root. When
    // attachToParent is true, parent must not be null for the addView call below.
    View root = inflater.inflate(R.layout.activity_init_secure_conn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitSecureConnBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found ends up in the exception message.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException, before the
      // progress bar lookup.
      RelativeLayout initContainerRL = (RelativeLayout) rootView;

      id = R.id.newton_cradle_loading;
      ProgressBar newtonCradleLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (newtonCradleLoading == null) {
        break missingId;
      }

      return new ActivityInitSecureConnBinding((RelativeLayout) rootView, initContainerRL,
          newtonCradleLoading);
    }
    // Reached only when the progress bar lookup returns null, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
