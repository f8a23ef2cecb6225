/*
 * Outcome of an SDK call: response, thrown error or loading marker.
 */
package com.lannotix.fortpaymentsdk.domain.model

sealed class Result {
    data class Success(val response: SdkResponse) : Result()
    data class Failure(val throwable: Throwable) : Result()
    object Loading : Result()
}
