/*
 * Provides a base fragment for screens hosted in AuthActivity, wiring each view to permission
 * handling, screen analytics and the host's progress bar. When the view is created it builds a
 * fresh PermissionHelper and reports a screen event named after the fragment's FragmentTypes
 * constant. onError turns a DialogState into a dismiss-only alert dialog, a long toast or a
 * snackbar. Anything using authActivity, such as the toast branches or showProgressBar, needs the
 * fragment to be attached to an AuthActivity.
 */
package com.dravirel.module.core.base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.ui.callback.ViewStateListener
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.permission.PermissionHelper
import com.ixvadex.barista.R
import app.ui.component.DialogState
import app.dialogs.NokAlertDialog
import app.base.fragment.BaseHiltFragment
import app.ui.state3.ProgressState

abstract class BaseFragment(private val fragmentType: FragmentTypes) : BaseHiltFragment(),
    ViewStateListener {
    /**
     * Fixed at true, so every subclass reports its screen on each view creation.
     */
    private val trackScreen = true
    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException, and each new view replaces the previous helper.
     */
    lateinit var permissionHelper: PermissionHelper

    /**
     * Final with an empty body, so subclasses cannot react to a reset.
     */
    final override fun onReset() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        permissionHelper = PermissionHelper(this, this)
        if (trackScreen) {
            // Uses the enum constant's name as the screen name, so a constant LOGIN is reported as
            // "LOGIN".
            Segment.screen(fragmentType.name)
        }
    }

    override fun onStateChanged(state: Boolean, tag: Int) {}

    /**
     * requireActivity throws IllegalStateException when detached, and the cast throws
     * ClassCastException if the host is any activity other than AuthActivity.
     */
    val authActivity: AuthActivity
        get() = requireActivity() as AuthActivity

    /**
     * The three dialog branches differ only in whether title and description are resource ids
     * resolved with getString or ready text; every dialog hides cancel and dismisses itself on
     * confirm.
     */
    fun onError(uiComponent: DialogState, type: ErrorType) {
        when (uiComponent) {
            is DialogState.SessionExpired -> {
                NokAlertDialog(requireActivity(), 2).apply {
                    setTitle(uiComponent.title)
                    setMessage(uiComponent.description)
                    setCancelVisible(false)
                    setConfirmText(requireActivity().getString(R.string.dismiss))
                    onConfirmClick { it.dismissSafely() }
                }.show()
            }

            is DialogState.IntStringDialog -> {
                NokAlertDialog(requireActivity(), 2).apply {
                    setTitle(getString(uiComponent.title))
                    setMessage(uiComponent.description)
                    setCancelVisible(false)
                    setConfirmText(requireActivity().getString(R.string.dismiss))
                    onConfirmClick { it.dismissSafely() }
                }.show()
            }

            is DialogState.IntDialog -> {
                NokAlertDialog(requireActivity(), 2).apply {
                    setTitle(getString(uiComponent.title))
                    setMessage(getString(uiComponent.description))
                    setCancelVisible(false)
                    setConfirmText(requireActivity().getString(R.string.dismiss))
                    onConfirmClick { it.dismissSafely() }
                }.show()
            }

            is DialogState.MessageNone -> {
                // MessageNone carries ready text, while IntNone below carries a string resource
                // id.
                Toast.makeText(
                    authActivity, uiComponent.message, Toast.LENGTH_LONG
                ).show()
            }

            is DialogState.IntNone -> {
                Toast.makeText(
                    authActivity,
                    getString(uiComponent.message),
                    Toast.LENGTH_LONG
                ).show()
            }

            is DialogState.SnackBar -> {
                // None of the SnackBar state's fields are passed on.
                ViewRouter.getInstance().showSnack(authActivity, 0)
            }
        }
    }

    fun showProgressBar(progressBarState: ProgressState) {
        // Delegates entirely to the host activity.
        authActivity.updateProgressBar(progressBarState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
