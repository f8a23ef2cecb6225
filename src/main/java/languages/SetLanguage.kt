package languages

import android.app.Activity
import android.content.Context
import com.dravirel.module.utils.preference.PreferencesEnums
import localization.LocaleHelper

/** Saves [language] as the app's language, where the next start reads it, and applies it now. */
fun Activity.setLanguage(language: String) {
    getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE).edit()
        .putString(PreferencesEnums.SAVED_LANGUAGE.key, language).apply()
    LocaleHelper.updateLocale(this, language)
}
