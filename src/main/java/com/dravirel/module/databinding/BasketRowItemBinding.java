/*
 * Gives typed access to the views of the basket_row_item layout, and creates that binding either
 * from an existing view hierarchy or by inflating the layout. The public view fields are set once
 * in the constructor and never reassigned. The bind and inflate variants without an extra object
 * argument first touch DataBindingUtil's default component, then delegate to their deprecated
 * overloads. Those overloads pass R.layout.basket_row_item to ViewDataBinding, which builds the
 * concrete binding, and the result is cast back to this type.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvadex.barista.R;

/**
 * Abstract, so instances come from the library through the layout id, and every factory below
 * casts the library's result to this type.
 */
public abstract class BasketRowItemBinding extends ViewDataBinding {

    public final TextView customizationsLabels;

    public final LinearLayout dataLayout;

    public final TextView discountText;

    public final SimpleDraweeView icon;

    public final TextView itemCounterText;

    public final TextView label;

    public final ConstraintLayout layout;

    public final View line;

    public final TextView originalPriceText;

    public final ConstraintLayout priceBox;

    public final ConstraintLayout priceLayout;

    public final TextView priceText;

    /**
     * Only stores the views it is handed; localFieldCount goes straight to ViewDataBinding as the
     * number of observed local fields, and the subclass passes 0.
     */
    public BasketRowItemBinding(Object obj, View view, int localFieldCount, TextView customizationsLabels, LinearLayout dataLayout, TextView discountText, SimpleDraweeView icon, TextView itemCounterText, TextView label, ConstraintLayout layout, View line, TextView originalPriceText, ConstraintLayout priceBox, ConstraintLayout priceLayout, TextView priceText) {
        super(obj, view, localFieldCount);
        this.customizationsLabels = customizationsLabels;
        this.dataLayout = dataLayout;
        this.discountText = discountText;
        this.icon = icon;
        this.itemCounterText = itemCounterText;
        this.label = label;
        this.layout = layout;
        this.line = line;
        this.originalPriceText = originalPriceText;
        this.priceBox = priceBox;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
    }

    public static BasketRowItemBinding bind(View view) {
        // Reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null object argument to the overload that names the layout.
        return bind(view, null);
    }

    @Deprecated
    public static BasketRowItemBinding bind(View view, Object obj) {
        // The layout id tells the library which binding to build, so view must be the root of an
        // inflated basket_row_item hierarchy.
        return (BasketRowItemBinding) ViewDataBinding.bind(obj, view, R.layout.basket_row_item);
    }

    public static BasketRowItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static BasketRowItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // viewGroup and attachToParent are handed to the inflater unchanged, with the same meaning
        // they have for LayoutInflater.inflate.
        return (BasketRowItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.basket_row_item, viewGroup, attachToParent, obj);
    }

    public static BasketRowItemBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static BasketRowItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return (BasketRowItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.basket_row_item, null, false, obj);
    }
}
