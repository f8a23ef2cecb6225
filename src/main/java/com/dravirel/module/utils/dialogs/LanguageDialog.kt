/*
 * Lets the user choose an app language and, when the choice differs from the current one, applies
 * it and restarts the app. run optionally fetches the language list through Api first, then hands
 * off to triggerRebirth. That method shows either a navigation bottom sheet, whose answer comes
 * back as a fragment result, or a ListAlertDialog filled from getLanguageOptions. Both paths end
 * in changeLanguage, and only the TriggerRebirth type shows any picker.
 */
package com.dravirel.module.utils.dialogs

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dravirel.module.MainActivity
import com.dravirel.module.api.Api
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.libs.alertdialog.ListPopupItemNoImageSheet
import com.dravirel.module.pojos.LanguageOption
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.ixvadex.barista.R
import app.dialogs.ListAlertDialog
import androidx.fragment.app.setFragmentResultListener
import localization.getLanguageOptions
import preferences.AppPreferences

object LanguageDialog {

    private fun changeLanguage(context: FragmentActivity?, languageOpt: LanguageOption) {
        // Only the language code of the locale is compared. If the current language is "en" and
        // the user picks an en_GB option, the codes match and nothing happens.
        if (UserInfo.language != languageOpt.locale.language) {

            (context as MyAppCompatActivity)
                .changeLanguage(context, languageOpt.locale)

            // The reload flag is stored before the restart, so it is already saved when the app
            // starts again.
            AppPreferences.put(PreferencesEnums.RELOAD_SERVICES.key, true)
            Utilities.restartApp(context)
        }
    }

    private fun triggerRebirth(context: FragmentActivity, type: Int, parentFragment: Fragment) {
        if (type == LanguageDialogType.TriggerRebirth.key) {

            if (context.resources.getBoolean(R.bool.showLanguageSheet)) {
                val args = ListPopupItemNoImageSheet.createArgs(
                    R.string.select_language,
                    ListPopupItemNoImageSheet.Type.LANGUAGE.key
                )


                (context as MainActivity).navController
                    .navigate(R.id.action_to_bottomSheetFragment, args, null)

                // The sheet's answer arrives on parentFragment under the LIST_POPUP_SHEET key. The
                // chosen LanguageOption is read from the result bundle as a Serializable under
                // "selectedItem".
                parentFragment.setFragmentResultListener(FragmentTypes.LIST_POPUP_SHEET.name) { requestKey: String, result: Bundle ->
                    val languageOpt = result.getSerializable("selectedItem") as LanguageOption
                    changeLanguage(context,languageOpt)
                }
            } else {


                // This branch runs when showLanguageSheet is false; it shows the choices in a
                // dialog instead of navigating to the sheet.
                val listAlertDialog = ListAlertDialog<LanguageOption>(context, R.layout.list_popup_item_no_image)

                listAlertDialog.setCancelVisible(true)
                listAlertDialog.setItems(
                    ArrayList(getLanguageOptions(context))
                )
                listAlertDialog.setAdapterFlag()
                listAlertDialog.setTitle(
                    context.getString(
                        R.string.select_language
                    )
                )
                listAlertDialog.setOnItemSelected {languageOption: LanguageOption ->
                    changeLanguage(context,languageOption)
                }

                listAlertDialog.show()
            }
        } else if (type == LanguageDialogType.RecreateActivity.key) {
            // nothing is done for this type
        }
    }

    fun run(context: FragmentActivity, type: Int, parentFragment: Fragment) {

        // When runOperation is true, the picker appears only once getAppLanguages calls back;
        // otherwise it is shown at once.
        if( context.resources.getBoolean(R.bool.runOperation)){

            Api.getInstance().getAppLanguages(context) {
                triggerRebirth(context, type, parentFragment)
            }
        }
        else{
            triggerRebirth(context, type, parentFragment)
        }
    }
}
