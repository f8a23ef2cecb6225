/*
 * Wraps a language list and its update time, and derives ordered language values from it.
 */
package com.dravirel.module.pojos.response

import com.dravirel.module.domain.model.response.Language

data class LanguagesResponse(
    var message: String? = null,
    var description: String? = null,
    var data: List<Language>? = listOf(),
    var lastUpdated: Long? = null
) {
    /**
     * Keeps active entries, puts those with the highest default first in a stable order, and
     * returns their values; null data gives an empty list.
     */
    fun getLanguages(): List<String> {
        val languages = data?.filter {
            it.isActive
        }?.sortedByDescending {
            it.default
        }?.map {
            it.value
        }

        return languages?.toList() ?: emptyList()
    }
}
