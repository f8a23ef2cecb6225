/*
 * Binds the phone-entry screen. It maps the layout's views into the base class fields and attaches
 * one click listener to the verify button. On a tap it checks the chosen country and the typed
 * number, then hands an E.164 number to the fragment's view model and navigates to the code-entry
 * screen. The fragment is supplied through setCallback and read only when a tap arrives.
 * Dirty-flag bits are read and written under synchronized(this), and executeBindings copies and
 * clears them in one locked step.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import callback.AddressClickListener;

import com.dravirel.module.feature_authentication.presentation.phone_auth.phone.PhoneAuthFragment;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.ixvadex.barista.R;

import kotlin.text.StringsKt;


import app.init.tasks.ToastUtils;
import phoneauth.PhoneOtpEvent;

/**
 * Implements BindingClickCallback so the AddressClickListener built in the constructor can route
 * taps back to _internalCallbackOnClick along with its source id.
 */
public class PhoneAuthFragmentBindingImpl extends PhoneAuthFragmentBinding implements AddressClickListener.BindingClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    static {
        sIncludes = null;

        // Maps each view id to its slot in the bindings array. Slots 0 and 1, the root layout and
        // the verify button, are not listed here; the constructor clears their tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.label_phone, 3);
        sViewsWithIds.put(R.id.ccp, 4);
        sViewsWithIds.put(R.id.phone_til, 5);
        sViewsWithIds.put(R.id.phone_tie, 6);
    }

    public PhoneAuthFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots, one for each index 0 to 6 used in the casts below; any larger
        // index added to sViewsWithIds would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PhoneAuthFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as localFieldCount because no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        // Clears the tags on the two views located by tag during mapping, then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.verifyPhoneBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new AddressClickListener(this, 1);
        // Must follow the creation of mCallback27, since the rebind scheduled here is what
        // attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and is the only bit executeBindings acts on; bit
                // 0x1 from setCallback is recorded but changes no view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the callback bit 0x1, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the same id passed to notifyPropertyChanged in setCallback, is
        // accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            setCallback((com.dravirel.module.feature_authentication.presentation.phone_auth.phone.PhoneAuthFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable PhoneAuthFragment callback) {
        // The fragment may be null, in which case later taps do nothing. Setting it marks bit 0x1,
        // notifies property 1 and schedules a rebind.
        this.mCallback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Copying and clearing together under the lock means a flag set during this pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full refresh reattaches the listener; since the listener reads mCallback at tap
        // time, a new fragment needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {
            this.verifyPhoneBtn.setOnClickListener(mCallback27);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dravirel.module.feature_authentication.presentation.phone_auth.phone.PhoneAuthFragment callback = mCallback;

        // sourceId is not checked because this binding creates only one listener, with id 1; a
        // local copy of mCallback keeps the null check and its uses on the same object.
        if (callback != null) {
            // Disables the button for the whole check. Every rejection path below re-enables it,
            // while the success path leaves it disabled as it navigates away.
            callback.binding.verifyPhoneBtn.setEnabled(false);

            String countryIso = callback.binding.ccp.getSelectedCountryNameCode();

            // An empty country code is rejected: the picker, not the phone field, shakes and the
            // invalid-phone toast is shown.
            if (countryIso.length() == 0) {
                callback.binding.ccp.startAnimation(callback.getShakeAnimation());
                String stringInvalidPhone = callback.getString(R.string.invalid_phone);
                ToastUtils.show(callback, stringInvalidPhone);
                callback.binding.verifyPhoneBtn.setEnabled(true);
            }
            else {
                AppCompatEditText phoneTie = callback.binding.phoneTie;

                // Trims the text and rejects it if only whitespace remains; for example, "   "
                // fails here while " 201 " goes on to parsing.
                if (StringsKt.isBlank(StringsKt.trim(String.valueOf(phoneTie != null ? phoneTie.getText() : null)).toString())) {
                    callback.binding.phoneTie.startAnimation(callback.getShakeAnimation());
                    String stringInvalidPhone = callback.getString(R.string.invalid_phone);
                    ToastUtils.show(callback, stringInvalidPhone);
                    callback.binding.verifyPhoneBtn.setEnabled(true);
                }
                else {
                    try {
                        PhoneNumberUtil phoneNumberUtil = callback.phoneNumberUtil;
                        AppCompatEditText phoneTieR1 = callback.binding.phoneTie;
                        // Parses the trimmed text with the ISO code as the default region, so a
                        // number without a leading + is read in that country's format. Text that
                        // cannot be parsed throws NumberParseException.
                        Phonenumber.PhoneNumber number = phoneNumberUtil.parse(StringsKt.trim(String.valueOf(phoneTieR1 != null
                                ? phoneTieR1.getText() : null)).toString(), countryIso);

                        // A number can parse yet still be invalid for its region, for example
                        // "555" with "US", so validity is checked separately and a failure shakes
                        // the phone field.
                        if (!callback.phoneNumberUtil.isValidNumber(number)) {
                            callback.binding.phoneTie.startAnimation(callback.getShakeAnimation());
                            String stringInvalidPhone = callback.getString(R.string.invalid_phone);
                            ToastUtils.show(callback, stringInvalidPhone);
                            callback.binding.verifyPhoneBtn.setEnabled(true);
                        }
                        else {
                            // The view model must hold the number, and send its code, before navigating. E.164 has no
                            // spaces or punctuation, for example "(201) 555-0123" with "US"
                            // becomes "+12015550123".
                            callback.getViewModel().handleAction(new PhoneOtpEvent.SendCode(callback.phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)));

                            // Navigates right after sending the event, without waiting for any
                            // result from the view model.
                            NavController controller = callback.navController;
                            controller.navigate(R.id.action_phoneAuthFragment_to_phoneOtpFragment, null, null);
                        }
                    }
                    catch (NumberParseException e) {
                        // A parse failure shows the same toast and re-enables the button but,
                        // unlike the other rejections, shakes nothing.
                        String stringInvalidPhone = callback.getString(R.string.invalid_phone);
                        ToastUtils.show(callback, stringInvalidPhone);
                        callback.binding.verifyPhoneBtn.setEnabled(true);
                    }
                }
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
