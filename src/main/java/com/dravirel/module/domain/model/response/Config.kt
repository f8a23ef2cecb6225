/*
 * One setting entry; unless given, value defaults to false, dimen to -1, and data to null.
 */
package com.dravirel.module.domain.model.response

import java.util.HashMap

data class Config(
    var label: String? = null,
    var description: String? = null,
    var value: Boolean? = false,
    var dimen: Int? = -1,
    var data: HashMap<Any, Any>? = null
)
