/*
 * A dialog callback that dismisses the dialog, disables the delete button and asks the fragment's
 * view model to delete the address with the application name and the state's address code.
 */
package com.dravirel.module.presentation.address.edit

import app.address2.AddressAction
import app.dialogs.NokAlertDialog
import com.dravirel.module.domain.model.request.AddressDeleteParam
import com.ixvadex.barista.R

internal class EditDravirelFragmentDeleteDravirel1 (
    private val sDialog: NokAlertDialog,
    private val fragment: EditDravirelFragment
): Function1<NokAlertDialog, Unit> {
    override fun invoke(it: NokAlertDialog) {
        sDialog.dismissSafely()
        // The button stays off while the request runs, and a failure's later Empty event turns it
        // back on.
        fragment.binding.deleteDravirelButton.isEnabled = false
        fragment.addressViewModel.onAction(
            AddressAction.CallDeleteAddress(
                AddressDeleteParam(
                    appName = fragment.getString(R.string.application),
                    code =  fragment.viewModelState.addressObject!!.code!!
                )
            )
        )
    }
}
