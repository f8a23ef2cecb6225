package prefs

import android.content.Context
import com.dravirel.module.ui.model.ServicesModel

/** The app's saved values, in the one preferences file the whole app shares. */
object PrefsReader {
    const val FILE = "dravirel_preferences_version"

    private fun prefs(context: Context) = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String): String? = prefs(ServicesModel.instance().appContext).getString(key, null)

    @JvmStatic
    fun put(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }
}
