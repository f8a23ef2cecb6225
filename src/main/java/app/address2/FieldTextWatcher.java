/*
 * After each edit, flags the fragment's shared view-model state as savable and refreshes the save
 * button. It then copies the whole text into one field of the state's AddressObject, chosen by
 * fieldName: "postalCodeField" goes through setPostalCode, "moreInfoField" sets notes, and any
 * other name sets locality. The state is fetched from the fragment anew at each step. A null state
 * raises Kotlin's uninitialized-property exception.
 */
package app.address2;

import android.text.Editable;
import android.text.TextWatcher;

import com.dravirel.module.pojos.AddressObject;
import com.dravirel.module.presentation.address.edit.EditDravirelFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FieldTextWatcher implements TextWatcher {

    public final EditDravirelFragment fragment;
    /**
     * Selects the target field; only the two exact strings tested below are special, everything
     * else writes locality.
     */
    public final String fieldName;

    public FieldTextWatcher(EditDravirelFragment editDravirelFragment, String str) {
        this.fragment = editDravirelFragment;
        this.fieldName = str;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        EditAddressDataState state = EditDravirelFragment.getViewModelState(this.fragment);
        // A null state means the fragment's viewModelState has not been assigned yet.
        if (state != null) {
            // The save button shows before the new text is stored, so it still sees the previous
            // value.
            state.saveEnabled = true;
            this.fragment.updateSaveButtonVisibility();
            // fieldName must be non-null, or equals throws NullPointerException.
            if (this.fieldName.equals("postalCodeField")) {
                EditAddressDataState state2 = EditDravirelFragment.getViewModelState(this.fragment);
                if (state2 != null) {
                    AddressObject addressObject = state2.addressObject;
                    // Throws NullPointerException if the state exists but holds no AddressObject,
                    // before any field is written.
                    Intrinsics.checkNotNull(addressObject);
                    // The full current text is stored, for example "12345" after typing the last
                    // digit.
                    addressObject.setPostalCode(editable.toString());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModelState");
                throw null;
            } else if (this.fieldName.equals("moreInfoField")) {
                EditAddressDataState state3 = EditDravirelFragment.getViewModelState(this.fragment);
                if (state3 != null) {
                    AddressObject addressObject2 = state3.addressObject;
                    Intrinsics.checkNotNull(addressObject2);
                    addressObject2.notes = editable.toString();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModelState");
                throw null;
            } else {
                EditAddressDataState state4 = EditDravirelFragment.getViewModelState(this.fragment);
                if (state4 != null) {
                    AddressObject addressObject3 = state4.addressObject;
                    Intrinsics.checkNotNull(addressObject3);
                    addressObject3.locality = editable.toString();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModelState");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelState");
            throw null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only a null check; all work happens once per edit in afterTextChanged.
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }
}
