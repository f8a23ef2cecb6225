package appconfig

import com.dravirel.module.utils.preference.PreferencesEnums
import preferences.AppPreferences

/** The app's configuration as the user left it. */
object AppConfig {
    /** The operation (country) picked, or an empty text before one is picked. */
    @JvmStatic
    fun operationUid(): String = AppPreferences.getString(PreferencesEnums.OPERATION_UID.key)
}
