/*
 * Provides bind and inflate factories for layout item_no_results, which has no view references or
 * variables to expose. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * deprecated overloads that take one, and those bind or inflate by resource id and cast the
 * result.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

public abstract class ItemNoResultsBinding extends ViewDataBinding {

    public static ItemNoResultsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNoResultsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNoResultsBinding bind(View view, Object component) {
        // The cast holds only when the view was inflated from item_no_results.
        return (ItemNoResultsBinding) bind(component, view, R.layout.item_no_results);
    }

    public static ItemNoResultsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNoResultsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemNoResultsBinding) inflateInternal(inflater, R.layout.item_no_results, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemNoResultsBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching, so the caller adds the returned root to
        // a container.
        return (ItemNoResultsBinding) inflateInternal(inflater, R.layout.item_no_results, null, false, component);
    }

    /**
     * Only passes its arguments to the parent, since this binding has no view fields to set.
     */
    public ItemNoResultsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
