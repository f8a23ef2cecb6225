/*
 * Declares the three typed view fields of the product_item_header layout and the static ways to
 * bind an inflated view or inflate that layout. The public overloads read the default component
 * and then call the deprecated overloads with a null component. Those overloads call
 * ViewDataBinding.bind or inflateInternal with R.layout.product_item_header and cast the result to
 * this type.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.ixvadex.barista.R;

public abstract class ProductItemHeaderBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView label;

    /**
     * Assigns the views in parameter order: checkbox, description, label. A subclass passing them
     * in another order would mislabel the fields without any error.
     */
    public ProductItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox checkbox, TextView description, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.description = description;
        this.label = label;
    }

    @Nullable
    public static ProductItemHeaderBinding bind(@NonNull View view) {
        // Reading the shared mapper makes sure the binding utilities are initialized.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ProductItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    @Deprecated
    public static ProductItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding found for the view belongs to a
        // different layout class.
        return (ProductItemHeaderBinding)ViewDataBinding.bind(component, view, R.layout.product_item_header);
    }

    @NonNull
    @Deprecated
    public static ProductItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ProductItemHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.product_item_header, root, attachToRoot, component);
    }

    @NonNull
    public static ProductItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ProductItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ProductItemHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.product_item_header, null, false, component);
    }
}
