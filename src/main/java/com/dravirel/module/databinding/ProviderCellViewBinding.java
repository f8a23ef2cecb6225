/*
 * Exposes the nineteen named views of the provider_cell_view layout as final public fields, so
 * callers reach each view of a cell without searching the tree. Creation goes through the static
 * inflate and bind methods. The public ones touch the default binding component and forward with a
 * null component to the deprecated overloads, which pass R.layout.provider_cell_view to
 * ViewDataBinding. The concrete subclass looks up each view and hands them all to the constructor,
 * which only stores them.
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

public abstract class ProviderCellViewBinding extends ViewDataBinding {

    /**
     * Each field below is assigned once in the constructor and marked non-null, so holders of the
     * binding can use them without null checks.
     */
    @NonNull
    public final android.widget.RelativeLayout closedStoreView;

    @NonNull
    public final android.widget.TextView cuisineNameTextView;

    @NonNull
    public final android.widget.TextView description;

    /**
     * Declared as a ConstraintLayout rather than a RelativeLayout, so the layout element with this
     * id must be that type or the subclass's cast fails at runtime.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout discountInfo;

    @NonNull
    public final android.widget.TextView discountText;

    @NonNull
    public final android.widget.RelativeLayout etaBox;

    @NonNull
    public final android.widget.ImageView etaImageView;

    @NonNull
    public final android.widget.TextView etaLabel;

    @NonNull
    public final android.widget.ImageView favoriteStoreIcon;

    @NonNull
    public final android.widget.RelativeLayout imageBox;

    @NonNull
    public final android.widget.RelativeLayout layoutRating;

    @NonNull
    public final android.widget.TextView providerNameTextView;

    @NonNull
    public final android.widget.RelativeLayout providerTitle;

    /**
     * Star rating view from the com.willy.ratingbar library; the layout must declare this class
     * for the cast in the subclass to succeed.
     */
    @NonNull
    public final com.willy.ratingbar.ScaleRatingBar ratingBar;

    @NonNull
    public final android.widget.ImageView serviceImage;

    @NonNull
    public final android.widget.TextView storeTagsTextView;

    @NonNull
    public final android.widget.TextView textViewOpeningText;

    @NonNull
    public final android.widget.TextView textViewPreOrder;

    @NonNull
    public final android.widget.TextView textViewReviews;

    /**
     * Parameters follow the alphabetical order of the field names, and each lands in the field of
     * the same name. Several share a type, so passing two TextViews in swapped order would still
     * compile and silently bind the wrong views.
     */
    public ProviderCellViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout closedStoreView
            , android.widget.TextView cuisineNameTextView
            , android.widget.TextView description
            , androidx.constraintlayout.widget.ConstraintLayout discountInfo
            , android.widget.TextView discountText
            , android.widget.RelativeLayout etaBox
            , android.widget.ImageView etaImageView
            , android.widget.TextView etaLabel
            , android.widget.ImageView favoriteStoreIcon
            , android.widget.RelativeLayout imageBox
            , android.widget.RelativeLayout layoutRating
            , android.widget.TextView providerNameTextView
            , android.widget.RelativeLayout providerTitle
            , com.willy.ratingbar.ScaleRatingBar ratingBar
            , android.widget.ImageView serviceImage
            , android.widget.TextView storeTagsTextView
            , android.widget.TextView textViewOpeningText
            , android.widget.TextView textViewPreOrder
            , android.widget.TextView textViewReviews
    ) {
        // The local field count sizes the parent's table of watched fields; the subclass passes 0
        // because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.closedStoreView = closedStoreView;
        this.cuisineNameTextView = cuisineNameTextView;
        this.description = description;
        this.discountInfo = discountInfo;
        this.discountText = discountText;
        this.etaBox = etaBox;
        this.etaImageView = etaImageView;
        this.etaLabel = etaLabel;
        this.favoriteStoreIcon = favoriteStoreIcon;
        this.imageBox = imageBox;
        this.layoutRating = layoutRating;
        this.providerNameTextView = providerNameTextView;
        this.providerTitle = providerTitle;
        this.ratingBar = ratingBar;
        this.serviceImage = serviceImage;
        this.storeTagsTextView = storeTagsTextView;
        this.textViewOpeningText = textViewOpeningText;
        this.textViewPreOrder = textViewPreOrder;
        this.textViewReviews = textViewReviews;
    }

    @NonNull
    public static ProviderCellViewBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure the binding utilities are initialised
        DataBindingUtil.getDefaultComponent();
        // Resolves to the deprecated overload that takes a component Object, which yields a
        // detached cell with no parent.
        return inflate(inflater, null);
    }

    @NonNull
    public static ProviderCellViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure the binding utilities are initialised
        DataBindingUtil.getDefaultComponent();
        // With a parent and attachToRoot false, the parent only supplies layout parameters; with
        // true, the view is added to it right away.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ProviderCellViewBinding bind(@NonNull View view) {
        // reading the mapper makes sure the binding utilities are initialised
        DataBindingUtil.getDefaultComponent();
        // Binds a view that is already inflated; the two-argument overload casts the result, so
        // the view must come from provider_cell_view.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ProviderCellViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object bindingComponent) {
        // Root is null and there is no attachment, so the caller must place the returned root view
        // itself.
        return ViewDataBinding.<ProviderCellViewBinding>inflateInternal(inflater, R.layout.provider_cell_view,
                null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ProviderCellViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object bindingComponent) {
        // Same layout id as the other inflate path; only the parent and attach choice differ.
        return ViewDataBinding.<ProviderCellViewBinding>inflateInternal(inflater, R.layout.provider_cell_view, root
                , attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ProviderCellViewBinding bind(@NonNull View view,
                                               @Nullable Object bindingComponent) {
        // The component comes first and the layout id last, and the result is cast to this binding
        // type.
        return (ProviderCellViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.provider_cell_view);
    }
}
