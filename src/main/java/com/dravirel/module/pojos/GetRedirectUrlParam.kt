/*
 * Pairs a token string with a Double amount in one immutable value.
 */
package com.dravirel.module.pojos

data class GetRedirectUrlParam(val token: String, val amount:Double)
