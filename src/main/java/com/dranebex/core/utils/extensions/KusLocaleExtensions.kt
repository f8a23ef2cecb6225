/*
 * Turns a Locale into a lowercase language_country tag.
 */
package com.dranebex.core.utils.extensions

import java.util.Locale

fun Locale.formattedLanguage(): String = if (country == "") {
    // With no country, bare English becomes en_us; other languages stay alone.
    if (language == "en") "en_us" else language
} else "${language.lowercase(Locale.getDefault())}_${country.lowercase(Locale.getDefault())}"
