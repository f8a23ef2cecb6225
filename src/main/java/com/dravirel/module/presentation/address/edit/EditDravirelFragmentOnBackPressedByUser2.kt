package com.dravirel.module.presentation.address.edit

import app.dialogs.NokAlertDialog

internal class EditDravirelFragmentOnBackPressedByUser2 (
    private val sDialog: NokAlertDialog,
    private val fragment: EditDravirelFragment
): Function1<NokAlertDialog, Unit> {
    /**
     * Declining on back closes the dialog and goes back without saving.
     */
    override fun invoke(it: NokAlertDialog) {
        sDialog.dismissSafely()
        fragment.navController.popBackStack()
    }
}
