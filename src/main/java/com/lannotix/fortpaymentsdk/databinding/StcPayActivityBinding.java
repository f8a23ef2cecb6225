/*
 * Gives callers typed fields for the stc_pay_activity layout: a root ConstraintLayout holding one
 * FragmentContainerView. Both inflate methods end in bind, which looks up that container. bind
 * throws naming the container's id if it is absent and otherwise builds the binding.
 */
package com.lannotix.fortpaymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.lannotix.fortpaymentsdk.R;

import androidx.viewbinding.ViewBindings;

/**
 * Type-safe binding class for layouts (layout/stc_pay_activity.xml).
 */
public final class StcPayActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container that hosts fragments, and the only child view bind requires in this layout.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentContent;

  private StcPayActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentContent) {
    this.rootView = rootView;
    this.navHostFragmentContent = navHostFragmentContent;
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
  public static StcPayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StcPayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root rather than parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.stc_pay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StcPayActivityBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found ends up in the exception message.
    int id;
    missingId: {
      // With a single lookup, a missing container is the only way to reach the throw below, so the
      // message always names this id.
      id = R.id.nav_host_fragment_content;
      FragmentContainerView navHostFragmentContent =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the container is found; a root of another
      // type throws ClassCastException here.
      return new StcPayActivityBinding((ConstraintLayout) rootView, navHostFragmentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
