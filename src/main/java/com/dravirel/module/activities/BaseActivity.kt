/*
 * The launch screen decides whether the user goes to sign-in, browsing, or the main screen.
 * onCreate can load an operation configuration and can show a country or language picker that
 * restarts the activity. It then reaches initializeStartup and continueStartup. Logged-in users go
 * through checkCredibility, which either shows an update dialog or calls identifyUser and
 * openMainActivity. Other users see the sign-in and browse buttons. Branch callbacks from onStart
 * and onNewIntent reparse the current intent into servicesModel.differedLink. EventBus
 * registration lasts from onStart to onStop, so checkCredibility events are only delivered while
 * the activity is started.
 */
package com.dravirel.module.activities

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.os.ConfigurationCompat

import com.dravirel.module.MainActivity
import com.dravirel.module.PermissionUtils
import com.dravirel.module.analytics.Segment
import com.dravirel.module.api.Api
import com.dravirel.module.base.activity.MyAppCompatActivity
import com.dravirel.module.data.preferences.PreferenceStore
import com.dravirel.module.pojos.DifferedLink
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.pojos.request.MarketAppConfigParam
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.ui.dialogs.ListDialog
import com.dravirel.module.ui.dialogs.MessageDialog
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.PaymentService
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.CommonUtils
import com.dravirel.module.utils.DifferedLinkParser
import com.dravirel.module.utils.LanguageUtils
import com.dravirel.module.utils.LocaleHelper
import com.dravirel.module.utils.NotficationTypes
import com.dravirel.module.utils.PreferencesEnums
import com.firebase.ui.auth.AuthMethodPickerLayout
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.ErrorCodes
import com.firebase.ui.auth.IdpResponse
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.j.af
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixvadex.barista.R
import com.webengage.sdk.android.WebEngage

