/*
 * Declares the typed view holder for the code-entry layout. It has twelve final view fields set
 * once by the constructor, public fragment and state variables, and static factories that inflate
 * or bind the layout. Every inflate path ends in ViewDataBinding.inflateInternal and every bind
 * path in ViewDataBinding.bind, both with R.layout.phone_otp_fragment. The non-deprecated
 * overloads pass a null component.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.feature_authentication.presentation.phone_auth.otp.PhoneOtpFragment;
import com.ixvadex.barista.R;

import phoneauth.PhoneDataState;

public abstract class PhoneOtpFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView expireTimeTxt;


    @NonNull
    public final android.widget.TextView labelExpireTxt;


    @NonNull
    public final android.widget.LinearLayout otpLayout;


    @NonNull
    public final com.google.android.material.button.MaterialButton resendCodeBtn;


    @NonNull
    public final android.widget.EditText square1;


    @NonNull
    public final android.widget.EditText square2;


    @NonNull
    public final android.widget.EditText square3;


    @NonNull
    public final android.widget.EditText square4;


    @NonNull
    public final android.widget.EditText square5;


    @NonNull
    public final android.widget.EditText square6;


    @NonNull
    public final android.widget.TextView titleTv;


    @NonNull
    public final com.google.android.material.button.MaterialButton verifyOtpBtn;

    /**
     * Receives every view already resolved and cast by the caller; localFieldCount is handed to
     * ViewDataBinding to size its tracking of observable fields.
     */
    public PhoneOtpFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView expireTimeTxt
            , android.widget.TextView labelExpireTxt
            , android.widget.LinearLayout otpLayout
            , com.google.android.material.button.MaterialButton resendCodeBtn
            , android.widget.EditText square1
            , android.widget.EditText square2
            , android.widget.EditText square3
            , android.widget.EditText square4
            , android.widget.EditText square5
            , android.widget.EditText square6
            , android.widget.TextView titleTv
            , com.google.android.material.button.MaterialButton verifyOtpBtn
    ) {
        super(bindingComponent, root, localFieldCount);
        this.expireTimeTxt = expireTimeTxt;
        this.labelExpireTxt = labelExpireTxt;
        this.otpLayout = otpLayout;
        this.resendCodeBtn = resendCodeBtn;
        this.square1 = square1;
        this.square2 = square2;
        this.square3 = square3;
        this.square4 = square4;
        this.square5 = square5;
        this.square6 = square6;
        this.titleTv = titleTv;
        this.verifyOtpBtn = verifyOtpBtn;
    }

    /**
     * PhoneOtpFragmentBindingImpl stores the fragment, marks a dirty bit and schedules a rebind.
     */
    public abstract void setCallback(@Nullable PhoneOtpFragment callback);

    /**
     * PhoneOtpFragmentBindingImpl only assigns mState here.
     */
    public abstract void setState(@Nullable PhoneDataState state);

    @Nullable
    public PhoneOtpFragment getCallback() {
        return mCallback;
    }

    @Nullable
    public PhoneDataState getState() {
        return mState;
    }

    /**
     * These are public and non-final: they are written by the setters and read by the getters and
     * click handlers. Both are null until set.
     */
    @Nullable
    public PhoneOtpFragment mCallback;
    @Nullable
    public PhoneDataState mState;

    @NonNull
    public static PhoneOtpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched but its result is discarded; the call below passes null
        // as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static PhoneOtpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding typed for the caller, so no cast is needed; with
        // attachToRoot true the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.phone_otp_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static PhoneOtpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // This two-argument call resolves to the deprecated (LayoutInflater, Object) overload with
        // a null component, so the view is inflated with no parent and is not attached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static PhoneOtpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.phone_otp_fragment, null, false, component);
    }

    public static PhoneOtpFragmentBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static PhoneOtpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by this layout id, so view must be the root of a phone_otp_fragment
        // layout for the cast to hold.
        return (PhoneOtpFragmentBinding) bind(component, view, R.layout.phone_otp_fragment);
    }
}
