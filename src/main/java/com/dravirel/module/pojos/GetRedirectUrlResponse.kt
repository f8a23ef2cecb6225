/*
 * Holds a nonce and a url string together as one immutable value.
 */
package com.dravirel.module.pojos

data class GetRedirectUrlResponse(val nonce:String, val url:String)
