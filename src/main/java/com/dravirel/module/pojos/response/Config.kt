/*
 * Labelled Boolean switch: label and description may be null, and value defaults to false.
 */
package com.dravirel.module.pojos.response

data class Config(
    var label: String? = null,
    var description: String? = null,
    var value: Boolean = false
)
