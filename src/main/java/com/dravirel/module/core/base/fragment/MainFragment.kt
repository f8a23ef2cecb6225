/*
 * Base class for screens hosted in MainActivity. When a view is created, it reports the screen
 * name to Segment unless tracking was turned off, sends the nav bar visibility through
 * EventManager, and builds the PermissionHelper, so permission members work only from then on. On
 * each resume it paints the status bar: a resource flag first picks a home or non-home transparent
 * colour, then any colour or light-icon choice the screen requested overrides it. showUiComponent
 * turns a DialogState into an alert dialog, a toast or a snack, and subclasses hook in through
 * refreshUi, clearViewCache and handleBackPress.
 */
package com.dravirel.module.core.base.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.activityViewModels
import base.BaseFragment
import app.ui.callback.ViewStateListener
import com.dravirel.module.MainActivity
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.presentation.order.SharedDataViewModel
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.permission.PermissionHelper
import com.ixvadex.barista.R
import app.ui.component.DialogState
import app.dialogs.NokAlertDialog
import app.ui.state3.ProgressState

/**
 * Common abstract class for fragments inside activity
 * This class contain common objects and methods
 */
abstract class MainFragment(private val fragmentType: FragmentTypes) : BaseFragment(),
    ViewStateListener {

    /*
     * View model scoped to the hosting activity, used for sharing data across fragments
     */
    val sharedDataViewModel: SharedDataViewModel by activityViewModels()
    var router: ViewRouter = ViewRouter.getInstance()
        private set
    /**
     * Assigned only in onViewCreated, so reading it earlier, for example through
     * isPermissionRequestPending, throws UninitializedPropertyAccessException.
     */
    lateinit var permissionHelper: PermissionHelper
    var model: ServicesModel = ServicesModel.instance()
        private set
    /** The same model, under the name some screens read it by. */
    val servicesModel: ServicesModel
        get() = model
    private var eventManager: EventManager = EventManager.getInstance()
    var viewRouter: ViewRouter = ViewRouter.getInstance()
        private set
    /**
     * Nav bar colour index, -1 until a screen sets it. It is passed to updateNavBarColor only by
     * refreshNavBar.
     */
    var index = -1
    var showNavBar = false
    /** A screen reached from the nav bar's categories, and the search tab it keeps selected (-1 none). */
    var navBarCategory = false
    var searchTabPosition = -1
    private var trackScreen = true

    /** The status bar a screen asks for, even before it shows (from its constructor): applied as it resumes. */
    private var requestedStatusBarColor: Int? = null
    private var requestedLightStatusBar: Boolean? = null

    /**
     * A null result is sent to Segment.screen as an empty string.
     */
    abstract fun getScreenName(): String?

    fun setStatusBarColor(color: Int) {
        // Only stored here: the window changes at the next updateStatusBarColor, which runs on
        // onResume or refreshNavBar.
        requestedStatusBarColor = color
    }

    fun setLightStatusBar(light: Boolean) {
        requestedLightStatusBar = light
    }

    /** Whether permissions asked for have not been answered yet. */
    fun isPermissionRequestPending() = permissionHelper.pending

    override fun onResume() {
        super.onResume()
        updateStatusBarColor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reading this casts the host to MainActivity, so a fragment placed in any other activity
        // throws here, before tracking or nav bar updates.
        mainActivity
        if (trackScreen) {
            // Runs once per view creation, so a screen whose view is rebuilt, for example after
            // returning from the back stack, is reported again.
            Segment.screen(getScreenName().orEmpty())
        }
        // Sent before super.onViewCreated, so the nav bar state is pushed before the base class
        // handles the view.
        EventManager.getInstance().updateNavBar(showNavBar)
        super.onViewCreated(view, savedInstanceState)
        permissionHelper = PermissionHelper(this, this)
    }

    /** Draws the screen's content again from the model. */
    open fun refreshUi() {}

    open fun refreshNavBar() {
        EventManager.getInstance().updateNavBar(showNavBar)
        // An index still at -1 is passed on unchanged when no screen set it.
        EventManager.getInstance().updateNavBarColor(index)
        updateStatusBarColor()
    }

    fun isFragmentUnavailable(): Boolean =
        context == null || isRemoving || !isAdded

    /**
     * The default confirmText is resolved through requireActivity at call time, so calling this
     * while detached throws even for toast variants.
     */
    fun showUiComponent(
        uiComponent: DialogState,
        type: ErrorType = ErrorType.NETWORK,
        confirmText: String = requireActivity().getString(R.string.dismiss),
    ) {
        when (uiComponent) {

            is DialogState.SessionExpired -> {
                // SessionExpired uses its title and description as text. IntStringDialog resolves
                // only the title as a string resource, and IntDialog resolves both. Every dialog
                // hides cancel, and confirm only dismisses it.
                NokAlertDialog(requireActivity(), 2).apply {
                    setTitle(uiComponent.title)
                    setMessage(uiComponent.description)
                    setCancelVisible(false)
                    setConfirmText(confirmText)
                    onConfirmClick {
                        it.dismissSafely()
                    }
                    show()
                }
            }

            is DialogState.IntStringDialog -> {
                NokAlertDialog(requireActivity(), 2).apply {
                    setTitle(this@MainFragment.getString(uiComponent.title))
                    setMessage(uiComponent.description)
                    setCancelVisible(false)
                    setConfirmText(confirmText)
                    onConfirmClick {
                        it.dismissSafely()
                    }
                    show()
                }
            }

            is DialogState.IntDialog -> {
                NokAlertDialog(requireActivity(), 2).apply {
                    setTitle(this@MainFragment.getString(uiComponent.title))
                    setMessage(this@MainFragment.getString(uiComponent.description))
                    setCancelVisible(false)
                    setConfirmText(confirmText)
                    onConfirmClick {
                        it.dismissSafely()
                    }
                    show()
                }
            }

            is DialogState.MessageNone -> {
                Toast.makeText(mainActivity, uiComponent.message, Toast.LENGTH_LONG).show()
            }

            is DialogState.IntNone -> {
                Toast.makeText(mainActivity, this.getString(uiComponent.message), Toast.LENGTH_LONG)
                    .show()
            }
            is DialogState.SnackBar -> {

                ViewRouter.getInstance().showSnack(
                    mainActivity,
                    0,
                )
            }
            else -> {}
        }
    }

    val mainActivity: MainActivity
        get() {
            // Throws ClassCastException if the host activity is not a MainActivity, and
            // IllegalStateException if the fragment is detached.
            return requireActivity() as MainActivity
        }

    /**
     * Takes effect only if called before onViewCreated, since the check happens there.
     */
    fun disableScreenTracking() {
        trackScreen = false
    }

    override fun onReset() {
        // for override
    }

    override fun onStateChanged(isLoading: Boolean, progress: Int) {
        // for override
    }

    fun removeFromActivity() {
        // commit() is asynchronous, and it throws if the activity has already saved its state.
        requireActivity().supportFragmentManager
            .beginTransaction().remove(this).commit()
    }

    fun showProgressBar(progressBarState: ProgressState) {
        (requireActivity() as MainActivity).updateProgressBar(progressBarState)
    }

    fun updateStatusBarColor() {
        // Example: on a HOME screen with the flag true, the window first gets
        // homeStatusBarTransparent. A colour requested through setStatusBarColor is applied
        // afterwards and wins.
        if (requireActivity().resources.getBoolean(R.bool.homeStatusBarChange)) {
            if (fragmentType == FragmentTypes.HOME) {
                val transParentColor =
                    requireActivity().resources.getColor(R.color.homeStatusBarTransparent)
                requireActivity().window.statusBarColor = transParentColor
            } else {
                val transParentColor =
                    requireActivity().resources.getColor(R.color.statusBarTransparent)
                requireActivity().window.statusBarColor = transParentColor
            }
        }
        val window = requireActivity().window
        requestedStatusBarColor?.let { window.statusBarColor = it }
        // true asks for dark status bar icons for a light background. Left unset, the current
        // appearance is kept.
        requestedLightStatusBar?.let { WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = it }
    }

    @SuppressLint("RestrictedApi")
    open fun handleBackPress(): Boolean {
        (requireActivity() as MainActivity).navController.popBackStack()
        // Always reports the back press as handled, even when popBackStack finds nothing to pop.
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called after super, so the views are already destroyed when subclasses drop their
        // references.
        clearViewCache()
    }

    /** Drops what the screen keeps of its views, once they are destroyed. */
    open fun clearViewCache() {}
}
