/*
 * Gives typed access to the checkbox, remove-selection image and cuisine name text of layout
 * item_cuisine_vertical, plus static ways to get a binding. Each overload without a component
 * passes DataBindingUtil.getDefaultComponent() to a deprecated overload that takes one. That
 * overload either binds a view tree that already exists or inflates the layout by resource id,
 * then casts the result to this type.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

public abstract class ItemCuisineVerticalBinding extends ViewDataBinding {

    public final CheckBox checkbox;
    public final ImageView imageViewRemoveSelection;
    public final TextView textViewCuisineName;

    /**
     * Subclasses pass in views they have already looked up in the layout, and because the fields
     * are final these references stay fixed for the life of the binding.
     */
    public ItemCuisineVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox, ImageView imageViewRemoveSelection, TextView textViewCuisineName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.imageViewRemoveSelection = imageViewRemoveSelection;
        this.textViewCuisineName = textViewCuisineName;
    }

    public static ItemCuisineVerticalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCuisineVerticalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCuisineVerticalBinding bind(View view, Object component) {
        // The cast holds only when the view was inflated from item_cuisine_vertical; a view from
        // another layout would not bind to this type.
        return (ItemCuisineVerticalBinding) bind(component, view, R.layout.item_cuisine_vertical);
    }

    public static ItemCuisineVerticalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCuisineVerticalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemCuisineVerticalBinding) inflateInternal(inflater, R.layout.item_cuisine_vertical, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemCuisineVerticalBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attach set to false, parent layout params are not applied and the
        // caller must add the returned root to a container itself.
        return (ItemCuisineVerticalBinding) inflateInternal(inflater, R.layout.item_cuisine_vertical, null, false, component);
    }
}
