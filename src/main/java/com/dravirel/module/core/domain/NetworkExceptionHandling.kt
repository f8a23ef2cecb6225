/*
 * Turns an exception from a network call into a UiResult.Failure that pairs a DialogState for the
 * UI with an ErrorType. HTTP failures are sorted first. A 401 becomes a session-expired result,
 * and any other status has its error body parsed as JSON into ErrorResource and matched against
 * the ErrorCodes values. Other exceptions are matched by class, most specific first, and
 * unrecognised ones map to ErrorType.UNKNOWN. Problems reading or parsing the body never escape;
 * they become a generic something_went_wrong failure.
 */
package com.dravirel.module.core.domain

import com.dravirel.module.pojos.response.ErrorResource
import com.google.gson.Gson
import com.ixvadex.barista.R
import app.ui.component.DialogState
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import logging.Logger
import org.json.JSONObject
import retrofit2.HttpException
import app.ui.state3.UiResult

class NetworkExceptionHandling(val logger: Logger) {
    /**
     * These are backend codes, compared as strings with ErrorResource.errorCode. The first two
     * show a plain message, and the three OTP codes show it under the R.string.error title.
     */
    enum class ErrorCodes(val value: String) {
        INTERNAL_ERROR("21000"),
        INVALID_MISSING("21001"),
        OTP_INVALID("21002"),
        OTP_EXPIRED("21003"),
        OTP_MAX_ATTEMPTS("21004"),
    }

    fun <T> mapException(t: Exception): UiResult<T> {
        logger.log(t.toString())
        if (t is HttpException) {
            // A 401 always ends the session, so the body is never read in that case.
            if (t.code() == 401) {
                return UiResult.Failure(
                    DialogState.SessionExpired(),
                    ErrorType.SESSION_EXPIRED
                )
            } else {
                val response = t.response()
                // If the response or its error body is null, this let is skipped and control falls
                // through to the final return.
                response?.errorBody()?.let {
                    return try {
                        // string() consumes the body, so it can be read only once, and malformed
                        // JSON throws here and lands in the catch.
                        val jObjError = JSONObject(it.string())
                        val errorResponse =
                            Gson().fromJson(
                                jObjError.toString(),
                                ErrorResource::class.java
                            )

                        // Every known code uses description!!, so a null description throws, and
                        // the catch turns it into the generic dialog.
                        when (errorResponse.errorCode) {
                            ErrorCodes.INTERNAL_ERROR.value -> {
                                return UiResult.Failure(
                                    DialogState.MessageNone(errorResponse.description!!),
                                    ErrorType.NETWORK
                                )
                            }

                            ErrorCodes.INVALID_MISSING.value -> {
                                return UiResult.Failure(
                                    DialogState.MessageNone(errorResponse.description!!),
                                    ErrorType.NETWORK
                                )
                            }

                            ErrorCodes.OTP_INVALID.value -> {
                                return UiResult.Failure(
                                    DialogState.IntStringDialog(
                                        R.string.error,
                                        errorResponse.description!!
                                    ),
                                    ErrorType.NETWORK
                                )
                            }

                            ErrorCodes.OTP_EXPIRED.value -> {
                                return UiResult.Failure(
                                    DialogState.IntStringDialog(
                                        R.string.error,
                                        errorResponse.description!!
                                    ),
                                    ErrorType.NETWORK
                                )
                            }

                            ErrorCodes.OTP_MAX_ATTEMPTS.value -> {
                                return UiResult.Failure(
                                    DialogState.IntStringDialog(
                                        R.string.error,
                                        errorResponse.description!!
                                    ),
                                    ErrorType.NETWORK
                                )
                            }

                            else -> {
                                // For unknown codes the text comes from the raw JSON, trying
                                // description, then message, then error, before a fixed fallback.
                                var msg = if (jObjError.has("description")) {
                                    jObjError.getString("description")
                                } else if (jObjError.has("message")) {
                                    jObjError.getString("message")
                                } else if (jObjError.has("error")) {
                                    jObjError.getString("error")
                                } else {
                                    "Something wrong happened"
                                }

                                // A 500-character description is replaced with Please Try Again,
                                // while a 400-character one is shown as is.
                                if (msg.length > 400) {
                                    msg = "Please Try Again"
                                }

                                return UiResult.Failure(
                                    DialogState.MessageNone(msg),
                                    ErrorType.NETWORK
                                )
                            }
                        }
                    } catch (ex: Exception) {
                        // This catches any read or parse failure, including the null-description
                        // case, and still reports ErrorType.NETWORK.
                        return UiResult.Failure(
                            DialogState.IntNone(
                                R.string.something_went_wrong
                            ), ErrorType.NETWORK
                        )
                    }
                }
            }
        } else if (t is ConnectException) {
            return UiResult.Failure(
                DialogState.MessageNone(
                    t.localizedMessage ?: "Not Able to Connect to Host"
                ), ErrorType.NETWORK
            )
        } else if (t is SocketTimeoutException) {
            // Timeouts are the only case given ErrorType.TIMEOUT, with a title-and-description
            // dialog.
            return UiResult.Failure(
                DialogState.IntDialog(
                    R.string.error_timeout_title,
                    R.string.error_timeout_desc
                ), ErrorType.TIMEOUT
            )
        } else if (t is IOException) {
            // ConnectException and SocketTimeoutException are IOException subclasses, so they must
            // be tested above; only the remaining IO failures reach the check-internet message.
            return UiResult.Failure(
                DialogState.IntNone(R.string.please_check_internet),
                ErrorType.NETWORK
            )
        } else {
            // Anything that is neither HTTP nor IO becomes ErrorType.UNKNOWN.
            return UiResult.Failure(
                DialogState.IntNone(R.string.please_try_again),
                ErrorType.UNKNOWN
            )
        }
        // No error body to parse
        return UiResult.Failure(
            DialogState.IntNone(R.string.something_went_wrong),
            ErrorType.NETWORK
        )
    }
}
