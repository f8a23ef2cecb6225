/*
 * Carries a restore id, an external id and an initialization flag that defaults to false.
 */
package com.dravirel.module.pojos

data class FreshchatParam(val restoreId:String?,val externalId: String?, val isInitialized:Boolean? = false)
