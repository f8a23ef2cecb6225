/*
 * Holds final references to the no-services screen's four views: a change-location button, a list
 * of default locations, and two texts. A concrete subclass constructor fills them once. inflate
 * creates the layout through ViewDataBinding with the default component, and bind wraps a view
 * already inflated from home_page_no_services.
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
 * Typed access to home_page_no_services: the views its screen reads.
 */
public abstract class HomePageNoServicesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button changeLocationButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView defaultLocationsList;

  @NonNull
  public final android.widget.TextView layoutNote;

  @NonNull
  public final android.widget.TextView tvHeader;

  /**
   * _localFieldCount goes unchanged to the base class; each view is stored once and the fields
   * stay final after this.
   */
  protected HomePageNoServicesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button changeLocationButton, androidx.recyclerview.widget.RecyclerView defaultLocationsList, android.widget.TextView layoutNote, android.widget.TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeLocationButton = changeLocationButton;
    this.defaultLocationsList = defaultLocationsList;
    this.layoutNote = layoutNote;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static HomePageNoServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the view detached, while a non-null root still supplies its layout
    // parameters.
    return ViewDataBinding.<HomePageNoServicesBinding>inflateInternal(inflater, R.layout.home_page_no_services, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageNoServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageNoServicesBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from home_page_no_services, so that the binding
    // returned is of this type.
    return (HomePageNoServicesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_page_no_services);
  }
}
