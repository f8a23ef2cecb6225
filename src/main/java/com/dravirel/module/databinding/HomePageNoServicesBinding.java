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
  public final android.widget.TextView discountText;

  @NonNull
  public final android.widget.TextView headerText;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.widget.TextView layoutNote;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final android.widget.LinearLayout pickupStoresLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView productListView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView providersListView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView storesList;

  @NonNull
  public final android.widget.LinearLayout tabLayout;

  @NonNull
  public final android.widget.TextView tvHeader;

  @NonNull
  public final android.widget.LinearLayout viewAll;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  protected HomePageNoServicesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button changeLocationButton, androidx.recyclerview.widget.RecyclerView defaultLocationsList, android.widget.TextView discountText, android.widget.TextView headerText, android.widget.ImageView image, android.widget.TextView label, android.widget.TextView layoutNote, androidx.recyclerview.widget.RecyclerView list, android.widget.LinearLayout pickupStoresLayout, androidx.recyclerview.widget.RecyclerView productListView, androidx.recyclerview.widget.RecyclerView providersListView, androidx.recyclerview.widget.RecyclerView storesList, android.widget.LinearLayout tabLayout, android.widget.TextView tvHeader, android.widget.LinearLayout viewAll, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeLocationButton = changeLocationButton;
    this.defaultLocationsList = defaultLocationsList;
    this.discountText = discountText;
    this.headerText = headerText;
    this.image = image;
    this.label = label;
    this.layoutNote = layoutNote;
    this.list = list;
    this.pickupStoresLayout = pickupStoresLayout;
    this.productListView = productListView;
    this.providersListView = providersListView;
    this.storesList = storesList;
    this.tabLayout = tabLayout;
    this.tvHeader = tvHeader;
    this.viewAll = viewAll;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HomePageNoServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<HomePageNoServicesBinding>inflateInternal(inflater, R.layout.home_page_no_services, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageNoServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageNoServicesBinding bind(@NonNull View view) {
    return (HomePageNoServicesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_page_no_services);
  }
}
