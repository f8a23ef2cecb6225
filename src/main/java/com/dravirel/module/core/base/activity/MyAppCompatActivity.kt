/*
 * Supplies the shared base for app activities: it applies the saved locale before the context is
 * attached, styles the window, and mirrors slide transitions for Arabic. onCreate records the
 * first app open and sends the user to AuthActivity when ServicesModel is not initialized. It also
 * caches screen size once in Utilities and registers itself as ServicesModel's current activity.
 * onResume treats a sync older than 90 minutes as stale, and may pop to MainActivity or finish the
 * activity. State is shared through the ServicesModel and ViewRouter singletons, AppPreferences
 * and Utilities' static fields. The language helpers let subclasses pick a locale and then store
 * and apply it.
 */
package com.dravirel.module.core.base.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.dravirel.module.MainActivity
import com.dravirel.module.activities.OnBoardingActivity
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.pojos.LanguageOption
import com.dravirel.module.presentation.order.SharedDataViewModel
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.TooltipsManager
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.ixvadex.barista.R
import app.ui.component.DialogState
import app.dialogs.ListAlertDialog
import app.dialogs.NokAlertDialog
import localization.getAvailableLocales
import localization.getLanguageOptions
import localization.getSavedLocale
import preferences.AppPreferences
import timber.log.Timber
import java.util.Calendar
import java.util.Locale

/**
 * Subclasses must supply getScreenName, which is sent to Segment on every resume.
 */
abstract class MyAppCompatActivity : AppCompatActivity() {
    /**
     * Set to baseContext in onCreate after super.onCreate, so it is unavailable before that point.
     */
    lateinit var context: Context
    var servicesModel: ServicesModel = ServicesModel.instance()
    var viewRouter: ViewRouter = ViewRouter.getInstance()
    /**
     * Read before super.onCreate, so a subclass must set it in its initializer for it to have any
     * effect.
     */
    var applyWindowStyle = true

