/*
 * Holds one checkbox answer for a survey question: the question id, the option's value and whether
 * it is checked.
 */
package com.dranebex.ui.ui.chat.csat.itemview

internal data class KusUICsatCheckboxOption(
    val questionId: String,
    val value: String,
    val isChecked: Boolean
)
