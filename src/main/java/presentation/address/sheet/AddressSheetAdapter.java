/*
 * Handles a tapped address in the sheet's list. The chosen AddressObject is put in a Bundle under
 * selectedItem, and the sheet is popped off the navigation back stack. The bundle is then set as a
 * fragment result on the parent fragment manager, keyed by the ADDRESS_SHEET name.
 */
package presentation.address.sheet;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.home.blocks.ItemClickHandler;
import app.ui.SectionedListAdapter;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.pojos.AddressObject;
import com.dravirel.module.presentation.address.AddressSheet;


public final class AddressSheetAdapter extends ItemClickHandler {
    public final AddressSheet addressSheet;

    public AddressSheetAdapter(AddressSheet addressSheet, SectionedListAdapter adapter) {
        super(adapter);
        this.addressSheet = addressSheet;
    }

    @Override
    public final void onItemClick(Object item, Integer position) {
        // Every item in this list must be an AddressObject; the position argument is not used.
        AddressObject address = (AddressObject) item;
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedItem", address);
        NavController navController = AddressSheet.getNavController(this.addressSheet);
        navController.popBackStack();
        this.addressSheet.getParentFragmentManager().setFragmentResult(FragmentTypes.ADDRESS_SHEET.name(), bundle);
    }
}
