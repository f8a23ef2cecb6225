/*
 * Holds the two views of the sheet_pickup_store layout, the RecyclerView storesList and the
 * TextView tv. Static factories inflate that layout or bind an existing view; the plain overloads
 * pass a null binding component to the deprecated ones, which call ViewDataBinding directly.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvadex.barista.R;

public abstract class PickupStoreSheetBinding extends ViewDataBinding {
    public final RecyclerView storesList;
    public final TextView tv;

    public PickupStoreSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView storesList, TextView tv) {
        // The views are stored as given; _localFieldCount goes to the base for tracking observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.storesList = storesList;
        this.tv = tv;
    }

    public static PickupStoreSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    public static PickupStoreSheetBinding inflate(LayoutInflater inflater) {
        // No parent is given and the view is not attached.
        return inflate(inflater, null);
    }

    @Deprecated
    public static PickupStoreSheetBinding inflate(LayoutInflater inflater, Object component) {
        return (PickupStoreSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sheet_pickup_store, null, false, component);
    }

    @Deprecated
    public static PickupStoreSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (PickupStoreSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sheet_pickup_store, root, attachToRoot, component);
    }

    public static PickupStoreSheetBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static PickupStoreSheetBinding bind(View view, Object component) {
        // Expects a view inflated from sheet_pickup_store.
        return (PickupStoreSheetBinding)bind(component, view, R.layout.sheet_pickup_store);
    }
}
