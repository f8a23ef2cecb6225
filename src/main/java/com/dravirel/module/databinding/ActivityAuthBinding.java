/*
 * Holds five views of base_activity under typed names. The binding is created by inflating that
 * layout or by binding a view already inflated from it, and the concrete subclass finds the views
 * and passes them in.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Typed access to base_activity, the sign-in activity's layout: the nav host with the background,
 * logo, splash animation, no-connection banner and progress bar around it.
 */
public abstract class ActivityAuthBinding extends ViewDataBinding {
  /**
   * gifImage is the animated image view from the gif library, not a plain ImageView.
   */
  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final TextView internetLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView overlayIv;

  @NonNull
  public final ProgressBar simpleProgressBar;

  /**
   * The parameters run in alphabetical order of the view names, not in layout order; the subclass
   * maps its id slots onto this order.
   */
  protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView gifImage, TextView internetLayout, ImageView logo, ImageView overlayIv,
      ProgressBar simpleProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifImage = gifImage;
    this.internetLayout = internetLayout;
    this.logo = logo;
    this.overlayIv = overlayIv;
    this.simpleProgressBar = simpleProgressBar;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false leaves the inflated view detached.
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.base_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View view) {
    // The cast holds when the view comes from base_activity and the mapper pairs that layout with
    // this class.
    return (ActivityAuthBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_activity);
  }
}
