/*
 * Dialog button handler. It builds an address with code PIN_LOCATION and the stored phone number,
 * and gives it to the picker fragment's model as either the pickup or the delivery address,
 * depending on isPickup. It then removes the fragment. The pressed button is ignored, so every
 * button wired to this listener does the same.
 */
package presentation.address.sheet;

import android.content.DialogInterface;

import com.dravirel.module.pojos.AddressObject;
import com.dravirel.module.presentation.address.DravirelPickerFragment;

public final class PinLocationDialogListener implements DialogInterface.OnClickListener {
    public final String phoneNumber;
    public final DravirelPickerFragment fragment;

    public PinLocationDialogListener(String phoneNumber, DravirelPickerFragment dravirelPickerFragment) {
        this.phoneNumber = phoneNumber;
        this.fragment = dravirelPickerFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        String phoneNumber = this.phoneNumber;
        AddressObject selectedAddress = new AddressObject();
        selectedAddress.code = "PIN_LOCATION";
        selectedAddress.setPhoneNumber(phoneNumber);
        // isPickup is read at click time rather than at construction, so it reflects the
        // fragment's current mode.
        if (this.fragment.isPickup) {
            this.fragment.getModel().setPickupDravirel(selectedAddress);
        } else {
            this.fragment.getModel().setDeliveryDravirel(selectedAddress);
        }
        this.fragment.removeFromActivity();
    }
}
