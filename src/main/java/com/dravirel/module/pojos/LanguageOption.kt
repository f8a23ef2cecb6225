/*
 * Presents a language name and its Locale as a list item. The name is both its label and its
 * identifier, and its icon is not colorized.
 */
package com.dravirel.module.pojos

import com.dravirel.module.ui.model.ListItem

import java.util.Locale

class LanguageOption(_language: String, _locale: Locale) : ListItem() {
    var language = _language
    var locale = _locale
    override fun getItemLabel(): String? = language
    override val colorizeIcon: Boolean get() = false
    override fun getIdentifier(): String = language
}
