package com.dravirel.module.core.domain

/** Why a request failed, as the screens tell it to the user. */
enum class ErrorType {
    UNKNOWN,
    NETWORK,
    TIMEOUT,
    SESSION_EXPIRED
}
