package localization

import android.content.Context
import com.dravirel.module.pojos.LanguageOption
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums
import com.ixvadex.barista.R
import java.util.Locale

/** The language codes the app offers: the operation's, from the server, else the build's list. */
fun getAvailableLanguages(context: Context): List<String> =
    ServicesModel.instance().languages.ifEmpty { context.resources.getStringArray(R.array.languages).toList() }

fun getAvailableLocales(context: Context): List<Locale> = getAvailableLanguages(context).map { Locale(it) }

/** The choices of the language picker, each named in its own language. */
fun getLanguageOptions(context: Context): List<LanguageOption> =
    getAvailableLocales(context).map { LanguageOption(it.getDisplayLanguage(it), it) }

/** The language the user chose, else the one in use. */
fun getLanguage(context: Context): String =
    context.getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE)
        .getString(PreferencesEnums.SAVED_LANGUAGE.key, "").orEmpty()
        .ifEmpty { ServicesModel.instance().defaultLocale.language }

fun getSavedLocale(context: Context): Locale = Locale(getLanguage(context))

/** Applies the chosen language to the app. */
fun updateLocale(context: Context) = LocaleHelper.updateLocale(context, getLanguage(context))
