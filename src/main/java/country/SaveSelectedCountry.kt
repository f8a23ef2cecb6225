package country

import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.utils.preference.PreferencesEnums
import preferences.AppPreferences

/** Makes the picked country the app's operation; its flag labels the splash's country button, its name the settings' country row. */
fun saveSelectedCountry(country: IListItem) {
    AppPreferences.put(PreferencesEnums.OPERATION_UID.key, country.getIdentifier())
    AppPreferences.put(PreferencesEnums.OPERATION_FLAG.key, country.getItemImageUrl())
    AppPreferences.put(PreferencesEnums.OPERATION_NAME.key, country.getItemLabel())
}
