/*
 * Runs the splash screen of the authentication flow: once the view exists it sets content
 * visibility from flags, screens for rooted devices, emulators and missing Play services, then
 * fetches app update info and starts the view model through startOperation. The view model's
 * events drive everything after that. Empty runs onSuccess, which handles the first-run language
 * choice, the notification permission, the locale reset, the country and language buttons, the
 * stored promo and the hand-off to the host activity. Dismissed opens a country picker whose
 * choice sends Idle again. Location permission results return through onStateChanged, keyed on the
 * request codes chosen in requestLocationPermission.
 */
package com.dravirel.module.feature_authentication.presentation.splash

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.BaseFragment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentSplashBinding
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.gson.Gson
import com.scottyab.rootbeer.RootBeer
import com.ixvadex.barista.R
import country.saveSelectedCountry
import dagger.hilt.android.AndroidEntryPoint
import app.dialogs.ListAlertDialog
import dialogs.MessageAlertDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import languages.setLanguage
import localization.getAvailableLanguages
import localization.getLanguage
import localization.updateLocale
import preferences.AppPreferences
import app.ui.state.ScreenState
import app.ui.state.LoadState
import java.util.Locale

@AndroidEntryPoint
class SplashFragment(type: FragmentTypes = FragmentTypes.SPLASH) : BaseFragment(type) {

    companion object

    /**
     * Set in onCreateView and cleared in onDestroyView, so each binding!! use throws if it runs
     * outside that window.
     */
    private var binding: FragmentSplashBinding? = null
    private lateinit var rootBeer: RootBeer
    private lateinit var appUpdateManager: AppUpdateManager

    private val servicesModel = ServicesModel.instance()

    private val viewModel by viewModels<SplashViewModel>()

    private val appUpdatedListener: ViewStateListener by lazy {
        ViewStateListener(this)
    }

    /**
     * isGranted is not read, so a grant and a refusal act the same. 111 comes from
     * requestLocationPermission(true) and 222 from requestLocationPermission(false). Any other
     * code, such as the 1001 notification request from onSuccess, does nothing here.
     */
    override fun onStateChanged(isGranted: Boolean, requestCode: Int) {
        when (requestCode) {
            111 -> findNavController().navigate(R.id.action_splashFragment_to_loginFragment)
            222 -> {
                authActivity.proceedAfterLocationPermission()
            }
        }
    }

    /*
     * Checks if there is any pending in-app update
     */
    private fun checkForAppUpdate() {
        val info = appUpdateManager.appUpdateInfo

        // The outcome of the update info is ignored: success and failure both start the
        // operation.
        info.addOnSuccessListener {
            startOperation()
        }.addOnFailureListener { startOperation() }
    }

