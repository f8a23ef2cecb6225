/*
 * Exposes the eighteen named views of the provider_header_view layout as final public fields, so
 * callers reach each view directly. The static inflate and bind methods are the ways to obtain
 * one. The public overloads initialise the default component and forward with a null component to
 * the deprecated overloads, which pass R.layout.provider_header_view to ViewDataBinding. A
 * concrete subclass finds each view and passes them to the constructor, which only stores them.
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

public abstract class ProviderHeaderViewBinding extends ViewDataBinding {

    /**
     * Like every field here, this is set once in the constructor from the subclass's lookup and
     * marked non-null.
     */
    @NonNull
    public final android.widget.TextView description;

    @NonNull
    public final android.widget.TextView details;

    @NonNull
    public final android.widget.TextView discountText;

    @NonNull
    public final android.widget.ImageView distanceImage;

    @NonNull
    public final android.widget.RelativeLayout distanceLayout;

    @NonNull
    public final android.widget.TextView distanceTextView;

    @NonNull
    public final android.widget.TextView etaLabel;

    @NonNull
    public final android.widget.ImageView favoriteBox;

    @NonNull
    public final android.widget.RelativeLayout imageBox;

    @NonNull
    public final android.widget.RelativeLayout layoutRating;

    @NonNull
    public final android.widget.TextView providerNameTextView;

    @NonNull
    public final android.widget.RelativeLayout providerTitle;

    /**
     * Star rating view from the com.willy.ratingbar library; the layout element with this id must
     * be that class for the subclass's cast to hold.
     */
    @NonNull
    public final com.willy.ratingbar.ScaleRatingBar ratingBar;

    @NonNull
    public final android.widget.ImageView searchBox;

    @NonNull
    public final android.widget.ImageView serviceImage;

    @NonNull
    public final android.widget.TextView storeTagsTextView;

    @NonNull
    public final android.widget.RelativeLayout textBox;

    @NonNull
    public final android.widget.TextView textViewReviews;

    /**
     * Parameter order is alphabetical by field name. Several TextView and RelativeLayout
     * parameters sit next to each other, so a swap by the subclass would compile and assign the
     * wrong views.
     */
    public ProviderHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView description
            , android.widget.TextView details
            , android.widget.TextView discountText
            , android.widget.ImageView distanceImage
            , android.widget.RelativeLayout distanceLayout
            , android.widget.TextView distanceTextView
            , android.widget.TextView etaLabel
            , android.widget.ImageView favoriteBox
            , android.widget.RelativeLayout imageBox
            , android.widget.RelativeLayout layoutRating
            , android.widget.TextView providerNameTextView
            , android.widget.RelativeLayout providerTitle
            , com.willy.ratingbar.ScaleRatingBar ratingBar
            , android.widget.ImageView searchBox
            , android.widget.ImageView serviceImage
            , android.widget.TextView storeTagsTextView
            , android.widget.RelativeLayout textBox
            , android.widget.TextView textViewReviews
    ) {
        // The local field count sizes the parent's table of watched fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.details = details;
        this.discountText = discountText;
        this.distanceImage = distanceImage;
        this.distanceLayout = distanceLayout;
        this.distanceTextView = distanceTextView;
        this.etaLabel = etaLabel;
        this.favoriteBox = favoriteBox;
        this.imageBox = imageBox;
        this.layoutRating = layoutRating;
        this.providerNameTextView = providerNameTextView;
        this.providerTitle = providerTitle;
        this.ratingBar = ratingBar;
        this.searchBox = searchBox;
        this.serviceImage = serviceImage;
        this.storeTagsTextView = storeTagsTextView;
        this.textBox = textBox;
        this.textViewReviews = textViewReviews;
    }

    @NonNull
    public static ProviderHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure the binding utilities are initialised
        DataBindingUtil.getDefaultComponent();
        // The null resolves to the Object overload, which gives a header with no parent and no
        // attachment.
        return inflate(inflater, null);
    }

    @NonNull
    public static ProviderHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure the binding utilities are initialised
        DataBindingUtil.getDefaultComponent();
        // attachToRoot false lets the parent supply layout parameters only; true adds the inflated
        // view to the parent right away.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ProviderHeaderViewBinding bind(@NonNull View view) {
        // reading the mapper makes sure the binding utilities are initialised
        DataBindingUtil.getDefaultComponent();
        // The view must come from provider_header_view, since the two-argument overload casts the
        // result to this type.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ProviderHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object bindingComponent) {
        // Root is null and there is no attachment, so the caller adds the returned root view where
        // it is needed.
        return ViewDataBinding.<ProviderHeaderViewBinding>inflateInternal(inflater, R.layout.provider_header_view,
                null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ProviderHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object bindingComponent) {
        // Differs from the other inflate path only in the parent and attach choice passed through.
        return ViewDataBinding.<ProviderHeaderViewBinding>inflateInternal(inflater, R.layout.provider_header_view, root
                , attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ProviderHeaderViewBinding bind(@NonNull View view,
                                                 @Nullable Object bindingComponent) {
        // ViewDataBinding.bind takes the component first and the layout id last; its result is
        // cast to this type.
        return (ProviderHeaderViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.provider_header_view);
    }
}
