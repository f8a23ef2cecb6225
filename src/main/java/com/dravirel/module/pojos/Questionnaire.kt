/*
 * Holds a questionnaire's rating type, comments and rating text, and shows it as a list item
 * through its id and name.
 */
package com.dravirel.module.pojos

import com.dravirel.module.ui.model.ListItem

data class Questionnaire(
    val id: String?,
    val tenantUid: String,
    val name: String,
    val type: String,
    var questionnaireRatingType: RatingType,
    var questionnaireType: String?,
    var comments: String?,
    var rating: String
) : ListItem() {
    /**
     * Returns the id as it is, so a questionnaire without an id has a null identifier.
     */
    override fun getIdentifier(): String? {
        return id
    }

    override fun getItemLabel(): String {
        return name
    }
}
