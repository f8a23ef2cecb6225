/*
 * Selectable feedback option shown as a list entry, identified by its key and tagged with one of
 * five types.
 */
package com.dravirel.module.pojos

import com.dravirel.module.ui.model.ListItem

class PredefinedFeedback(val key: String, val label: String, val type: FeedbackType, var isSelected: Boolean) : ListItem() {

    override fun getIdentifier(): String {
        return key
    }

    override fun getItemLabel(): String {
        return label
    }

    enum class FeedbackType {
        WORKER, STORE, SERVICE, PRODUCT, ORDER
    }
}
