/*
 * Gives typed access to every view of the product_fragment layout through 52 public final fields.
 * It also holds a ServicesModel variable in mModel, with an abstract setter and a plain getter. A
 * subclass supplies the views through the long positional constructor and implements setModel. The
 * static factories inflate product_fragment or attach to an existing view; the plain ones pass a
 * null binding component to the deprecated overloads, which call ViewDataBinding.inflateInternal
 * or the inherited bind.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravirel.module.ui.components.ProductListView;
import com.dravirel.module.ui.model.ServicesModel;
import com.google.android.material.tabs.TabLayout;
import com.ixvadex.barista.R;

public abstract class ProductFragmentBinding extends ViewDataBinding {
    /**
     * Fields are in sorted name order, uppercase before lowercase, and the constructor parameters
     * follow the same order. When adding a view, keep the field list and the parameter list in
     * step.
     */
    public final ImageView add;
    public final ImageView add1;
    public final RelativeLayout addButtonLayout;
    public final RelativeLayout addButtonLayout1;
    public final TextView addItem;
    public final TextView addItem1;
    public final LinearLayout addRemove;
    public final LinearLayout addRemove1;
    public final RelativeLayout addToOrderLayout;
    public final TextView additionalInfoLabel;
    public final TextView additivesButton;
    public final RelativeLayout customizationLayout;
    public final RecyclerView customizations;
    public final TextView description;
    public final TextView descriptionTv;
    public final TextView discount;
    public final ImageView favorite;
    public final LinearLayout favoriteLayout;
    /**
     * Flow is the ConstraintLayout helper that positions the views it references, rather than
     * holding them as children.
     */
    public final Flow flow;
    public final RelativeLayout header;
    /**
     * Nothing in this class links imagePager to the indicator TabLayout.
     */
    public final ViewPager imagePager;
    public final RelativeLayout images;
    public final TextView inclTaxTitle;
    public final TabLayout indicator;
    public final TextView itemCount;
    public final TextView itemCount1;
    public final TextView label;
    public final RelativeLayout layoutBottomBar;
    public final LinearLayout layoutSpecialInstruction;
    public final ImageView notify;
    public final LinearLayout notifyLayout;
    public final TextView outOfStockTextView;
    public final TextView priceText;
    public final TextView promoTag;
    public final ProductListView recommendedProducts;
    public final ProductListView relatedProducts;
    public final ProductListView relatedSubcategories;
    public final ProductListView relatedSupplier;
    public final ImageView remove;
    public final ImageView remove1;
    public final NestedScrollView scroller;
    public final EditText specialInstructions;
    public final TextView specialNote;
    public final TextView specialTitle;
    public final TextView strikedPrice;
    public final TextView tags;
    public final TextView title;
    public final TextView totalPrice;
    public final TextView unitType;
    public final TextView viewOrderTextView;
    public final TextView viewStoreButton;
    public final RelativeLayout whiteBg;
    /**
     * mModel is public and non-final, so it can also be written directly. It is null until
     * assigned, and getModel returns it unchanged.
     */
    public ServicesModel mModel;

    /**
     * All 52 views are passed by position and many share a type, such as TextView and
     * RelativeLayout, so a swapped argument compiles but silently wires the wrong view.
     */
    public ProductFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView add,
            ImageView add1, RelativeLayout addButtonLayout, RelativeLayout addButtonLayout1, TextView addItem,
            TextView addItem1, LinearLayout addRemove, LinearLayout addRemove1, RelativeLayout addToOrderLayout,
            TextView additionalInfoLabel, TextView additivesButton, RelativeLayout customizationLayout,
            RecyclerView customizations, TextView description, TextView descriptionTv, TextView discount,
            ImageView favorite, LinearLayout favoriteLayout, Flow flow, RelativeLayout header,
            ViewPager imagePager, RelativeLayout images, TextView inclTaxTitle, TabLayout indicator,
            TextView itemCount, TextView itemCount1, TextView label, RelativeLayout layoutBottomBar,
            LinearLayout layoutSpecialInstruction, ImageView notify, LinearLayout notifyLayout,
            TextView outOfStockTextView, TextView priceText, TextView promoTag,
            ProductListView recommendedProducts, ProductListView relatedProducts,
            ProductListView relatedSubcategories, ProductListView relatedSupplier, ImageView remove,
            ImageView remove1, NestedScrollView scroller, EditText specialInstructions, TextView specialNote,
            TextView specialTitle, TextView strikedPrice, TextView tags, TextView title, TextView totalPrice,
            TextView unitType, TextView viewOrderTextView, TextView viewStoreButton,
            RelativeLayout whiteBg) {
        // _localFieldCount goes to the base class for tracking observable fields, before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.add1 = add1;
        this.addButtonLayout = addButtonLayout;
        this.addButtonLayout1 = addButtonLayout1;
        this.addItem = addItem;
        this.addItem1 = addItem1;
        this.addRemove = addRemove;
        this.addRemove1 = addRemove1;
        this.addToOrderLayout = addToOrderLayout;
        this.additionalInfoLabel = additionalInfoLabel;
        this.additivesButton = additivesButton;
        this.customizationLayout = customizationLayout;
        this.customizations = customizations;
        this.description = description;
        this.descriptionTv = descriptionTv;
        this.discount = discount;
        this.favorite = favorite;
        this.favoriteLayout = favoriteLayout;
        this.flow = flow;
        this.header = header;
        this.imagePager = imagePager;
        this.images = images;
        this.inclTaxTitle = inclTaxTitle;
        this.indicator = indicator;
        this.itemCount = itemCount;
        this.itemCount1 = itemCount1;
        this.label = label;
        this.layoutBottomBar = layoutBottomBar;
        this.layoutSpecialInstruction = layoutSpecialInstruction;
        this.notify = notify;
        this.notifyLayout = notifyLayout;
        this.outOfStockTextView = outOfStockTextView;
        this.priceText = priceText;
        this.promoTag = promoTag;
        this.recommendedProducts = recommendedProducts;
        this.relatedProducts = relatedProducts;
        this.relatedSubcategories = relatedSubcategories;
        this.relatedSupplier = relatedSupplier;
        this.remove = remove;
        this.remove1 = remove1;
        this.scroller = scroller;
        this.specialInstructions = specialInstructions;
        this.specialNote = specialNote;
        this.specialTitle = specialTitle;
        this.strikedPrice = strikedPrice;
        this.tags = tags;
        this.title = title;
        this.totalPrice = totalPrice;
        this.unitType = unitType;
        this.viewOrderTextView = viewOrderTextView;
        this.viewStoreButton = viewStoreButton;
        this.whiteBg = whiteBg;
    }

    /**
     * The subclass decides how a new model reaches the views; nothing in this class writes mModel.
     */
    public abstract void setModel(ServicesModel model);

    /**
     * Returns the last stored model with no copy, or null if none was set.
     */
    public ServicesModel getModel() {
        return mModel;
    }

    public static ProductFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot works as in LayoutInflater: true adds the inflated root to root, while
        // false uses root only to build layout params.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ProductFragmentBinding inflate(LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes produce no layout params.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ProductFragmentBinding inflate(LayoutInflater inflater, Object component) {
        return (ProductFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_fragment, null, false, component);
    }

    @Deprecated
    public static ProductFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ProductFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_fragment, root, attachToRoot, component);
    }

    public static ProductFragmentBinding bind(View view) {
        // This is for a view already inflated from product_fragment.
        return bind(view, null);
    }

    @Deprecated
    public static ProductFragmentBinding bind(View view, Object component) {
        return (ProductFragmentBinding)bind(component, view, R.layout.product_fragment);
    }
}
