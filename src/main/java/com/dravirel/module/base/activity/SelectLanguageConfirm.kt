/*
 * Closes the language dialog, records that a language was chosen, then hands the chosen option's
 * locale to onConfirm.
 */
package com.dravirel.module.base.activity

import com.dravirel.module.pojos.LanguageOption

import java.util.Locale

import preferences.AppPreferences
import lib.app.common.widgets.dialogs.OptionsDialog

class SelectLanguageConfirm(private val alertDialog: OptionsDialog<LanguageOption>, private val onConfirm: ((Locale) -> Unit)?) : (LanguageOption) -> Unit {
    override fun invoke(p1: LanguageOption) {
        alertDialog.dismiss()
        // The flag is stored before the callback, so it is set even when onConfirm is null.
        AppPreferences.put("languageSelected", true)
        onConfirm?.invoke(p1.locale)
    }
}
