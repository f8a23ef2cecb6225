package com.dranebex.core.models

/** The outcome of a call to the chat service: its data, the error, or still loading. */
sealed class KusResult<out R> {
    data class Success<out T>(val data: T) : KusResult<T>()
    data class Error(val exception: Exception) : KusResult<Nothing>()
    object Loading : KusResult<Nothing>()

    val dataOrNull: R?
        get() = (this as? Success)?.data
}
