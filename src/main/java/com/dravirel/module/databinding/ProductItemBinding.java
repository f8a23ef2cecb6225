/*
 * Declares the typed view fields for the product_item layout and the static entry points that
 * either bind an already inflated view or inflate the layout, each returning the binding. The
 * public overloads first read the default component, then pass a null component to the deprecated
 * overloads. Those overloads do the work through ViewDataBinding.bind or inflateInternal with
 * R.layout.product_item, whose id comes from the imported barista R. A concrete subclass fills the
 * fields by passing the views it found to the constructor.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.ixvadex.barista.R;

public abstract class ProductItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout addRemove;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView itemCounterText;

    @NonNull
    public final ConstraintLayout layout;

    /**
     * This field is typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final ImageView minusImage;

    @NonNull
    public final ImageView plusImage;

    @NonNull
    public final TextView price;

    @NonNull
    public final RelativeLayout quantityLayout;

    @NonNull
    public final TextView quantityTxt;

    @NonNull
    public final RelativeLayout quickAddText;

    @NonNull
    public final RadioButton radioButton;

    /**
     * Stores each view in a final field in parameter order, so a subclass that passes arguments in
     * another order attaches the wrong views without any error. _localFieldCount goes to the
     * superclass unchanged.
     */
    public ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout addRemove, CheckBox checkbox, TextView itemCounterText,
        ConstraintLayout layout, View line, ImageView minusImage, ImageView plusImage,
        TextView price, RelativeLayout quantityLayout, TextView quantityTxt,
        RelativeLayout quickAddText, RadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addRemove = addRemove;
        this.checkbox = checkbox;
        this.itemCounterText = itemCounterText;
        this.layout = layout;
        this.line = line;
        this.minusImage = minusImage;
        this.plusImage = plusImage;
        this.price = price;
        this.quantityLayout = quantityLayout;
        this.quantityTxt = quantityTxt;
        this.quickAddText = quickAddText;
        this.radioButton = radioButton;
    }

    /**
     * Annotated nullable because the lookup may not produce a binding for the given view.
     */
    @Nullable
    public static ProductItemBinding bind(@NonNull View view) {
        // Reading the shared mapper makes sure the binding utilities are initialized.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    @Deprecated
    public static ProductItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the layout id resolves to a ProductItemBinding subclass; any other
        // binding type throws ClassCastException.
        return (ProductItemBinding)ViewDataBinding.bind(component, view, R.layout.product_item);
    }

    @NonNull
    @Deprecated
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ProductItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.product_item, root, attachToRoot, component);
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Behaves the same as the four-argument overload with root null and attachToRoot false.
        return (ProductItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.product_item, null, false, component);
    }
}
