/*
 * Binds the code-entry screen. It maps thirteen layout slots into the base class fields and
 * attaches two click listeners. Each tap is routed by source id to the fragment's view model as
 * either a verify event or a resend event. Listeners are attached only on the full-refresh bit set
 * by invalidateAll, and they read mCallback only when a tap arrives. mState is stored through
 * setState and setVariable, but nothing in executeBindings reads it.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.AddressClickListener;

import com.dravirel.module.feature_authentication.presentation.phone_auth.otp.PhoneOtpFragment;
import com.ixvadex.barista.R;

import phoneauth.PhoneDataState;
import phoneauth.PhoneOtpEvent;

/**
 * Implements BindingClickCallback so both AddressClickListener instances report to
 * _internalCallbackOnClick, where their source ids 1 and 2 tell them apart.
 */
public class PhoneOtpFragmentBindingImpl extends PhoneOtpFragmentBinding implements AddressClickListener.BindingClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds the root layout privately because the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;

    static {
        sIncludes = null;

        // Slots 0 to 2 (root, verify button, resend button) are not listed; the constructor clears
        // their tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.otp_layout, 4);
        sViewsWithIds.put(R.id.square1, 5);
        sViewsWithIds.put(R.id.square2, 6);
        sViewsWithIds.put(R.id.square3, 7);
        sViewsWithIds.put(R.id.square4, 8);
        sViewsWithIds.put(R.id.square5, 9);
        sViewsWithIds.put(R.id.square6, 10);
        sViewsWithIds.put(R.id.label_expire_txt, 11);
        sViewsWithIds.put(R.id.expire_time_txt, 12);
    }

    public PhoneOtpFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indices 0 through 12, the largest being expire_time_txt.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PhoneOtpFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order differs from parameter order because the base constructor takes views in
        // alphabetical field order; for example, bindings[12] comes first as expireTimeTxt.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resendCodeBtn.setTag(null);
        this.verifyOtpBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new AddressClickListener(this, 1);
        // Source id 1 is the verify listener and 2 is the resend listener; executeBindings and the
        // switch in _internalCallbackOnClick both rely on this pairing.
        mCallback44 = new AddressClickListener(this, 2);
        // Must follow listener creation, since the rebind scheduled here is what attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh and is the only bit executeBindings acts on;
                // setCallback sets 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 sets the state and id 1 sets the fragment; any other id returns false.
        if (8 == variableId) {
            setState((phoneauth.PhoneDataState) variable);
        }
        else if (1 == variableId) {
            setCallback((com.dravirel.module.feature_authentication.presentation.phone_auth.otp.PhoneOtpFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable PhoneDataState state) {
        // Unlike setCallback, this marks no dirty bit and requests no rebind.
        this.mState = state;
    }

    public void setCallback(@Nullable PhoneOtpFragment callback) {
        // Stores the fragment, marks bit 0x2, notifies property 1 and schedules a rebind; a null
        // fragment makes later taps do nothing.
        this.mCallback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock keeps any flag set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Both buttons get their listeners only on a full refresh; a new fragment needs no
        // reattachment because it is read at tap time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.resendCodeBtn.setOnClickListener(mCallback44);
            this.verifyOtpBtn.setOnClickListener(mCallback43);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // A verify tap sends the fragment's current code together with the negation of its
            // pinMode flag. Any source id other than 1 or 2 matches no case and is ignored.
            case 1: {
                com.dravirel.module.feature_authentication.presentation.phone_auth.otp.PhoneOtpFragment callback = mCallback;

                if (callback != null) {
                    callback.getPhoneAuthViewModel().handleAction(new PhoneOtpEvent.VerifyCode(callback.getOtp(), !callback.pinMode));
                }
                break;
            }
            // A resend tap hides the button first, so it cannot be tapped again until something
            // makes it visible, and then asks the view model to resend.
            case 2: {
                com.dravirel.module.feature_authentication.presentation.phone_auth.otp.PhoneOtpFragment callback = mCallback;

                if (callback != null) {
                    View resendCodeBtn = callback.binding.resendCodeBtn;
                    resendCodeBtn.setVisibility(View.GONE);
                    callback.getPhoneAuthViewModel().handleAction(PhoneOtpEvent.ResendRequested.INSTANCE);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