    /**
     * Starts the operation when the request with code 1991 or 1992 did not complete successfully.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RESULT_OK for either code does nothing, so this path does not start the operation in
        // that case. A thrown exception still leads to one startOperation call from the catch.
        super.onActivityResult(requestCode, resultCode, data)
        try {
            when (requestCode) {
                1991 -> if (resultCode != Activity.RESULT_OK) {
                    startOperation()
                }
                1992 -> if (resultCode != Activity.RESULT_OK) {
                    startOperation()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            startOperation()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.callback = this
        binding!!.executePendingBindings()

        findNavController()

        rootBeer = RootBeer(context)

        // Two steps decide visibility: auto-start makes the content INVISIBLE, otherwise it is
        // VISIBLE. The showBrowseButton check below runs afterwards and wins, giving GONE whenever
        // that flag is false.
        if (Utilities.isAutoStart()) {
            binding!!.content.visibility = View.INVISIBLE
        } else binding!!.content.visibility = View.VISIBLE

        if (!resources.getBoolean(R.bool.showBrowseButton)) {
            binding!!.content.visibility = View.GONE
        }

        // Must be assigned before any checkForAppUpdate call, including the ones made later from
        // dialog listeners, because appUpdateManager is lateinit.
        appUpdateManager = AppUpdateManagerFactory.create(ServicesModel.instance().appContext)

        // Any positive root check marks the device as rooted
        val rooted = rootBeer.detectRootManagementApps()
                || rootBeer.detectPotentiallyDangerousApps()
                || rootBeer.checkForBinary("su")
                || rootBeer.checkForDangerousProps()
                || rootBeer.checkForRWPaths()
                || rootBeer.detectTestKeys()
                || rootBeer.checkSuExists()
                || rootBeer.checkForRootNative()
                || rootBeer.checkForBinary("magisk")

        // Rooted devices and emulators get a warning unless the check is disabled
        if ((rooted || Build.FINGERPRINT.contains("generic")) && !Utilities.isRootAllowed()) {
            showRootedDeviceWarning()
        } else {
            // A missing Play services warning is shown only when auto-start is off. Auto-start
            // goes straight to the update check.
            val playServicesAvailable = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(ServicesModel.instance().appContext) == ConnectionResult.SUCCESS
            if (!playServicesAvailable && !Utilities.isAutoStart()) {
                val dialog = MessageAlertDialog(requireActivity())
                dialog.setTitle(getString(R.string.warning))
                dialog.setMessage(getString(R.string.app_might_have_crashes))
                dialog.setPositiveText(getString(R.string.fui_continue))
                dialog.hideNegativeButton()
                dialog.setCancelable2(false)
                dialog.setPositiveListener {
                    checkForAppUpdate()
                    observeViewModel()
                }
                dialog.show()
                // Returning here skips the observeViewModel call at the end of this method, so in
                // this case observation starts only when the user presses continue.
                return
            }
            checkForAppUpdate()
        }
        observeViewModel()
    }

    private fun showRootedDeviceWarning() {
        // Exit ends the whole activity.
        val dialog = MessageAlertDialog(requireActivity(), 2)
        dialog.setTitle(getString(R.string.warning))
        dialog.setMessage(getString(R.string.rooted_warning))
        dialog.setPositiveText(getString(R.string.exit))
        dialog.setNegativeText(getString(R.string.nevermind))
        dialog.setCancelable2(false)
        // Nevermind closes the dialog and carries on with the update check, as the other
        // devices do; observeViewModel has already run.
        dialog.setNegativeListener {
            it.dismissSafely()
            checkForAppUpdate()
        }
        dialog.setPositiveListener { requireActivity().finish() }
        dialog.show()
    }

    private fun observeViewModel() {
        // The collection is tied to the view lifecycle and stops with the view. Empty leads to
        // onSuccess, Dismissed to the country picker, and Error is passed on with its component
        // and type. Loading and Cleared are ignored.
        viewModel.event.onEach { event ->
            when (event) {
                is LoadState.Empty -> onSuccess()
                is LoadState.Dismissed -> dialogCountry()
                is LoadState.Error -> onError(event.uiComponent, event.errorType)
                is LoadState.Loading, LoadState.Cleared -> Unit
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onSuccess() {
        // The first-run language prompt appears only until IS_FIRST_OPERATIONS is stored as true.
        // If ServicesModel has no languages, the resource array is used instead. With a single
        // entry, the flag is set and the app goes to main without asking.
        if (!AppPreferences.getBoolean(PreferencesEnums.IS_FIRST_OPERATIONS.key) && !Utilities.isAutoStart()) {
            val context: Context = requireActivity()
            val languages = if (ServicesModel.instance().languages.isEmpty()) {
                context.resources.getStringArray(R.array.languages)
            } else {
                ServicesModel.instance().languages.toTypedArray()
            }
            if (languages.size > 1) {
                showLanguageSelection()
            } else {
                AppPreferences.put(PreferencesEnums.IS_FIRST_OPERATIONS.key, true)
                authActivity.goToMainActivity()
            }
        }

        if (!Utilities.isAutoStart()) {
            // The result of this request reaches onStateChanged with code 1001, which that method
            // does not handle.
            permissionHelper.requestPermission("android.permission.POST_NOTIFICATIONS", 1001)
        }

        // "isReset" is a one-shot flag: it is cleared before the locale is reapplied, so the
        // update runs once per reset.
        if (AppPreferences.getBoolean("isReset")) {
            AppPreferences.put("isReset", false)
            updateLocale(requireContext().applicationContext)
        }

        val key = PreferencesEnums.IS_OPERATIONS.key
        val sharedPreferences = ServicesModel.instance().appContext
            .getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
        // Read straight from the "dravirel_preferences" file; a missing key counts as false and
        // keeps the country button hidden.
        if (sharedPreferences.getBoolean(key, false)) {
            binding!!.countryButton.visibility = View.VISIBLE
            // The stored flag text replaces the button's text only when it is not null or blank;
            // otherwise the layout text stays.
            val flag = AppPreferences.getString(PreferencesEnums.OPERATION_FLAG.key)
            if (!flag.isNullOrBlank()) {
                binding!!.countryButton.text = flag
            }
            binding!!.countryButton.setOnClickListener { dialogCountry() }
        }

        val promoJson = AppPreferences.getString(PreferencesEnums.PROMO_CODE.key)
        // The stored JSON is parsed on every successful load, and servicesModel.promo takes
        // whatever this parse returns.
        servicesModel.promo = Gson().fromJson(promoJson, PromoResultBean::class.java)

        // The language button and the start-up prompt are offered only when more than one language
        // is available. The prompt also needs chooseLanguageOnStart and canSelectLanguage to be
        // true.
        if (getAvailableLanguages(requireActivity()).size > 1) {
            if (resources.getBoolean(R.bool.chooseLanguageOnStart)) {
                if (servicesModel.canSelectLanguage(requireActivity())) {
                    showLanguageSelection()
                }
            }
            if (resources.getBoolean(R.bool.showLanguageButton)) {
                binding!!.languageButton.visibility = View.VISIBLE
                val languageButton = binding!!.languageButton
                val context = requireContext()
                // Flag or language code of the current locale, British flag otherwise
                languageButton.text = if (context.resources.getBoolean(R.bool.showFlagsOnStart)) {
                    when (ServicesModel.instance().defaultLocale.language) {
                        "ar" -> "\ud83c\uddf8\ud83c\udde6"
                        "de" -> "\ud83c\udde9\ud83c\uddea"
                        "en" -> "\ud83c\uddec\ud83c\udde7"
                        "es" -> "\ud83c\uddea\ud83c\uddf8"
                        "fr" -> "\ud83c\uddeb\ud83c\uddf7"
                        "ja" -> "\ud83c\uddef\ud83c\uddf5"
                        "pt" -> "\ud83c\uddf5\ud83c\uddf9"
                        "tr" -> "\ud83c\uddf9\ud83c\uddf7"
                        else -> "\ud83c\uddec\ud83c\udde7"
                    }
                } else {
                    // This branch shows the language code as text. An unlisted language still gets
                    // the same string as the "en" case of the flag branch, not a code.
                    when (ServicesModel.instance().defaultLocale.language) {
                        "ar" -> "AR"
                        "de" -> "DE"
                        "en" -> "EN"
                        "es" -> "ES"
                        "fr" -> "FR"
                        "ja" -> "JA"
                        "pt" -> "PT"
                        "tr" -> "TR"
                        else -> "\ud83c\uddec\ud83c\udde7"
                    }
                }
                binding!!.languageButton.setOnClickListener { showLanguageSelection() }
            }
        } else {
            // With a single language, a mismatch between the system locale language and the stored
            // language applies the stored locale and restarts into main.
            if (Locale.getDefault().language != getLanguage(requireActivity())) {
                updateLocale(requireActivity())
                authActivity.goToMainActivity()
            }
            binding!!.languageButton.visibility = View.GONE
        }

        // With auto-start, the content stays hidden and the host activity continues through
        // checkCredibility(null). Otherwise the content is shown unless the splash GIF is enabled,
        // and the user is identified for analytics.
        if (Utilities.isAutoStart()) {
            binding!!.content.visibility = View.INVISIBLE
            authActivity.checkCredibility(null)
        } else {
            if (!resources.getBoolean(R.bool.showGifOnSplash)) {
                binding!!.content.visibility = View.VISIBLE
            }
            Segment.identify(requireActivity())
        }
    }

    private fun dialogCountry() {
        // Precondition: countries must already be in the state when Dismissed is emitted, or
        // this throws.
        val countries = viewModel.state.value.operations!!
        val alertDialog = ListAlertDialog<IListItem>(requireActivity(), R.layout.list_popup_item_no_image)
        // The countries are copied into a new ArrayList before being handed to the dialog.
        alertDialog.setItems(ArrayList(countries))
        alertDialog.hideButtons()
        alertDialog.setCancelOnTouchOutside(false)
        alertDialog.setTitle(getString(R.string.select_country))
        // The dialog has no buttons and ignores outside touches, so picking an item is the only
        // way out. The pick dismisses the dialog, stores the country and sends Idle again, the
        // same action startOperation sends when runOperation is true.
        alertDialog.setOnItemSelected {
            alertDialog.dismissSafely()
            saveSelectedCountry(it)
            viewModel.handleAction(ScreenState.Idle)
        }
        alertDialog.show()
    }

    /**
     * The chosen code only decides where onStateChanged sends the result: true leads to the login
     * screen and false to the host activity.
     */
    fun requestLocationPermission(requestOperation: Boolean) {
        permissionHelper.requestPermission(
            Manifest.permission.ACCESS_FINE_LOCATION,
            if (requestOperation) 111 else 222
        )
    }

