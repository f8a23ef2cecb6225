/*
 * Gives callers typed fields for the response screen layout: its container and four text views,
 * reached through inflate or directly through bind. The root itself serves as the container. bind
 * casts rootView to RelativeLayout first and stores it as both rootView and responseContainerRL.
 * It then looks up the four text views in order and throws naming the first id that is missing.
 */
package com.lannotix.fortpaymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.fortpaymentsdk.R;

import androidx.viewbinding.ViewBindings;

/**
 * Type-safe binding class for layouts (layout/activity_cc_response.xml).
 */
public final class ActivityCcResponseBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, taken straight from the root in bind rather than found by a
   * lookup.
   */
  @NonNull
  public final RelativeLayout responseContainerRL;

  @NonNull
  public final TextView responseInfo1TV;

  @NonNull
  public final TextView responseInfo2TV;

  @NonNull
  public final TextView responseStatusHintTV;

  /**
   * Declared and cast as TextView, so bind accepts any TextView subclass under this id and throws
   * ClassCastException for anything else.
   */
  @NonNull
  public final TextView responseStatusIconIV;

  private ActivityCcResponseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout responseContainerRL, @NonNull TextView responseInfo1TV,
      @NonNull TextView responseInfo2TV, @NonNull TextView responseStatusHintTV,
      @NonNull TextView responseStatusIconIV) {
    this.rootView = rootView;
    this.responseContainerRL = responseContainerRL;
    this.responseInfo1TV = responseInfo1TV;
    this.responseInfo2TV = responseInfo2TV;
    this.responseStatusHintTV = responseStatusHintTV;
    this.responseStatusIconIV = responseStatusIconIV;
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
  public static ActivityCcResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCcResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is this layout's root rather than
    // parent; parent only supplies layout parameters. Attaching is done below when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cc_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCcResponseBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found ends up in the exception message.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing view can be reported.
      RelativeLayout responseContainerRL = (RelativeLayout) rootView;

      // Only the four text views can trigger the missing-view exception. For example, with
      // responseInfo1TV present and responseInfo2TV absent, id is left at responseInfo2TV and the
      // last two views are never looked up.
      id = R.id.responseInfo1TV;
      TextView responseInfo1TV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (responseInfo1TV == null) {
        break missingId;
      }

      id = R.id.responseInfo2TV;
      TextView responseInfo2TV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (responseInfo2TV == null) {
        break missingId;
      }

      id = R.id.responseStatusHintTV;
      TextView responseStatusHintTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (responseStatusHintTV == null) {
        break missingId;
      }

      id = R.id.responseStatusIconIV;
      TextView responseStatusIconIV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (responseStatusIconIV == null) {
        break missingId;
      }

      return new ActivityCcResponseBinding((RelativeLayout) rootView, responseContainerRL,
          responseInfo1TV, responseInfo2TV, responseStatusHintTV, responseStatusIconIV);
    }
    // Runs only after a break; the message ends with the full resource name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
