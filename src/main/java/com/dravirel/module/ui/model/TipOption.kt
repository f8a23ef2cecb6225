/*
 * A mutable tip choice: an optional label, a value defaulting to 0.0, and a selection flag.
 */
package com.dravirel.module.ui.model

data class TipOption(
    var tipLabel: String? = null,
    var tipValue: Double = 0.0,
    var isSelected: Boolean = false
)
