/*
 * Declares the view-holding base for the cuisines filter layout. It holds four views as final
 * fields, the CuisinesFragment callback field, and static factories. Every inflate and bind
 * overload ends in a ViewDataBinding call with R.layout.fragment_cuisines and a cast to this type.
 * The overloads without a component read the default component and forward null.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.presentation.filters_cuisines.CuisinesFragment;
import com.ixvadex.barista.R;

public abstract class FragmentCuisinesBinding extends ViewDataBinding {
    public final TextView clear;
    public final RecyclerView recyclerViewCuisines;
    public final RelativeLayout titleLayout;
    public final TextView titleText;

    /**
     * Written by the subclass's setCallback and read by its click handler; it is null until then.
     */
    public CuisinesFragment mCallback;

    /**
     * The views arrive in alphabetical field order, and the subclass passes 0 for
     * _localFieldCount.
     */
    public FragmentCuisinesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView clear, RecyclerView recyclerViewCuisines, RelativeLayout titleLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clear = clear;
        this.recyclerViewCuisines = recyclerViewCuisines;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
    }

    /**
     * The subclass stores the fragment, sets dirty bit 0x1 and requests a rebind.
     */
    public abstract void setCallback(CuisinesFragment callback);

    public CuisinesFragment getCallback() {
        return mCallback;
    }

    public static FragmentCuisinesBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentCuisinesBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        return (FragmentCuisinesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cuisines, root, attachToRoot, component);
    }

    public static FragmentCuisinesBinding inflate(LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Ends in inflateInternal with no parent and attachToRoot false, so the returned root view
        // is not attached anywhere.
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentCuisinesBinding inflate(LayoutInflater inflater,
            Object component) {
        return (FragmentCuisinesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cuisines, null, false, component);
    }

    public static FragmentCuisinesBinding bind(View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentCuisinesBinding bind(View view,
            Object component) {
        // Uses ViewDataBinding's static bind, which takes the component first; the result is cast
        // to this type.
        return (FragmentCuisinesBinding)bind(component, view, R.layout.fragment_cuisines);
    }
}