    /**
     * Replaces everything in the requested override with the base context's configuration except
     * uiMode. This keeps the locale applied in attachBaseContext while still honouring a day/night
     * change.
     */
    final override fun applyOverrideConfiguration(configuration: Configuration?) {
        if (configuration != null) {
            val uiMode = configuration.uiMode
            configuration.setTo(baseContext.resources.configuration)
            configuration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(configuration)
    }

    /**
     * Applies the saved locale both as the JVM default and to the context Android will use.
     */
    final override fun attachBaseContext(base: Context) {
        val locale = getSavedLocale(base)
        Locale.setDefault(locale)
        var updatedContext: Context = base
        // The check is strict, so API 24 itself takes the else branch and mutates the shared
        // Resources configuration in place. On API 25 and above a new configuration context is
        // created instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            val configuration = Configuration(base.resources.configuration)
            configuration.setLocale(locale)
            updatedContext = base.createConfigurationContext(configuration)
        } else {
            val resources = base.resources
            val configuration = resources.configuration
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        super.attachBaseContext(updatedContext)
    }


    /**
     * Mirrors the fragment's error mapping, but uses this activity as the context for dialogs,
     * toasts and the snackbar.
     */
    fun onError(uiComponent: DialogState, type: ErrorType) {
        when (uiComponent) {
            is DialogState.SessionExpired -> {
                NokAlertDialog(this, 2).apply {
                    setTitle(uiComponent.title)
                    setMessage(uiComponent.description)
                    setCancelVisible(false)
                    setConfirmText(getString(R.string.dismiss))
                    onConfirmClick { it.dismissSafely() }
                }.show()
            }

            is DialogState.IntStringDialog -> {
                NokAlertDialog(this, 2).apply {
                    setTitle(getString(uiComponent.title))
                    setMessage(uiComponent.description)
                    setCancelVisible(false)
                    setConfirmText(getString(R.string.dismiss))
                    onConfirmClick { it.dismissSafely() }
                }.show()
            }

            is DialogState.IntDialog -> {
                NokAlertDialog(this, 2).apply {
                    setTitle(getString(uiComponent.title))
                    setMessage(getString(uiComponent.description))
                    setCancelVisible(false)
                    setConfirmText(getString(R.string.dismiss))
                    onConfirmClick { it.dismissSafely() }
                }.show()
            }

            is DialogState.MessageNone -> {
                Toast.makeText(
                    this, uiComponent.message, Toast.LENGTH_LONG
                ).show()
            }

            is DialogState.IntNone -> {
                Toast.makeText(
                    this,
                    getString(uiComponent.message),
                    Toast.LENGTH_LONG
                ).show()
            }

            is DialogState.SnackBar -> {
                ViewRouter.getInstance().showSnack(this, 0)
            }
        }
    }

    /**
     * Uses the opposite animation pair from startActivity, so going back reverses the forward
     * slide. For "en", forward uses slide_in/slide_out and back uses the pop pair; "ar" swaps
     * both. Unlike startActivity, this ignores the animateActivityTransitions flag.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val inAnimation: Int
        val outAnimation: Int

        if (servicesModel.defaultLocale.language == "ar") {
            inAnimation = R.anim.slide_in
            outAnimation = R.anim.slide_out
        } else {
            inAnimation = R.anim.slide_in_pop
            outAnimation = R.anim.slide_out_pop
        }

        overridePendingTransition(inAnimation, outAnimation)
    }

    abstract fun getScreenName(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        if (applyWindowStyle) {
            val drawable = ContextCompat.getDrawable(this, R.drawable.gradient_background)
            window.apply {
                // Without this flag the window does not draw the system bar background, so
                // statusBarColor would have no effect.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor =
                    ContextCompat.getColor(this@MyAppCompatActivity, R.color.statusBarTransparent)
                setBackgroundDrawable(drawable)
                // When this resource is true, the gradient set just above is replaced by the plain
                // background colour, and the light-status-bar flag switches to dark status icons.
                if (resources.getBoolean(R.bool.homeStatusBarChange)) {
                    val bgColor = ContextCompat.getDrawable(
                        this@MyAppCompatActivity, R.color.background
                    )
                    decorView.systemUiVisibility =
                        decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    setBackgroundDrawable(bgColor)

                }
            }
        }
        super.onCreate(savedInstanceState)
        context = baseContext

        // Checks only whether the key exists, not its value, so the first-open event fires once
        // until preferences are cleared.
        if (!AppPreferences.contains(PreferencesEnums.IS_FIRST_OPENED.key)) {
            AppPreferences.put(PreferencesEnums.IS_FIRST_OPENED.key, true)
            Segment.firstAppOpen()
        }

        // Launches AuthActivity with a "restart" extra and finishes this activity. There is no
        // return, so the rest of onCreate still runs.
        if (!ServicesModel.isInitialized() && this !is AuthActivity && this !is OnBoardingActivity) {
            startActivity(Intent(context, AuthActivity::class.java).apply {
                putExtra("restart", true)
            })
            finish()
        }
        // Screen metrics are cached only once per process
        val defaultDisplay = windowManager.defaultDisplay
        // Only the first activity created in the process fills these values; later activities
        // reuse them even if the display changes.
        if (Utilities.displayMetrics == null) {
            Utilities.displayMetrics = context.resources.displayMetrics
            val point = Point()
            defaultDisplay.getSize(point)
            Utilities.screenHeight = point.y
            Utilities.screenWidth = point.x
        }
        ServicesModel.instance().currentActivity = this
        TooltipsManager.clear()
        // Timber.tag applies only to the next log call, which is the class-name debug line.
        Timber.tag("Activity")
        Timber.d(javaClass.simpleName)
    }

    override fun onResume() {
        Segment.screen(getScreenName())
        servicesModel.currentActivity = this
        // Builds a cutoff 90 minutes ago: at 12:00 the cutoff is 10:30, so a last sync at 10:00
        // sets both flags. A null lastSyncDate makes the comparison null, which is not true, so
        // nothing is set.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, -90)
        if (servicesModel.lastSyncDate?.before(calendar.time) == true) {
            savePreference(PreferencesEnums.RETURN_TO_MAIN_VIEW.key, true)
            savePreference(PreferencesEnums.RELOAD_SERVICES.key, true)
        }

        // The flag is cleared before acting, so only this resume handles it. MainActivity pops
        // back to its main view and any other activity finishes.
        if (getBooleanPreference(PreferencesEnums.RETURN_TO_MAIN_VIEW.key)) {
            savePreference(PreferencesEnums.RETURN_TO_MAIN_VIEW.key, false)
            if (this is MainActivity) {
                ViewRouter.getInstance().popToMain(this)
            } else {
                finish()
            }
        }

        if (getBooleanPreference(PreferencesEnums.CONTINUE_FINISH.key)) {
            if (this is MainActivity) {
                // Only MainActivity clears this flag; other activities leave it set.
                savePreference(PreferencesEnums.CONTINUE_FINISH.key, false)
            }
        }
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        TooltipsManager.start(context)
    }

    /**
     * Final, so every launch from a subclass gets the locale-dependent slide when the
     * animateActivityTransitions resource is true.
     */
    final override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        if (resources.getBoolean(R.bool.animateActivityTransitions)) {
            val inAnimation: Int
            val outAnimation: Int

            if (servicesModel.defaultLocale.language == "ar") {
                inAnimation = R.anim.slide_in_pop
                outAnimation = R.anim.slide_out_pop
            } else {
                inAnimation = R.anim.slide_in
                outAnimation = R.anim.slide_out

            }
            overridePendingTransition(inAnimation, outAnimation)
        }
    }

