/*
 * Declares the view-holding base for the address picker layout. It holds six views as final
 * fields, the DravirelPickerFragment handler, and static factories that create the binding. Each
 * inflate and bind overload ends in a ViewDataBinding call with R.layout.fragment_dravirel_picker
 * and casts the result. The component-free overloads read the default component and pass null on.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.presentation.address.DravirelPickerFragment;
import com.ixvadex.barista.R;

/**
 * Base binding for R.layout.fragment_dravirel_picker. It holds the layout's views and the handler
 * fragment that the add-address click goes to.
 */
public abstract class FragmentDravirelPickerBinding extends ViewDataBinding {
    /**
     * addNewAddress is the one view the subclass gives a click listener.
     */
    public final Button addNewAddress;
    public final TextView descriptionText;
    public final View line;
    public final RecyclerView searchResultList;
    public final RelativeLayout subtitle;
    public final TextView titleLabel;

    /**
     * This field is public and mutable. The subclass's setHandler writes it and the click path
     * reads it, so it is null until set.
     */
    public DravirelPickerFragment mHandler;

    /**
     * The views arrive in alphabetical field order. The subclass passes 0 for _localFieldCount, so
     * no observable fields are tracked.
     */
    public FragmentDravirelPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addNewAddress, TextView descriptionText, View line, RecyclerView searchResultList, RelativeLayout subtitle, TextView titleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewAddress = addNewAddress;
        this.descriptionText = descriptionText;
        this.line = line;
        this.searchResultList = searchResultList;
        this.subtitle = subtitle;
        this.titleLabel = titleLabel;
    }

    /**
     * The subclass also sets dirty bit 0x1, reports variable id 3 and requests a rebind.
     */
    public abstract void setHandler(DravirelPickerFragment handler);

    public DravirelPickerFragment getHandler() {
        return mHandler;
    }

    public static FragmentDravirelPickerBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component; the layout is attached to root only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentDravirelPickerBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        return (FragmentDravirelPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dravirel_picker, root, attachToRoot, component);
    }

    public static FragmentDravirelPickerBinding inflate(LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and attachToRoot false, so the caller must place the returned
        // root view.
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentDravirelPickerBinding inflate(LayoutInflater inflater,
            Object component) {
        return (FragmentDravirelPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dravirel_picker, null, false, component);
    }

    /**
     * Binds to an already inflated fragment_dravirel_picker view instead of inflating a new one.
     */
    public static FragmentDravirelPickerBinding bind(View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentDravirelPickerBinding bind(View view,
            Object component) {
        // ViewDataBinding's static bind takes the component first; its result is cast to this
        // type.
        return (FragmentDravirelPickerBinding)bind(component, view, R.layout.fragment_dravirel_picker);
    }
}
