package com.dranebex.core.models

/** The outcome of a call to the chat service: its data, the error, or still loading. */
sealed class KusResult<out R> {
    data class Success<out T>(val data: T) : KusResult<T>()
    data class Error<out T>(val exception: Exception) : KusResult<T>()
    object Loading : KusResult<Nothing>()

    val dataOrNull: R?
        @JvmName("dataOrNullValue") get() = (this as? Success)?.data

    /** [dataOrNull], as some callers ask for it. */
    fun getDataOrNull(): R? = dataOrNull
}
