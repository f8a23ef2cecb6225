/*
 * Shows a bottom sheet that edits an Address handed in by the caller. It fills the fields from
 * that address and lets the user tag it as home, work or other. On confirm it validates the input,
 * then dismisses the sheet and passes the same address to the callback. The static helpers read
 * the binding, which is set in onCreateView, so they must only run once the view exists. Every
 * step changes the one shared address object in place.
 */
package app.address;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.home.blocks.ThrottledClickListener;
import app.feedback.BottomSheetExpander;

import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.databinding.AddressDetailsPopupBinding;
import com.dravirel.module.domain.model.Address;
import com.dravirel.module.utils.Utilities;
import com.ixvadex.barista.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Bottom sheet for entering the details of an address and choosing its type.
 * The confirmed address is passed to the click listener.
 */
public final class AddressDetailsBottomSheet extends RoundedBottomSheetDialogFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Null until onCreateView inflates the layout; the static helpers and click handlers
     * dereference it without checks.
     */
    private AddressDetailsPopupBinding binding;
    private Function1<? super Address, Unit> clickListener;
    /**
     * Changed in place by the type selectors and by the confirm handler; this exact instance is
     * what the callback and getAddress receive.
     */
    private Address address;

    public AddressDetailsBottomSheet(Address address, Function1<? super Address, Unit> clickListener) {
        this.address = address;
        this.clickListener = clickListener;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Resizing the window when the keyboard opens keeps the lower input fields and the
            // confirm button reachable.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        dialog.setOnShowListener(BottomSheetExpander.INSTANCE);
        return dialog;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.address_details_popup, container, false);
        return binding.getRoot();
    }

    // Focuses the address field while it is blank, otherwise the notes field.
    public static void focusNextEmptyField(AddressDetailsBottomSheet sheet) {
        // getText() can return null, so null and blank text are both treated as an empty address.
        Editable text = sheet.binding.formattedAddressField.getText();
        if (text == null || StringsKt.isBlank(text)) {
            sheet.binding.formattedAddressField.requestFocus();
        } else {
            sheet.binding.notesField.requestFocus();
        }
    }

    /**
     * Besides setting the type, this shows the free-text label field and highlights only the
     * "other" icon. The confirm handler's "other label required" check applies only while that
     * field is visible.
     */
    public static void selectOther(AddressDetailsBottomSheet sheet) {
        sheet.address.setAddressType(Address.AddressType.OTHER);
        sheet.binding.addressOther.setVisibility(View.VISIBLE);
        sheet.binding.imageViewHome.setBackgroundResource(R.drawable.circle_grey);
        sheet.binding.imageViewWork.setBackgroundResource(R.drawable.circle_grey);
        sheet.binding.imageViewOther.setBackgroundResource(R.drawable.circle_secondary);
    }

    public static void selectHome(AddressDetailsBottomSheet sheet) {
        sheet.address.setAddressType(Address.AddressType.HOME);
        // Hiding the custom label field here means its required check is skipped for home
        // addresses.
        sheet.binding.addressOther.setVisibility(View.GONE);
        sheet.binding.imageViewHome.setBackgroundResource(R.drawable.circle_secondary);
        sheet.binding.imageViewWork.setBackgroundResource(R.drawable.circle_grey);
        sheet.binding.imageViewOther.setBackgroundResource(R.drawable.circle_grey);
    }

    public static void selectWork(AddressDetailsBottomSheet sheet) {
        sheet.address.setAddressType(Address.AddressType.WORK);
        sheet.binding.addressOther.setVisibility(View.GONE);
        sheet.binding.imageViewHome.setBackgroundResource(R.drawable.circle_grey);
        sheet.binding.imageViewWork.setBackgroundResource(R.drawable.circle_secondary);
        sheet.binding.imageViewOther.setBackgroundResource(R.drawable.circle_grey);
    }

    /**
     * Copies the address field into locality first, then builds "<label>, <locality>". For
     * example, HOME with the field "12 Main St" gives "<home string>, 12 Main St", and OTHER uses
     * the typed label instead. With no type set it returns "", but locality has already been
     * overwritten.
     */
    public static String formatAddressLine(AddressDetailsBottomSheet sheet) {
        sheet.address.setLocality(sheet.binding.formattedAddressField.getText().toString());
        String addressLine = "";
        if (sheet.address.getAddressType() != null) {
            switch (sheet.address.getAddressType()) {
                case HOME:
                    addressLine = sheet.getResources().getString(R.string.home) + ", " + sheet.address.getLocality();
                    break;
                case WORK:
                    addressLine = sheet.getResources().getString(R.string.work) + ", " + sheet.address.getLocality();
                    break;
                case OTHER:
                    addressLine = sheet.binding.addressOther.getText() + ", " + sheet.address.getLocality();
                    break;
                default:
                    addressLine = "";
                    break;
            }
        }
        return addressLine;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (requireActivity().getResources().getBoolean(R.bool.additionalInfoIsRequired)) {
            // Marks the label with an asterisk when the resource flag says additional info is
            // required.
            binding.additionalInfoLabel.setText(getResources().getString(R.string.additional_info) + "*");
        }
        // Prefills only a non-blank formatted address, so the field's hint stays visible
        // otherwise.
        if (address.getFormattedAddress() != null && !StringsKt.isBlank(address.getFormattedAddress()))
            binding.formattedAddressField.setText(address.getFormattedAddress());

        // Show the address type buttons when enabled
        if (requireActivity().getResources().getBoolean(R.bool.showAddressString)) {
            binding.layoutAddressTypes.setVisibility(View.VISIBLE);
            // Selecting home by default means the type is set from the start whenever the tag
            // buttons are shown. Confirm then takes the tag branch.
            selectHome(this);
        }
        // To show PostalCode Layout
        if (getModel().isPostalCodeMandatory()) {
            binding.clPostalCode.setVisibility(View.VISIBLE);
            // A null or empty postal code becomes "" so the field never shows stale text.
            if (TextUtils.isEmpty(address.getPostalCode()))
                binding.postalCodeField.setText("");
            else
                binding.postalCodeField.setText(address.getPostalCode());
        }
        binding.confirmButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(@NotNull View v) {
                // Null means the input passed. Each later check may replace it with an error
                // message, and the last one to write wins.
                String validate = null;

                address.setNotes(binding.notesField.getText().toString());

                // Plain-text path: taken only when no type is set and the tag buttons are
                // disabled. Any other case goes to the tag branch.
                if (address.getAddressType() == null && !requireContext().getResources().getBoolean(R.bool.showAddressString)) {

                    //If full address string is used
                    if (!getModel().getShowMoreAddressDetails()) {
                        // Full mode stores the whole address field as locality. Drilled-down mode
                        // spreads the floor, zone, street and building fields over unit, locality,
                        // street and building.
                        address.setLocality(binding.formattedAddressField.getText().toString());
                    } else {
                        //If drilled down address string is used
                        address.setUnit(binding.floorField.getText().toString());
                        address.setLocality(binding.zoneField.getText().toString());
                        address.setStreet(binding.streetField.getText().toString());
                        address.setBuilding(binding.buildingField.getText().toString());
                    }

                    validate = address.validate(getContext());

                } else {
                    //If address tags are used
                    if (address.getAddressType() != null) {

                        // Locality now holds the prefixed line, for example "<work string>, 12
                        // Main St", so validate sees the label too.
                        address.setLocality(formatAddressLine(AddressDetailsBottomSheet.this));

                        validate = address.validate(getContext());

                        // OTHER also needs a non-empty custom label, but only while that field is
                        // shown.
                        if (address.getAddressType() == Address.AddressType.OTHER && TextUtils.isEmpty(binding.addressOther.getText().toString()) && binding.addressOther.getVisibility() == View.VISIBLE)
                            validate = getString(R.string.msg_other_type_required);
                    } else {
                        // An address type is required when none is selected.
                        validate = getResources().getString(R.string.address_type);
                    }
                }

                // A non-blank postal code is stored in unit. A blank one shows its error and
                // returns at once. That skips the remaining checks and keeps the sheet open,
                // whatever validate held before.
                if (getModel().isPostalCodeMandatory()) {
                    if (!StringsKt.isBlank(binding.postalCodeField.getText().toString())) {
                        address.setUnit(binding.postalCodeField.getText().toString());
                    }else {
                        validate = getResources().getString(R.string.postal_code_is_required);
                        Utilities.showErrorSnackbar(getResources().getString(R.string.validation_error), validate);
                        return;
                    }
                }

                // Runs after the postal-code step. When both apply, unit ends up with the floor
                // text. All four fields must be non-blank, or the required-fields message replaces
                // any earlier result.
                if(getResources().getBoolean(R.bool.showFullAddressMandatoryFields)){
                    if(!StringsKt.isBlank(binding.formattedAddressField.getText().toString())
                            && !StringsKt.isBlank(binding.streetField.getText().toString())
                            && !StringsKt.isBlank(binding.floorField.getText().toString())
                            && !StringsKt.isBlank(binding.buildingField.getText().toString())){
                        address.setUnit(binding.floorField.getText().toString());
                        address.setStreet(binding.streetField.getText().toString());
                        address.setBuilding(binding.buildingField.getText().toString());
                    }else {
                        validate = getResources().getString(R.string.required_fields);
                    }
                }

                if (validate != null) {
                    Utilities.showErrorSnackbar(getResources().getString(R.string.validation_error), validate);
                } else {
                    // Dismissal comes before the callback, which receives the updated address
                    // object. dismissAllowingStateLoss does not throw if the state was already
                    // saved.
                    dismissAllowingStateLoss();
                    clickListener.invoke(address);
                }
            }
        });
        // Posting the focus call defers it until after the current message, once the view has been
        // attached and the fields filled.
        new Handler().post(() -> focusNextEmptyField(this));
        binding.imageViewHome.setOnClickListener(v -> selectHome(this));
        binding.imageViewWork.setOnClickListener(v -> selectWork(this));
        binding.imageViewOther.setOnClickListener(v -> selectOther(this));

        // Detailed mode hides the single-line field, its labels and notes, and shows the split
        // fields instead. Street is prefilled from the address, and zone from its locality.
        if (getModel().getShowMoreAddressDetails()) {
            binding.notesField.setVisibility(View.GONE);
            binding.localityTitle.setVisibility(View.GONE);
            binding.formattedAddressField.setVisibility(View.GONE);
            binding.additionalInfoLabel.setVisibility(View.GONE);
            binding.layoutMoreAddressInfo.setVisibility(View.VISIBLE);
            binding.streetField.setText(address.getStreet() == null ? "" : address.getStreet());
            binding.zoneField.setText(address.getLocality() == null ? "" : address.getLocality());
        }
    }

    public final Address getAddress() {
        return address;
    }

    /**
     * The cast is unchecked: the stored listener accepts any supertype of Address, so calling it
     * with an Address matches the declared type.
     */
    @SuppressWarnings("unchecked")
    public final Function1<Address, Unit> getClickListener() {
        return (Function1<Address, Unit>) clickListener;
    }
}
