/*
 * Base bottom sheet that always uses SheetDialogTheme. getTheme and onCreate are final, so
 * subclasses cannot change the theme or skip building the PermissionHelper. showUiComponent
 * handles only a session-expired alert and a plain text toast, and other DialogState variants show
 * nothing. The remaining ViewStateListener hooks are empty.
 */
package com.dravirel.module.core.base.fragment

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import app.ui.callback.ViewStateListener
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.permission.PermissionHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvadex.barista.R
import app.ui.component.DialogState
import app.dialogs.NokAlertDialog

open class RoundedBottomSheetDialogFragment : BottomSheetDialogFragment(), ViewStateListener {
    var model: ServicesModel = ServicesModel.instance()
        private set
    /**
     * Assigned in onCreate, so it is usable earlier than in MainFragment, which sets it only once
     * the view exists.
     */
    lateinit var permissionHelper: PermissionHelper

    final override fun getTheme(): Int {
        return R.style.SheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme reads the final getTheme, so every sheet dialog is built with SheetDialogTheme.
        return BottomSheetDialog(requireActivity(), theme)
    }

    /** Forgets the views a sheet keeps looked up; the sheets that keep such a cache clear it. */
    open fun clearViewCache() {}

    fun showUiComponent(
        uiComponent: DialogState,
        type: ErrorType,
    ) {
        // IntDialog, IntNone, SnackBar and the other variants reach the empty else branch, and
        // type is not used to choose a branch.
        when (uiComponent) {
            is DialogState.SessionExpired -> {
                NokAlertDialog(requireActivity(), 2).apply {
                    setTitle(uiComponent.title)
                    setMessage(uiComponent.description)
                    setCancelVisible(false)
                    // The button text is fixed to the dismiss string, unlike MainFragment, whose
                    // callers can pass their own.
                    setConfirmText(requireActivity().getString(R.string.dismiss))
                    onConfirmClick {
                        it.dismissSafely()
                    }
                    show()
                }
            }

            is DialogState.MessageNone -> {
                Toast.makeText(requireActivity(), uiComponent.message, Toast.LENGTH_LONG).show()
            }

            else -> {
                // for override
            }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionHelper = PermissionHelper(this, this)
    }

    /**
     * Final, so subclasses cannot react to a reset, while onStateChanged stays open.
     */
    final override fun onReset() {
        // for override
    }

    override fun onStateChanged(isLoading: Boolean, progress: Int) {
        // for override
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
