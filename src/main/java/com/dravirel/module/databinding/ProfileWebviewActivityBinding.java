/*
 * Declares the typed binding for profile_webview_activity, whose only exposed view is a WebView
 * that the implementing constructor sets once. inflate builds a fresh tree from the layout through
 * inflateInternal with the default component, and bind wraps a tree already inflated from it.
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
 * Typed access to profile_webview_activity: the views its screen reads.
 */
public abstract class ProfileWebviewActivityBinding extends ViewDataBinding {
  /**
   * The binding only hands over this reference; the screen must load content into the WebView and
   * set up its settings and clients.
   */
  @NonNull
  public final android.webkit.WebView webView;

  protected ProfileWebviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ProfileWebviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ProfileWebviewActivityBinding>inflateInternal(inflater, R.layout.profile_webview_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileWebviewActivityBinding bind(@NonNull View view) {
    return (ProfileWebviewActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.profile_webview_activity);
  }
}
