/*
 * Declares the view-holding base for the address-creation layout and the static factories that
 * create it. Each inflate or bind overload ends in a ViewDataBinding library call with
 * R.layout.fragment_create_dravirel, and the result is cast to this type. The overloads without a
 * component read the default component first, then forward null as the component. The deprecated
 * overloads therefore carry the actual work, and the generated subclass supplies setCallback.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.presentation.address.create.CreateDravirelFragment;
import com.google.android.material.appbar.MaterialToolbar;
import com.ixvadex.barista.R;

/**
 * Base binding for R.layout.fragment_create_dravirel. It holds the layout's views as final fields
 * and the callback fragment; the subclass wires the views to the callback.
 */
public abstract class FragmentCreateDravirelBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, from the slot array the subclass
     * builds; the names match the layout's view ids.
     */
    public final RelativeLayout animationLayout;
    public final RelativeLayout bottomBar;
    public final RelativeLayout clearSearch;
    public final View dumbView;
    public final ImageView mylocation;
    public final Button nextButton;
    public final ImageView pin;
    public final RelativeLayout resultsLayout;
    public final RelativeLayout searchLayout;
    public final EditText searchLocation;
    public final RecyclerView searchResultList;
    public final ImageView switchmap;
    public final TextView text;
    public final TextView titleLabel;
    public final MaterialToolbar toolbar;

    /**
     * This field is public and mutable. The subclass's setCallback writes it and its click handler
     * reads it, while getCallback only returns it, so it is null until setCallback runs.
     */
    public CreateDravirelFragment mCallback;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0. The views
     * arrive in alphabetical field order.
     */
    public FragmentCreateDravirelBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout animationLayout, RelativeLayout bottomBar, RelativeLayout clearSearch, View dumbView, ImageView mylocation, Button nextButton, ImageView pin, RelativeLayout resultsLayout, RelativeLayout searchLayout, EditText searchLocation, RecyclerView searchResultList, ImageView switchmap, TextView text, TextView titleLabel, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationLayout = animationLayout;
        this.bottomBar = bottomBar;
        this.clearSearch = clearSearch;
        this.dumbView = dumbView;
        this.mylocation = mylocation;
        this.nextButton = nextButton;
        this.pin = pin;
        this.resultsLayout = resultsLayout;
        this.searchLayout = searchLayout;
        this.searchLocation = searchLocation;
        this.searchResultList = searchResultList;
        this.switchmap = switchmap;
        this.text = text;
        this.titleLabel = titleLabel;
        this.toolbar = toolbar;
    }

    /**
     * The subclass implementation also sets dirty bit 0x1 and requests a rebind.
     */
    public abstract void setCallback(CreateDravirelFragment callback);

    public CreateDravirelFragment getCallback() {
        return mCallback;
    }

    public static FragmentCreateDravirelBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component; the layout is attached to root only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentCreateDravirelBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        return (FragmentCreateDravirelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_dravirel, root, attachToRoot, component);
    }

    public static FragmentCreateDravirelBinding inflate(LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Reaches the two-argument overload, which inflates with no parent and attachToRoot false,
        // so the caller must place the returned root view itself.
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentCreateDravirelBinding inflate(LayoutInflater inflater,
            Object component) {
        return (FragmentCreateDravirelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_dravirel, null, false, component);
    }

    /**
     * Binds to an already inflated fragment_create_dravirel view instead of inflating a new one.
     */
    public static FragmentCreateDravirelBinding bind(View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentCreateDravirelBinding bind(View view,
            Object component) {
        // This bind is ViewDataBinding's static method, which takes the component first; its
        // result is cast to this type.
        return (FragmentCreateDravirelBinding)bind(component, view, R.layout.fragment_create_dravirel);
    }
}
