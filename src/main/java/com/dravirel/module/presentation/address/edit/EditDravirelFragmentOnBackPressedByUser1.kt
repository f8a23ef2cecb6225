/*
 * A dialog callback that dismisses the dialog first and then starts the fragment's saveAddress, so
 * saving begins after the dialog is closed.
 */
package com.dravirel.module.presentation.address.edit

import app.dialogs.NokAlertDialog

internal class EditDravirelFragmentOnBackPressedByUser1(
    private val sDialog: NokAlertDialog,
    private val fragment: EditDravirelFragment
) : Function1<NokAlertDialog, Unit> {
    override fun invoke(it: NokAlertDialog) {
        sDialog.dismissSafely()
        fragment.saveAddress()
    }
}
