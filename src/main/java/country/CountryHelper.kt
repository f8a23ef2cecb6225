package country

import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.utils.preference.PreferencesEnums
import preferences.AppPreferences

/** The country (operation) the app runs in, as the market's settings offer them and the user picks one. */
object CountryHelper {
    /** More than one country is offered. */
    @JvmStatic
    fun isEnabled() = AppPreferences.getBoolean(PreferencesEnums.IS_OPERATIONS.key)

    @JvmStatic
    fun currentIdentifier() = AppPreferences.getString(PreferencesEnums.OPERATION_UID.key)

    @JvmStatic
    fun currentName() = AppPreferences.getString(PreferencesEnums.OPERATION_NAME.key)

    @JvmStatic
    fun setCountry(country: IListItem) = saveSelectedCountry(country)
}
