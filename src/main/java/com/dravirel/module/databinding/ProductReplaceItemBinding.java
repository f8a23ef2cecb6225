/*
 * Declares the four typed views of the product_replace_item layout: its ConstraintLayout, a line
 * view, a replace container and a text view. It also provides static helpers that bind an inflated
 * view or inflate the layout. The public overloads read the default component and then call the
 * deprecated overloads with a null component, which use ViewDataBinding.bind or inflateInternal
 * with R.layout.product_replace_item and cast the result.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.ixvadex.barista.R;

public abstract class ProductReplaceItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layout;

    /**
     * This field is typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RelativeLayout replace;

    @NonNull
    public final TextView text;

    /**
     * Assigns layout, line, replace and text in parameter order; a subclass must pass its views in
     * exactly this order.
     */
    public ProductReplaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout layout, View line, RelativeLayout replace, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.line = line;
        this.replace = replace;
        this.text = text;
    }

    @Nullable
    public static ProductReplaceItemBinding bind(@NonNull View view) {
        // Reading the shared mapper makes sure the binding utilities are initialized.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ProductReplaceItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    @Deprecated
    public static ProductReplaceItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the view's binding is of another layout type.
        return (ProductReplaceItemBinding)ViewDataBinding.bind(component, view, R.layout.product_replace_item);
    }

    @NonNull
    @Deprecated
    public static ProductReplaceItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; when false root only
        // supplies layout parameters.
        return (ProductReplaceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.product_replace_item, root, attachToRoot, component);
    }

    @NonNull
    public static ProductReplaceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null component, which then uses null root and attachToRoot false.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ProductReplaceItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the returned root view is not attached, and the caller adds it.
        return (ProductReplaceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.product_replace_item, null, false, component);
    }
}