import io.branch.referral.Branch

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BaseActivity : MyAppCompatActivity() {

    /**
     * Guards the Freshchat setup in initializeStartup for this instance only; each restart through
     * finish plus startActivity creates a new instance with the flag back at false.
     */
    private var freshChatStarted = false

    /**
     * Takes a View so it can be bound as a click handler. When the location permission is missing,
     * the request is sent and this returns; the flow resumes in onRequestPermissionsResult under
     * LocationPermissionBrowserRequest, which opens the main screen whether or not the permission
     * was granted.
     */
    fun browseApp(view: View) {
        if (!checkLocationPermission(false))
            return
        openMainActivity()
    }

    /**
     * Both callback arguments are ignored; every Branch init or reInit simply reparses whatever
     * intent the activity currently holds.
     */
    private val branchListener = Branch.BranchReferralInitListener { _, _ ->
        handleDeepLink()
    }


    /**
     * Runs on the main thread when posted through EventBus. continueStartup also calls it directly
     * with null, in which case identifyUser receives a null sign-up flag. There are three
     * outcomes: the update dialog, the main screen for valid users, or the sign-in UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkCredibility(credibility: EventManager.CheckCredibility?) {
        Api.getInstance().checkCredibility(this, true,
                listener = { response ->
                    CommonUtils.dismissProgress()
                    if (response?.forceUpdate == true) {
                        val dialog = MessageDialog(activity = this, buttonsCount = 2)
                        dialog.setTitle(getString(R.string.update_available))
                        dialog.setMessage(response.forceUpdateDesc)
                        dialog.setPositiveText(getString(R.string.update))
                        // The cancel button is hidden when shouldUpdateApp is true, so the user
                        // can only go to the store.
                        dialog.setNegativeVisible(!response.shouldUpdateApp)
                        dialog.setNegativeText(getString(R.string.cancel))
                        // Cancelling follows the same path as the no-update case for valid users;
                        // invalid users are sent to the user-info screen instead of the sign-in
                        // UI.
                        dialog.setOnNegativeClick {
                            if (servicesModel.isValidUser) {
                                identifyUser(this, credibility?.isSingUp)
                                openMainActivity()
                            } else {
                                ViewRouter.getInstance().displayUserInfo(this)
                            }
                        }
                        dialog.setOnPositiveClick {
                            // Looks up this app's own package name; if the lookup fails the store
                            // links below are built with an empty id.
                            val packageName = try {
                                ServicesModel.instance().appContext.packageManager
                                        .getPackageInfo(ServicesModel.instance().appContext.packageName, 0).packageName
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                                ""
                            }
                            // Tries the store app's market scheme first and falls back to the web
                            // store URL when no activity handles that scheme.
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                            } catch (e: ActivityNotFoundException) {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                            }
                        }
                        dialog.show()
                    } else if (servicesModel.isValidUser){
                        identifyUser(this, credibility?.isSingUp)
                        openMainActivity()
                    } else
                        runOnUiThread {
                            launchLoginUi()
                        }
                },
                errorListener = {
                    CommonUtils.dismissProgress()
                })
    }

    /**
     * URI data takes precedence over notification extras. Only an ORDERS notification type
     * produces a link, carrying the "data" extra as its id. consumeDifferedLink is called on every
     * path, including when nothing was set here.
     */
    private fun handleDeepLink() {
        val intent = intent
        val data = intent.data

        if (data != null && data.isHierarchical && intent.dataString != null)
            servicesModel.differedLink = DifferedLinkParser.parse(intent.dataString!!)
        else {
            val notificationType = intent.getStringExtra("type")
            val notificationExtras = intent.getStringExtra("data")

            if (notificationType != null && notificationType == NotficationTypes.ORDERS.key) {
                val link = DifferedLink(DifferedLink.DifferedLinkType.ORDER)
                link.id = notificationExtras
                servicesModel.differedLink = link
            }
        }
        EventManager.getInstance().consumeDifferedLink()
    }

    /**
     * The view is nullable so onCreate can call this for the "login" intent extra without a click.
     */
    fun login(view: View?) {
        if (!checkLocationPermission(true))
            return
        launchLoginUi()
    }


    /**
     * The first configured locale picks the picker layout; for example "pt" selects the Portuguese
     * layout and "fr" falls to the default one. Each provider enabled by a boolean resource is
     * added together with its button id in that layout. The result returns to onActivityResult
     * under RC_SIGN_IN.
     */
    fun launchLoginUi() {
        val currentLocale = ConfigurationCompat.getLocales(resources.configuration).get(0).language
        val authLayout = when (currentLocale){
            "ar"->R.layout.auth_login_screen_ar
            "de"->R.layout.auth_login_screen_de
            "es"->R.layout.auth_login_screen_es
            "pt"->R.layout.auth_login_screen_pt
            else-> R.layout.auth_login_screen
        }
        val customLayout = AuthMethodPickerLayout.Builder(authLayout)
        val providers = ArrayList<AuthUI.IdpConfig>()
        if (resources.getBoolean(R.bool.loginWithPhone)) {
            // The delayed country-code toast is scheduled only when a default country ISO is also
            // applied to the phone provider.
            val phoneConfigBuilder = if (resources.getBoolean(R.bool.showDefaultCountryCode)) {
                showInfoToast()
                AuthUI.IdpConfig.PhoneBuilder()
                        .setDefaultCountryIso(resources.getString(R.string.defaultCountryISO))
                        .build()
            } else
                AuthUI.IdpConfig.PhoneBuilder().build()
            providers.add(phoneConfigBuilder)
            customLayout.setPhoneButtonId(R.id.phoneButton)
        }
        if (resources.getBoolean(R.bool.loginWithFacebook)) {
            providers.add(AuthUI.IdpConfig.FacebookBuilder().build())
            customLayout.setFacebookButtonId(R.id.facebookButton)
        }

        if (resources.getBoolean(R.bool.loginWithGoogle)) {
            providers.add(AuthUI.IdpConfig.GoogleBuilder().build())
            customLayout.setGoogleButtonId(R.id.googleButton)
        }

        if (resources.getBoolean(R.bool.loginWithEmail)) {
            providers.add(AuthUI.IdpConfig.EmailBuilder().build())
            customLayout.setEmailButtonId(R.id.emailButton)
        }

        // With every provider disabled nothing is launched, and the activation analytics event is
        // not sent.
        if (providers.isEmpty())
            return

        Segment.activationStarted()
        AuthUI.IdpConfig.FacebookBuilder().build()
        startActivityForResult(
                AuthUI.getInstance()
                        .createSignInIntentBuilder()
                        .setAuthMethodPickerLayout(customLayout.build())
                        .setAvailableProviders(providers)
                        .setIsSmartLockEnabled(resources.getBoolean(R.bool.enableSmartLock))
                        .setLogo(R.drawable.logo)
                        .setTheme(R.style.FireBaseUiTheme)
                        .build(),
                RC_SIGN_IN)
    }

    // Shows the country code hint a little after the login screen opens
    private fun showInfoToast() {
        // A new scope is created on every call and nothing cancels it; the 2000 ms wait runs on IO
        // and the toast is posted on Main.
        CoroutineScope(Dispatchers.IO).launch {
            delay(2000L)
            withContext(Dispatchers.Main) {
                CommonUtils.showToast(getString(R.string.country_code_info_msg))
            }
        }
    }

    /**
     * The token is null on a first run and a stored operation id afterwards. A response with
     * marketAppSettings, or one with neither settings nor operations, continues startup. A
     * response with only an operations list shows a non-cancellable country picker instead. The
     * response is asserted non-null.
     */
    private fun requestAppConfiguration(token: String?) {
        Api.getInstance().getAppConfig(context, MarketAppConfigParam(operationId = token), listener = {
            if (it!!.marketAppSettings != null) {
                initializeStartup()
            } else if (it.operations != null) {
                val operations = it.operations
                val dialog = ListDialog<IListItem>(activity = this, layoutRes = R.layout.list_popup_item_no_image)
                dialog.setItems(ArrayList(operations!!)) // set operations list to the dialog
                dialog.setSelectable(true)
                dialog.setCancelable(false)
                dialog.setTitle(getString(R.string.select_country))
                dialog.setOnItemClick {
                    dialog.dismiss()
                    // After the choice is saved the activity restarts with its current intent, so
                    // onCreate runs the whole configuration step again.
                    PreferenceStore.save(PreferencesEnums.OPERATION_UID.key, it.identifier) // user selected a country
                    PreferenceStore.save(PreferencesEnums.IS_OPERATIONS.key, true)
                    finish()
                    startActivity(intent)
                }
                dialog.show()
            } else {
                initializeStartup()
            }
        })
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it requests the
     * permission and returns false, and the request code records which action (sign-in or browse)
     * to resume. The permission event is tracked on every call.
     */
    fun checkLocationPermission(isUser: Boolean): Boolean {
        trackEvent("permission")
        val permissionsNeeded = ArrayList<String>()

        if (PermissionUtils.needsPermission(Manifest.permission.ACCESS_FINE_LOCATION, this))
            permissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)

        if (permissionsNeeded.size > 0) {
            ActivityCompat.requestPermissions(this, permissionsNeeded.toTypedArray(), if (isUser) LocationPermissionUserRequest else LocationPermissionBrowserRequest)
            return false
        }
        return true
    }

    /**
     * RC_CHECK_SETTINGS continues startup only on RESULT_OK; any other result leaves the screen as
     * it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                continueStartup()
            }
            return
        }
        if (requestCode == RC_SIGN_IN) {
            // A null response means the sign-in flow was left without a result, and nothing
            // further happens.
            val response = IdpResponse.fromResultIntent(data)
            if (response != null && resultCode == Activity.RESULT_OK) {
                // Assumes FirebaseAuth holds a signed-in user whenever sign-in returns RESULT_OK.
                val firebaseUser = FirebaseAuth.getInstance().currentUser!!
                CommonUtils.showProgress()
                Api.getInstance().activateUsingAuth(activity = this, firebaseUser = firebaseUser) {
                    // If the activity is already finishing, only the progress indicator is
                    // cleared. Otherwise openMainActivity finishes this activity, and onDestroy
                    // then dismisses the progress.
                    if (isFinishing)
                        runOnUiThread {
                            CommonUtils.dismissProgress()
                        }
                    else
                        runOnUiThread {
                            openMainActivity()
                        }
                }
            } else if (response != null) {
                // Only the no-network and unknown error codes show a message; other sign-in errors
                // are silent.
                if (response.error?.errorCode == ErrorCodes.NO_NETWORK)
                    Toast.makeText(this, "Please Check your Internet Connection", Toast.LENGTH_SHORT)
                            .show()
                else if (response.error?.errorCode == ErrorCodes.UNKNOWN_ERROR)
                    Toast.makeText(this, "Unknown Error", Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity)
        // The sign-in and browse buttons start hidden for logged-in users; continueStartup sets
        // the same visibility again later.
        findViewById<LinearLayout>(R.id.content)?.visibility = if (CommonUtils.isLoggedIn()) (View.INVISIBLE) else (View.VISIBLE)
        if (resources.getBoolean(R.bool.runHideSystemUI)) {
            // Set the IMMERSIVE flag.
            // Set the content to appear under the system bars so that the content
            // doesn't resize when the system bars hide and show.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
        }
        val preferences = ServicesModel.instance().appContext.getSharedPreferences("dravirel_preferences",
                Context.MODE_PRIVATE)
        // When no promo is stored, Gson parses the empty string to null, so promo is null.
        servicesModel.promo = Gson().fromJson(preferences.getString("promoCode", "") ?: "", PromoResultBean::class.java)
        // The "login" extra jumps straight to sign-in and skips configuration, language handling
        // and Freshchat setup.
        if (intent.getBooleanExtra("login", false)) {
            login(null)
            return
        }
        if (!resources.getBoolean(R.bool.showBrowseButton)) {
            val browseButton = findViewById<TextView>(R.id.browseButton)
            browseButton.visibility = View.GONE
        }
        // With operations enabled, the saved operation id is sent as the token; an empty saved
        // value is sent as null.
        if (resources.getBoolean(R.bool.runOperation)) {
            val versionPreferences = ServicesModel.instance().appContext.getSharedPreferences("dravirel_preferences_version",
                    Context.MODE_PRIVATE)
            val operationUid = versionPreferences.getString(PreferencesEnums.OPERATION_UID.key, "") ?: ""
            if (operationUid.isEmpty())
                requestAppConfiguration(null)
            else
                requestAppConfiguration(operationUid)
        }
        else initializeStartup()



    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any progress indicator still shown, including the one started after sign-in.
        CommonUtils.dismissProgress()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent has to replace the old one before reInit, because handleDeepLink reads
        // the activity's current intent.
        setIntent(intent)
        Branch.sessionBuilder(this).withCallback(branchListener).reInit()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both request codes resume their action whatever grantResults contains; other codes are
        // ignored.
        when (requestCode) {

            LocationPermissionUserRequest -> {
                trackAction("permission", "permission")
                launchLoginUi()
                return
            }
            LocationPermissionBrowserRequest -> {
                trackAction("permission", "permission")
                openMainActivity()
                return
            }
            else -> {
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Registration must stay paired with the unregister in onStop, because EventBus rejects a
        // subscriber that is registered twice.
        EventBus.getDefault().register(this)
        // Branch starts with the launch URI, and its callback runs handleDeepLink.
        Branch.sessionBuilder(this).withCallback(branchListener).withData(intent?.data).init()

    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * For a user who is not logged in and has not yet passed this check, the flag is set and then
     * either the language picker appears or the activity restarts. Example: the server list is
     * empty and the resource array holds one entry, so the activity restarts; the next run finds
     * the flag set and goes on.
     */
    fun initializeStartup() {
        val savedPrefs = PreferenceStore
        if (!savedPrefs.getBoolean(PreferencesEnums.IS_FIRST_OPERATIONS.key) && !CommonUtils.isLoggedIn()) {
            savedPrefs.save(PreferencesEnums.IS_FIRST_OPERATIONS.key, true)
            val supportedLanguages = ServicesModel.instance().languages

            // The server-supplied languages take precedence; the resource array is used only when
            // that list is null or empty.
            val languages = if (supportedLanguages?.isNotEmpty() == true)
                supportedLanguages.toTypedArray()
            else
                resources.getStringArray(R.array.languages)
            if (languages.size > 1) {
                showLanguageSelection()
            } else {
                finish()
                startActivity(intent)
            }
            return
        }

        // Any stored isReset key, true or false, triggers a language reset. The key is then stored
        // as false, so it keeps being present on later runs.
        if (savedPrefs.containsKey("isReset")) {
            savedPrefs.saveBoolean("isReset", false)
            LanguageUtils.resetLanguage(applicationContext)
        }

        if (LanguageUtils.getLanguages(this).size > 1) {
            // The picker can open here and the language button is still set up below, so the
            // button stays available after the dialog.
            if (resources.getBoolean(R.bool.chooseLanguageOnStart) && servicesModel.canSelectLanguage(context)) {
                showLanguageSelection()
            }

            if (resources.getBoolean(R.bool.showLanguageButton)) {
                val lng = servicesModel.defaultLocale.language
                // The label is an escaped string per language or a two-letter code. Languages not
                // listed fall back to the same escaped value as "en" in both modes.
                val languageString = if (resources.getBoolean(R.bool.showFlagsOnStart)) {
                    when (lng) {
                        "en" -> "\uD83C\uDDEC\uD83C\uDDE7"
                        "fr" -> "\uD83C\uDDEB\uD83C\uDDF7"
                        "es" -> "\uD83C\uDDEA\uD83C\uDDF8"
                        "de" -> "\uD83C\uDDE9\uD83C\uDDEA"
                        "pt" -> "\uD83C\uDDF5\uD83C\uDDF9"
                        "ar" -> "\uD83C\uDDF8\uD83C\uDDE6"
                        else -> "\uD83C\uDDEC\uD83C\uDDE7"
                    }
                } else {
                    when (lng) {
                        "en" -> "EN"
                        "fr" -> "FR"
                        "es" -> "ES"
                        "de" -> "DE"
                        "pt" -> "PT"
                        "ar" -> "AR"
                        else -> "\uD83C\uDDEC\uD83C\uDDE7"
                    }
                }
                findViewById<TextView>(R.id.languageButton).visibility = View.VISIBLE
                findViewById<TextView>(R.id.languageButton)?.text = languageString
                findViewById<TextView>(R.id.languageButton)?.setOnClickListener{
                    showLanguageSelection()
                }
            }
        } else {
            val lng = Locale.getDefault().language
            // Each language entry is comma-separated, and its second field is compared with the
            // device language. For example "A,b" splits into ["A","b"] and "b" is compared. An
            // entry without a comma has no second field to read.
            val languageString = LanguageUtils.getLanguages(this)[0]
            val regexp = ","
            val languageSplit = languageString
                    .split(regexp.toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()


            // On a mismatch the language is reset and the activity restarts. Every restart repeats
            // this comparison before anything else here runs.
            if (lng != languageSplit[1]) {
                LanguageUtils.resetLanguage(context)
                finish()
                startActivity(intent) //restart the app
                return
            }
            findViewById<TextView>(R.id.languageButton).visibility = View.GONE
        }

        // Freshchat is set up at most once per instance and only when both the key and the app id
        // are non-empty. A custom domain is applied only when the URL string is not blank.
        if (!freshChatStarted) {
            freshChatStarted = true
            val freshChatAppID = getString(R.string.FRESH_CHAT_APP_ID)
            val freshChatKey = getString(R.string.FRESH_CHAT_KEY)
            if (!CommonUtils.isEmpty(freshChatKey) && !CommonUtils.isEmpty(freshChatAppID)) {
                val config = FreshchatConfig(freshChatAppID, freshChatKey)
                val freshChatURL = getString(R.string.freshchat_url)
                if (!freshChatURL.isBlank())
                    config.setDomain(freshChatURL)
                Freshchat.setImageLoader(af.aw(applicationContext)!!)
                Freshchat.getInstance(applicationContext).init(config)
            }
        }
        // Reached only when no branch above restarted the activity or returned early.
        continueStartup()
    }

    /**
     * The dialog cannot be cancelled. Choosing the current language just closes it. A different
     * language is reported to analytics and applied through both changeLanguage and LocaleHelper,
     * then the activity restarts so resources load in the new locale.
     */
    fun showLanguageSelection() {
        val onClickCallback = { it: Locale ->
            val newLanguage = it.language
            val oldLng = servicesModel.defaultLocale.language
            if (newLanguage != oldLng) {
                Segment.languageSelected(it.language)
                changeLanguage(context, it)
                LocaleHelper.setLanguage(this, it.language)
                finish()
                startActivity(intent)
            }
        }

        // With one language or none, no dialog is shown and the callback never runs.
        if (LanguageUtils.getLanguages(context).size > 1) {
            val dialog = ListDialog<Locale>(activity = this, layoutRes = R.layout.list_popup_item_no_image)
            dialog.setCancelable(false)
            dialog.setItems(ArrayList(LanguageUtils.getLocales(this)))
            dialog.setSelectable(true)
            dialog.setTitle(getString(R.string.select_language))
            dialog.setOnItemClick {
                dialog.dismiss()
                onClickCallback.invoke(it)
            }
            dialog.show()
        }
    }



    fun openMainActivity() {
        // Any exception from the rating setup is caught, so navigation below still happens.
        try {
            if (resources.getBoolean(R.bool.showAppRating)) {
                if (n.a.a.a.g == null) {
                    synchronized(n.a.a.a::class.java) {
                        if (n.a.a.a.g == null) {
                            n.a.a.a.g = n.a.a.a(this)
                        }
                    }
                }
                val app = n.a.a.a.g
                app.c = 0
                app.d = 0
                app.e = 7
                app.b.a = true
                app.f = false
                app.b()
            }
        } catch (e: Exception) {
        }
        // Marked before MainActivity starts; finish removes this screen from the back stack.
        ServicesModel.isInitialized = true
        startActivity(Intent(context, MainActivity::class.java))
        finish()
    }

    fun continueStartup() {
        // Logged-in users keep the buttons hidden and go through the credibility check, called
        // directly rather than through EventBus. Others see the buttons and are identified to
        // analytics anonymously.
        if (CommonUtils.isLoggedIn()) {
            findViewById<LinearLayout>(R.id.content)?.visibility = View.INVISIBLE
            checkCredibility(null)
        } else {
            findViewById<LinearLayout>(R.id.content)?.visibility = View.VISIBLE
            Segment.identify(this)
        }
    }

    /**
     * Screen name
     */
    override fun getScreenName(): String {
        return "Base"
    }

    companion object {

        const val UNSET_CODE = 0

        /**
         * Activity-result codes. Only RC_SIGN_IN is sent from this class; RC_CHECK_SETTINGS is
         * only matched in onActivityResult.
         */
        private const val RC_CHECK_SETTINGS = 1000
        private const val RC_SIGN_IN = 2029
        /**
         * The two permission codes must differ so that onRequestPermissionsResult can resume
         * sign-in or browsing.
         */
        private const val LocationPermissionUserRequest = 111
        private const val LocationPermissionBrowserRequest = 222

        @JvmStatic
        fun identifyUser(activity: BaseActivity, signUp: Boolean?) {
            Segment.identify(activity, UserInfo.uid, UserInfo.name, UserInfo.phone, UserInfo.email,
                    UserInfo.doubleOptIn, signUp)
            val enableWebEngage = activity.resources.getBoolean(R.bool.enableWebEngage)

            if (enableWebEngage) {
                val webEngageUser = WebEngage.get().user()
                webEngageUser.login(UserInfo.uid)
                webEngageUser.setEmail(UserInfo.email)
                webEngageUser.setFirstName(UserInfo.name)
                webEngageUser.setPhoneNumber(UserInfo.phone)
            }
            val freshChatEnabled = activity.resources.getBoolean(R.bool.freshChatEnabled)
            if (freshChatEnabled) {
                if (!activity.servicesModel.freshChatInitialized)
                    if (CommonUtils.isLoggedIn()) {
                        val freshChatAppID = activity.getString(R.string.FRESH_CHAT_APP_ID)
                        val freshChatKey = activity.getString(R.string.FRESH_CHAT_KEY)
                        if (!CommonUtils.isEmpty(freshChatKey) && !CommonUtils.isEmpty(freshChatAppID)) {
                            val config = FreshchatConfig(freshChatAppID, freshChatKey)
                            val freshChatURL = activity.getString(R.string.freshchat_url)
                            if (!freshChatURL.isBlank())
                                config.setDomain(freshChatURL)
                            val imageLoader = af.aw(activity.applicationContext)!!
                            Freshchat.setImageLoader(imageLoader)
                            Freshchat.getInstance(activity.applicationContext).init(config)
                            activity.servicesModel.freshChatInitialized = true
                            val phone = UserInfo.phone
                            val util = PhoneNumberUtil.getInstance()
                            // With an empty default region, libphonenumber only accepts numbers in
                            // + format. For example "+44..." yields "44", while a number without
                            // the prefix throws and leaves an empty string.
                            val countryName = try{
                                 util.parse(phone,"").countryCode.toString()}
                            catch (e:NumberParseException){
                               ""
                            }
                            val freshchatUser = Freshchat.getInstance(activity.applicationContext).user
                            freshchatUser.setFirstName(UserInfo.name)
                                    .setEmail(UserInfo.email)
                                    .setPhone(countryName,phone)

                            // LinkedHashMap keeps the three properties in the order they are
                            // inserted.
                            val metaDataUser : MutableMap<String, String> = LinkedHashMap()
                            metaDataUser.put("device" ,"ANDROID")
                            metaDataUser.put("channel" ,"MARKETPLACE")
                            metaDataUser.put("medium" ,"MOBILE APP")
                            var  freshChatClient = Freshchat.getInstance(activity.applicationContext)
                            freshChatClient.user = freshchatUser
                            freshChatClient.setUserProperties(metaDataUser)
                            // The push token is registered only when it is non-empty; otherwise
                            // Freshchat keeps whatever token it already holds.
                            if (CommonUtils.isNotEmpty(UserInfo.pushToken)) {
                                freshChatClient.setPushRegistrationToken(UserInfo.pushToken)
                            }

                        }
                    }
            }
            // Crashlytics gets the user id and name only when logged in, while the Branch identity
            // below is set even for a user who is not logged in.
            if (CommonUtils.isLoggedIn()) {
                FirebaseCrashlytics.getInstance().setUserId(UserInfo.uid)
                FirebaseCrashlytics.getInstance().setCustomKey("name", UserInfo.name)
            }

            Branch.getInstance().setIdentity(UserInfo.uid)
            PaymentService.init(activity)
        }

    }
}
