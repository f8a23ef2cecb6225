/*
 * Base type for the saved-addresses layout binding. It keeps the add-address view, the address
 * list, the title layout and the toolbar that the subclass supplies, and it declares no variables.
 * Static inflate and bind methods build or find the binding for fragment_my_addresses through the
 * default component.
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
 * Typed access to fragment_my_addresses: the views its screen reads.
 */
public abstract class FragmentMyAddressesBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final android.view.View addNewAddress;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView profileList;

  @NonNull
  public final android.widget.LinearLayout titleLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Each view is stored once and never reassigned.
   */
  protected FragmentMyAddressesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View addNewAddress, androidx.recyclerview.widget.RecyclerView profileList, android.widget.LinearLayout titleLayout, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewAddress = addNewAddress;
    this.profileList = profileList;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentMyAddressesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the caller adds the returned view to root itself.
    return ViewDataBinding.<FragmentMyAddressesBinding>inflateInternal(inflater, R.layout.fragment_my_addresses, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAddressesBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_my_addresses layout, and the result is cast to this
    // type.
    return (FragmentMyAddressesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my_addresses);
  }
}
