package localization

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.dravirel.module.ui.model.ServicesModel
import java.util.Locale

/** Applies the app's language to the process, its resources and every activity it opens. */
object LocaleHelper {

    /** Makes [language] the app's language; an empty one keeps the current locale. */
    @JvmStatic
    fun updateLocale(context: Context, language: String) {
        if (language.isEmpty()) return
        val locale = Locale(language)
        Locale.setDefault(locale)
        ServicesModel.instance().setLocale(locale)
        apply(context, locale)
    }

    /** Each activity gets the app's language when it is created. */
    @JvmStatic
    fun setup(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
                apply(activity, ServicesModel.instance().defaultLocale)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    @Suppress("DEPRECATION")
    private fun apply(context: Context, locale: Locale) {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
