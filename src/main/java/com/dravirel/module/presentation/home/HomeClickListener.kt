/*
 * Handles clicks on home screen views according to an integer action code fixed at construction.
 * Action 0 lets the user pick a store, and a boolean resource chooses between a navigation bottom
 * sheet and an in-place list dialog. Any other value shows a snackbar built from a formatted
 * string resource.
 */
package com.dravirel.module.presentation.home

import android.view.View
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.libs.alertdialog.ListPopupItemNoImageSheet
import com.dravirel.module.pojos.services.NearByStores
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import app.dialogs.ListAlertDialog
import androidx.fragment.app.setFragmentResultListener

class HomeClickListener(val homeFragment: HomeFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val fragment = homeFragment
                // The flag is read from resources on each click, so whichever resource value
                // applies at that moment decides between the sheet and the dialog.
                if (fragment.resources.getBoolean(R.bool.showStoreSelectionSheet)) {
                    val bundle = ListPopupItemNoImageSheet.createArgs(R.string.select_store, ListPopupItemNoImageSheet.Type.STORE_LIST.key)
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_to_bottomSheetFragment, bundle)
                    // The sheet's result arrives under the LIST_POPUP_SHEET key and is applied by
                    // onStoreSelected.
                    fragment.setFragmentResultListener(FragmentTypes.LIST_POPUP_SHEET.name, ShowStoreDialogResultCallback(fragment))
                } else {
                    val dialog = ListAlertDialog<NearByStores>(fragment.requireActivity(), R.layout.list_popup_item_no_image)
                    dialog.setCancelVisible(true)
                    // The dialog gets its own ArrayList copy of the model's store list, so adding
                    // or removing stores in the model afterwards does not change the rows already
                    // shown.
                    dialog.setItems(ArrayList(fragment.model.nearByStores))
                    dialog.setAdapterFlag()
                    dialog.setTitle(fragment.getString(R.string.select_store))
                    // The select callback receives the dialog itself along with the fragment.
                    dialog.setOnItemSelected(ShowStoreDialogSelectCallback(dialog, fragment))
                    dialog.setCancelText(fragment.getString(R.string.cancel))
                    dialog.show()
                }
            }
            else -> {
                val fragment = homeFragment
                // The app's display name, derived from app_name, is substituted into the format
                // specifier of the wallet info string before the snackbar is shown on the
                // fragment's activity.
                ViewRouter.getInstance().showSnack(fragment.activity, String.format(fragment.resources.getString(R.string.wallet_info_popup), Utilities.getAppDisplayName(fragment.getString(R.string.app_name), fragment.requireActivity())))
            }
        }
    }
}
