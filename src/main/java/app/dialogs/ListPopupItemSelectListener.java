/*
 * Handles a row click in a list popup sheet. It hands the chosen item back to the parent fragment
 * manager as a fragment result keyed by the LIST_POPUP_SHEET name, then pops the sheet off the
 * navigation back stack.
 */
package app.dialogs;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.home.blocks.ItemClickHandler;
import app.ui.SectionedListAdapter;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.libs.alertdialog.ListPopupItemNoImageSheet;
import com.dravirel.module.ui.model.IListItem;

import kotlin.jvm.internal.Intrinsics;

public final class ListPopupItemSelectListener extends ItemClickHandler {

    public final ListPopupItemNoImageSheet sheet;

    @Override
    public final void onItemClick(Object o, Integer position) {
        IListItem item = (IListItem) o;
        Intrinsics.checkNotNullParameter(item, "item");
        Bundle bundle = new Bundle();
        // Stored under "selectedItem", the key a listener for this result has to read.
        bundle.putSerializable("selectedItem", item);

        sheet.getParentFragmentManager().setFragmentResult(FragmentTypes.LIST_POPUP_SHEET.name(), bundle);

        NavController controller = sheet.navController;

        // The result is already posted at this point, so a missing navController throws after
        // delivery without closing the sheet.
        if (controller == null) {
            Intrinsics.throwUninitializedProperty("navController");
            throw null;
        }

        controller.popBackStack();
    }

    public ListPopupItemSelectListener(ListPopupItemNoImageSheet sheet, SectionedListAdapter adapter) {
        super(adapter);
        this.sheet = sheet;
    }
}