    /**
     * runOperation picks the action: true sends Idle, false sends Hidden. The value of
     * handleAction is returned.
     */
    fun startOperation() = if (resources.getBoolean(R.bool.runOperation)) {
        viewModel.handleAction(ScreenState.Idle)
    } else {
        viewModel.handleAction(ScreenState.Hidden)
    }

    private fun showLanguageSelection() {
        // IS_FIRST_OPERATIONS is set on every pick, including the current language, so the
        // first-run prompt in onSuccess does not return. Nothing else happens when the pick
        // matches the stored language.
        authActivity.selectLanguage { language ->
            AppPreferences.put(
                PreferencesEnums.IS_FIRST_OPERATIONS.key,
                true
            )
            if (language.language != getLanguage(this@SplashFragment.requireContext())) {

                Segment.languageSelected(language.language)

                // A different language is applied to the activity, recorded for analytics and
                // followed by a move to main. After that move, the current address and
                // servicesInitialized are reset so services are set up again.
                this@SplashFragment.authActivity.changeLanguage(
                    this@SplashFragment.requireActivity(),
                    language
                )

                this@SplashFragment.requireActivity().setLanguage(
                    language.language
                )

                this@SplashFragment.authActivity.goToMainActivity()
                this@SplashFragment.servicesModel.currentAddress = null
                this@SplashFragment.servicesModel.servicesInitialized = false
            }
        }

    }
}
