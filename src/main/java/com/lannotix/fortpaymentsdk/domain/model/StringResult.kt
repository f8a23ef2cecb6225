/*
 * Same three outcomes as Result, but success carries a plain String.
 */
package com.lannotix.fortpaymentsdk.domain.model

sealed class StringResult {
    data class Success(val response: String) : StringResult()
    data class Failure(val throwable: Throwable) : StringResult()
    object Loading : StringResult()
}
