package preferences

import android.content.Context
import com.dravirel.module.ui.model.ServicesModel

/** The app's saved values, in its main preferences file (the language also goes to "dravirel_preferences_version"). */
object AppPreferences {
    const val FILE = "dravirel_preferences"

    private val prefs
        get() = ServicesModel.instance().appContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /** Saves [value] under [key]; a null value removes the key. */
    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /** The text saved under [key], or an empty one. */
    @JvmStatic
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    @JvmStatic
    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    @JvmStatic
    fun contains(key: String): Boolean = prefs.contains(key)
}
