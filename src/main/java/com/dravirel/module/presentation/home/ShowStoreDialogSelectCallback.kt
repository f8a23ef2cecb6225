/*
 * Handles a store tapped in the list dialog: it dismisses the dialog first, then reports the store
 * to the fragment.
 */
package com.dravirel.module.presentation.home

import com.dravirel.module.pojos.services.NearByStores
import app.dialogs.ListAlertDialog

class ShowStoreDialogSelectCallback(private val alertDialog: ListAlertDialog<NearByStores>, private val fragment: HomeFragment) :
    ((NearByStores) -> Unit) {
    override fun invoke(stores: NearByStores) {
        alertDialog.dismissSafely()
        fragment.onStoreSelected(stores)
    }
}
