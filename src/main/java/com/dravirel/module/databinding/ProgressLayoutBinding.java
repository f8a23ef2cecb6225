/*
 * Gives typed access to the views of the progress_layout resource, along with the entry points
 * that create or attach a binding for it. The public inflate and bind overloads first touch the
 * default binding component. They then forward with a null component to the deprecated overloads,
 * which hand R.layout.progress_layout to ViewDataBinding for inflation or lookup. The concrete
 * subclass fills the single view field through the constructor.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.ixvadex.barista.R;

public abstract class ProgressLayoutBinding extends ViewDataBinding {

    /**
     * Message text view of the layout, set once in the constructor and non-null after
     * construction.
     */
    @NonNull
    public final TextView dialogMessage;

    public ProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView dialogMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogMessage = dialogMessage;
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure the binding utilities are initialised
        DataBindingUtil.getDefaultComponent();
        // The null argument matches the only two-argument overload, the one taking a component
        // Object, so this inflates with no parent and no attachment.
        return inflate(inflater, null);
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure the binding utilities are initialised
        DataBindingUtil.getDefaultComponent();
        // When a parent is given, attachToRoot false means the parent only supplies layout
        // parameters, and the caller adds the view later.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ProgressLayoutBinding bind(@NonNull View view) {
        // reading the mapper makes sure the binding utilities are initialised
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object bindingComponent) {
        // Root is null and attachToRoot is false, so the returned binding's root view has no
        // parent until the caller adds it somewhere.
        return ViewDataBinding.<ProgressLayoutBinding>inflateInternal(inflater, R.layout.progress_layout,
                null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object bindingComponent) {
        return ViewDataBinding.<ProgressLayoutBinding>inflateInternal(inflater, R.layout.progress_layout, root
                , attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ProgressLayoutBinding bind(@NonNull View view,
                                             @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view passed in must come from progress_layout.
        return (ProgressLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.progress_layout);
    }
}