    /**
     * Created lazily on first access and scoped to this activity.
     */
    val sharedViewModel: SharedDataViewModel by viewModels()

    fun selectLanguage(onConfirm: ((Locale) -> Unit)?) {
        // Returns without a dialog, and without calling onConfirm, when one or no locale is
        // available.
        if (!getAvailableLocales(context).let { it.size > 1 }) {
            return
        }

        ListAlertDialog<LanguageOption>(
            this, R.layout.list_popup_item_no_image
        ).apply {
            setCancelVisible(false)
            setItems(ArrayList(getLanguageOptions(this@MyAppCompatActivity)))
            setAdapterFlag()
            setTitle(getString(R.string.select_language))
            // Selecting a language dismisses the dialog, marks that a language was chosen and
            // hands the locale to the caller; the locale itself is not applied here.
            setOnItemSelected {
                dismissSafely()
                AppPreferences.put(PreferencesEnums.SELECTED_LANGUAGE.key, true)
                onConfirm?.invoke(it.locale)
            }
        }.show()
    }

    /**
     * Clears both language caches and stores the language code in AppPreferences and in the
     * "dravirel_preferences_version" file. It then points servicesModel.appContext at a context
     * configured for the new locale. The running activity is not recreated here.
     */
    fun changeLanguage(context: Context, locale: Locale) {
        Utilities.languageCache.clear()
        Utilities.secondaryLanguageCache.clear()
        // Only the language part is kept, so a locale of pt-BR is stored as "pt".
        AppPreferences.put(PreferencesEnums.SAVED_LANGUAGE.key, locale.language)
        servicesModel.setLocale(locale)
        context.getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE).edit().putString(
            PreferencesEnums.SAVED_LANGUAGE.key, locale.language
        ).apply()
        val configuration = Configuration(context.resources.configuration)
        ServicesModel.instance().setLocale(locale)
        configuration.setLocale(locale)
        servicesModel.appContext = context.createConfigurationContext(configuration)
    }

    fun savePreference(
        key: String, value: Any
    ) {
        // The value is passed through untyped, so the accepted types depend on AppPreferences.put.
        AppPreferences.put(key, value)
    }

    /**
     * Reads the "dravirel_preferences" file through ServicesModel's appContext and returns false
     * when the key is absent.
     */
    fun getBooleanPreference(key: String): Boolean {
        // This is the appContext that changeLanguage replaces, so it reflects the last locale
        // applied there.
        val appContext = ServicesModel.instance().appContext
        return appContext.getSharedPreferences(
            "dravirel_preferences", Context.MODE_PRIVATE
        ).getBoolean(key, false)
    }

}
