/*
 * After each edit, rebuilds the AddressObject's locality in the fragment's shared state. It joins
 * the text of binding.addressOther, ", ", and a trimmed piece of the current locality, then flags
 * the state savable and refreshes the save button. The Editable passed in is only null-checked;
 * the new text is read from addressOther. When the stored locality contains a comma, the piece
 * after the first comma is kept; otherwise the whole locality is kept, with null treated as empty.
 * State and binding are fetched from the fragment at each step, and a null one raises Kotlin's
 * uninitialized-property exception.
 */
package app.address2;

import android.text.Editable;
import android.text.TextWatcher;

import com.dravirel.module.databinding.FragmentEditDravirelBinding;
import com.dravirel.module.pojos.AddressObject;
import com.dravirel.module.presentation.address.edit.EditDravirelFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class LocalityTextWatcher implements TextWatcher {

    /**
     * Source of both the view-model state and the view binding used below.
     */
    public final EditDravirelFragment fragment;

    public LocalityTextWatcher(EditDravirelFragment editDravirelFragment) {
        this.fragment = editDravirelFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        EditAddressDataState state = EditDravirelFragment.getViewModelState(this.fragment);
        if (state != null) {
            AddressObject addressObject = state.addressObject;
            Intrinsics.checkNotNull(addressObject);
            // Stays false for a null locality or one without a comma.
            boolean hasSecondPart = false;
            // A null locality skips the split. The else branch then treats it as empty.
            if (addressObject.locality != null) {
                EditAddressDataState state2 = EditDravirelFragment.getViewModelState(this.fragment);
                if (state2 != null) {
                    AddressObject addressObject2 = state2.addressObject;
                    Intrinsics.checkNotNull(addressObject2);
                    String locality = addressObject2.locality;
                    Intrinsics.checkNotNull(locality);
                    // Kotlin's Regex.split with limit 0 sets no limit and keeps trailing empty
                    // pieces, so "Oak Rd, Springfield" gives two pieces and "Springfield" gives
                    // one.
                    hasSecondPart = new Regex(",").split(locality, 0).toArray(new String[0]).length > 1;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelState");
                    throw null;
                }
            }
            if (hasSecondPart) {
                EditAddressDataState state3 = EditDravirelFragment.getViewModelState(this.fragment);
                if (state3 != null) {
                    AddressObject addressObject3 = state3.addressObject;
                    Intrinsics.checkNotNull(addressObject3);
                    FragmentEditDravirelBinding binding = EditDravirelFragment.getBinding(this.fragment);
                    if (binding != null) {
                        // String.valueOf turns a null text into the characters "null" instead of
                        // throwing.
                        String otherText = String.valueOf(binding.addressOther.getText());
                        EditAddressDataState state4 = EditDravirelFragment.getViewModelState(this.fragment);
                        if (state4 != null) {
                            AddressObject addressObject4 = state4.addressObject;
                            Intrinsics.checkNotNull(addressObject4);
                            String locality = addressObject4.locality;
                            Intrinsics.checkNotNull(locality);
                            // Only index 1 is kept, so for "a, b, c" the piece is " b" and " c" is
                            // dropped.
                            String part = ((String[]) new Regex(",").split(locality, 0).toArray(new String[0]))[1];
                            // trim whitespace at both ends
                            int start = 0;
                            int end = part.length() - 1;
                            boolean startFound = false;
                            while (start <= end) {
                                // A character counts as blank when its code is at most 32, the
                                // space, which also covers tabs and newlines. The loop first
                                // advances start past leading blanks, then walks end back past
                                // trailing ones.
                                boolean blank = Intrinsics.compare(part.charAt(!startFound ? start : end), 32) <= 0;
                                if (!startFound) {
                                    if (!blank) {
                                        startFound = true;
                                    } else {
                                        start++;
                                    }
                                } else if (!blank) {
                                    break;
                                } else {
                                    end--;
                                }
                            }
                            // If the piece is all blanks, start ends one past end and the result
                            // is empty; for example "  " ends with start 2, end 1, giving "".
                            String trimmed = part.subSequence(start, end + 1).toString();
                            // Example: addressOther "12 Oak Rd" and locality "Old Rd,  Springfield
                            // " give "12 Oak Rd, Springfield". The result always contains ", ", so
                            // every later call takes this split branch.
                            addressObject3.locality = otherText + ", " + trimmed;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModelState");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelState");
                    throw null;
                }
            } else {
                EditAddressDataState state3 = EditDravirelFragment.getViewModelState(this.fragment);
                if (state3 != null) {
                    AddressObject addressObject3 = state3.addressObject;
                    Intrinsics.checkNotNull(addressObject3);
                    FragmentEditDravirelBinding binding = EditDravirelFragment.getBinding(this.fragment);
                    if (binding != null) {
                        String otherText = String.valueOf(binding.addressOther.getText());
                        EditAddressDataState state4 = EditDravirelFragment.getViewModelState(this.fragment);
                        if (state4 != null) {
                            AddressObject addressObject4 = state4.addressObject;
                            Intrinsics.checkNotNull(addressObject4);
                            String locality = addressObject4.locality;
                            // Null becomes empty, so addressOther "12 Oak Rd" yields "12 Oak Rd,
                            // ".
                            if (locality == null) {
                                locality = "";
                            }
                            // trim whitespace at both ends
                            int start = 0;
                            int end = locality.length() - 1;
                            boolean startFound = false;
                            while (start <= end) {
                                boolean blank = Intrinsics.compare(locality.charAt(!startFound ? start : end), 32) <= 0;
                                if (!startFound) {
                                    if (!blank) {
                                        startFound = true;
                                    } else {
                                        start++;
                                    }
                                } else if (!blank) {
                                    break;
                                } else {
                                    end--;
                                }
                            }
                            String trimmed = locality.subSequence(start, end + 1).toString();
                            // With locality "Springfield " and addressOther "12 Oak Rd", the whole
                            // trimmed locality is appended: "12 Oak Rd, Springfield".
                            addressObject3.locality = otherText + ", " + trimmed;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModelState");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelState");
                    throw null;
                }
            }
            // Unlike FieldTextWatcher, the save flag is set only after the locality has been
            // rebuilt, so the button refresh sees the new value.
            EditAddressDataState state5 = EditDravirelFragment.getViewModelState(this.fragment);
            if (state5 != null) {
                state5.saveEnabled = true;
                this.fragment.updateSaveButtonVisibility();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModelState");
            throw null;
        }
        // Reached when the state was null on entry, before any field is touched.
        Intrinsics.throwUninitializedPropertyAccessException("viewModelState");
        throw null;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only a null check; the rebuild runs once per edit in afterTextChanged.
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }
}
