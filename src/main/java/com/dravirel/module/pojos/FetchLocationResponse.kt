/*
 * Response wrapper holding a list of addresses plus an optional message and description.
 */
package com.dravirel.module.pojos

open class FetchLocationResponse {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var data: List<FetchLocationAddress>
    @JvmField
    var message: String? = null
    @JvmField
    var description: String? = null
}
