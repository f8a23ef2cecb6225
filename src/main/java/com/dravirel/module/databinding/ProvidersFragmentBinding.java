/*
 * Exposes a RecyclerView and a title text view from the providers_fragment layout as final public
 * fields. The public inflate and bind overloads touch the default binding component. They forward
 * with a null component to deprecated overloads, which pass R.layout.providers_fragment to
 * ViewDataBinding. The concrete subclass supplies the two views to the constructor.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.ixvadex.barista.R;

public abstract class ProvidersFragmentBinding extends ViewDataBinding {

    /**
     * List view of the layout, assigned once in the constructor and non-null afterwards.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView title;

    /**
     * Arguments come in alphabetical field order, recyclerView then title; the subclass supplies
     * them from slots 2 and 1 respectively.
     */
    public ProvidersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @NonNull
    public static ProvidersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure the binding utilities are initialised
        DataBindingUtil.getDefaultComponent();
        // Picks the component-taking overload, inflating with no parent.
        return inflate(inflater, null);
    }

    @NonNull
    public static ProvidersFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure the binding utilities are initialised
        DataBindingUtil.getDefaultComponent();
        // When given a container, attachToRoot false lets it supply layout parameters only, and
        // the view is added later by whoever owns the container.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ProvidersFragmentBinding bind(@NonNull View view) {
        // reading the mapper makes sure the binding utilities are initialised
        DataBindingUtil.getDefaultComponent();
        // The two-argument overload casts the result, so the view must come from
        // providers_fragment.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ProvidersFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object bindingComponent) {
        return ViewDataBinding.<ProvidersFragmentBinding>inflateInternal(inflater, R.layout.providers_fragment,
                null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ProvidersFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object bindingComponent) {
        // The same layout id is used on every path; only the parent and the attach choice vary.
        return ViewDataBinding.<ProvidersFragmentBinding>inflateInternal(inflater, R.layout.providers_fragment, root
                , attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ProvidersFragmentBinding bind(@NonNull View view,
                                                @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must come from providers_fragment.
        return (ProvidersFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.providers_fragment);
    }
}
