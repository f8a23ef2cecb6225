/*
 * Declares the typed views of the product_list_layout layout: a header with title and subtitle, an
 * empty-state text and a RecyclerView. It also offers static helpers that bind an existing view or
 * inflate the layout. The public overloads read the default component and then delegate with a
 * null component to the deprecated ones, which call ViewDataBinding.bind or inflateInternal with
 * R.layout.product_list_layout.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvadex.barista.R;

public abstract class ProductListLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyTv;

    @NonNull
    public final RelativeLayout layoutHeader;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    /**
     * Stores the five views in parameter order, which is alphabetical here (emptyTv, layoutHeader,
     * recyclerView, subTitle, title), not the order in which the layout's ids are mapped.
     */
    public ProductListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView emptyTv, RelativeLayout layoutHeader, RecyclerView recyclerView,
        TextView subTitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyTv = emptyTv;
        this.layoutHeader = layoutHeader;
        this.recyclerView = recyclerView;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Nullable
    public static ProductListLayoutBinding bind(@NonNull View view) {
        // Reading the shared mapper makes sure the binding utilities are initialized.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ProductListLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    @Deprecated
    public static ProductListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the binding for the view to be a ProductListLayoutBinding; a binding
        // from another layout throws ClassCastException.
        return (ProductListLayoutBinding)ViewDataBinding.bind(component, view, R.layout.product_list_layout);
    }

    @NonNull
    @Deprecated
    public static ProductListLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.product_list_layout; with attachToRoot true the result
        // is added to root, otherwise root only supplies layout parameters.
        return (ProductListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.product_list_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ProductListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is read before delegating with null root and attachToRoot false.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ProductListLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the returned root has no layout parameters from a container until
        // it is added to one.
        return (ProductListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.product_list_layout, null, false, component);
    }
}
