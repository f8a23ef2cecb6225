package com.dravirel.module.domain.model.response

/**
 * No property has a default, so all four must be supplied.
 */
data class Language(
    val name: String,// show name
    val value: String,// Api value
    val isActive: Boolean,
    val default: Boolean,
)
