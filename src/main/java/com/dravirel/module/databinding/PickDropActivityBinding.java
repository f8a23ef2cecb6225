/*
 * Declares the typed view holder for the pick_drop_activity layout. It has seventeen final view
 * fields set once by the constructor, a nullable fragment variable with an abstract setter, and
 * static factories that inflate or bind the layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both with that
 * layout id. The non-deprecated overloads call DataBindingUtil.getDefaultComponent, discard its
 * result, and pass null as the component.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.presentation.pick_drop.PickDropFragment;
import com.ixvadex.barista.R;

public abstract class PickDropActivityBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView arrowRight;


    @NonNull
    public final android.widget.RelativeLayout bottomTextLayout;


    /**
     * Typed as a RelativeLayout rather than a button class, so code using it gets only ViewGroup
     * methods.
     */
    @NonNull
    public final android.widget.RelativeLayout confirmButton;


    @NonNull
    public final android.widget.TextView deliveryChargePrice;


    @NonNull
    public final android.widget.RelativeLayout deliveryDetails;


    @NonNull
    public final android.widget.TextView deliveryLocation;


    @NonNull
    public final android.widget.ImageView dropOffPin;


    @NonNull
    public final android.widget.TextView etaLabel;


    @NonNull
    public final android.widget.TextView etaTime;


    /**
     * Typed as a plain RelativeLayout container; callers get no map-specific methods through this
     * field.
     */
    @NonNull
    public final android.widget.RelativeLayout mapView;


    @NonNull
    public final android.widget.RelativeLayout pickupDetails;


    @NonNull
    public final android.widget.TextView pickupLocation;


    @NonNull
    public final android.widget.ImageView pickupPin;


    @NonNull
    public final android.widget.TextView surgePrice;


    @NonNull
    public final android.widget.TextView title;


    @NonNull
    public final android.widget.Switch tripType;


    @NonNull
    public final android.widget.RelativeLayout tripTypeLayout;

    /**
     * Parameters arrive in alphabetical field order, already cast by the caller, and each is
     * assigned to the field of the same name.
     */
    public PickDropActivityBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView arrowRight
            , android.widget.RelativeLayout bottomTextLayout
            , android.widget.RelativeLayout confirmButton
            , android.widget.TextView deliveryChargePrice
            , android.widget.RelativeLayout deliveryDetails
            , android.widget.TextView deliveryLocation
            , android.widget.ImageView dropOffPin
            , android.widget.TextView etaLabel
            , android.widget.TextView etaTime
            , android.widget.RelativeLayout mapView
            , android.widget.RelativeLayout pickupDetails
            , android.widget.TextView pickupLocation
            , android.widget.ImageView pickupPin
            , android.widget.TextView surgePrice
            , android.widget.TextView title
            , android.widget.Switch tripType
            , android.widget.RelativeLayout tripTypeLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.arrowRight = arrowRight;
        this.bottomTextLayout = bottomTextLayout;
        this.confirmButton = confirmButton;
        this.deliveryChargePrice = deliveryChargePrice;
        this.deliveryDetails = deliveryDetails;
        this.deliveryLocation = deliveryLocation;
        this.dropOffPin = dropOffPin;
        this.etaLabel = etaLabel;
        this.etaTime = etaTime;
        this.mapView = mapView;
        this.pickupDetails = pickupDetails;
        this.pickupLocation = pickupLocation;
        this.pickupPin = pickupPin;
        this.surgePrice = surgePrice;
        this.title = title;
        this.tripType = tripType;
        this.tripTypeLayout = tripTypeLayout;
    }

    /**
     * The fragment is this binding's only variable; getCallback returns whatever was last stored
     * in mCallback, which is null before any set.
     */
    public abstract void setCallback(@Nullable PickDropFragment callback);

    @Nullable
    public PickDropFragment getCallback() {
        return mCallback;
    }

    /**
     * This field is public and non-final, so it can be read directly as well as through
     * getCallback.
     */
    @Nullable
    public PickDropFragment mCallback;

    @NonNull
    public static PickDropActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static PickDropActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null, in which case nothing is attached whatever attachToRoot says.
        return ViewDataBinding.inflateInternal(inflater, R.layout.pick_drop_activity, root, attachToRoot, component);
    }

    @NonNull
    public static PickDropActivityBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the deprecated (LayoutInflater, Object) overload with a null component,
        // inflating with no parent.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static PickDropActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.pick_drop_activity, null, false, component);
    }

    public static PickDropActivityBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static PickDropActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by this layout id, so view must be the root of a pick_drop_activity
        // layout for the cast to hold.
        return (PickDropActivityBinding) bind(component, view, R.layout.pick_drop_activity);
    }
}
