/*
 * Base for main-screen fragments that sets the status bar color on resume, reports a screen view
 * and nav-bar visibility when its view is created, and records itself as the current instance. The
 * companion keeps that single static reference, which clearSession uses to dismiss the fragment
 * and to write session preferences. clearSession therefore only reaches a fragment after some
 * subclass's onViewCreated has run. Subclasses supply screenName.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import app.ui.callback.ViewStateListener
import preferences.AppPreferences
import com.dravirel.module.MainActivity
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.permission.PermissionHelper
import com.dravirel.module.utils.preference.PreferencesEnums
import com.ixvadex.barista.R

abstract class BaseMainFragment : BaseFragment(), ViewStateListener {

    var bannerId: String? = null
        private set

    var permissionHelper: PermissionHelper? = null

    private var fragmentType: FragmentTypes? = null
    private var model: ServicesModel? = null
    private var eventManager: EventManager? = null
    private var showNavBar = false
    private var index = 0
    private var router: ViewRouter? = null
    private var viewRouter: ViewRouter? = null
    private var trackScreen = false

    private val viewModel: Any? by lazy {
        null
    }

    abstract val screenName: String

    override fun onStateChanged(isVisible: Boolean, state: Int) {
    }

    override fun onReset() {
    }

    override fun onResume() {
        super.onResume()

        requireActivity().apply {
            // The color swap is gated by a boolean resource, so when it is false the status bar
            // keeps its color; otherwise the HOME fragment type gets its own transparent color and
            // every other type the shared one.
            if (resources.getBoolean(R.bool.homeStatusBarChange)) {
                window.statusBarColor = if (fragmentType == FragmentTypes.HOME) {
                    resources.getColor(R.color.homeStatusBarTransparent)
                } else {
                    resources.getColor(R.color.statusBarTransparent)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireActivity throws if the fragment is detached, and the cast throws
        // ClassCastException unless the host is a MainActivity.
        val activity = requireActivity() as MainActivity

        if (trackScreen) {
            Segment.screen(screenName)
        }

        // Visibility goes through the EventManager singleton rather than the eventManager field,
        // so each view creation resets the bar to this fragment's showNavBar value.
        EventManager.getInstance().updateNavBar(showNavBar)
        super.onViewCreated(view, savedInstanceState)

        permissionHelper = PermissionHelper(this, this)
        // Overwritten on each view creation, so the static slot tracks the most recently created
        // fragment.
        instance = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Holds the active instance and resets its session preferences.
     */
    companion object {

        /**
         * One shared slot: with several subclasses alive, only the last one whose view was created
         * is reachable.
         */
        private var instance: BaseMainFragment? = null

        fun getInstance(): BaseMainFragment? = instance

        fun clearSession() {
            // With no registered instance the dismiss is skipped, but both preferences are still
            // written.
            getInstance()?.dismiss()

            AppPreferences.put(PreferencesEnums.CONTINUE_FINISH.key,
                false
            )
            // bannerId is read through the same instance after dismiss; when no instance exists,
            // null is stored under the banner key.
            AppPreferences.put(PreferencesEnums.BANNER_ID_PREFERENCES.key,
                getInstance()?.bannerId
            )
        }
    }
}
