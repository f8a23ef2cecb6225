/*
 * Sends a Volley JSON request and turns the response into the type given at construction with
 * Gson. The secondary constructor serializes any body object to JSON and passes it to the primary
 * one, which logs the URL, the shared request headers and the body. configureRequest sets the
 * timeout and retry count. parseNetworkResponse decodes the bytes by the response charset and
 * converts them with Gson, turning decoding and syntax failures into ParseError. getHeaders sends
 * the map given at construction, or Volley's default when that is null.
 */
package com.dravirel.module.api

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonRequest
import com.dravirel.module.utils.Utilities
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import timber.log.Timber
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

class GenericRequest<T>(
        method: Int,
        classtype: Type?,
        url: String,
        requestBody: String?,
        listener: Response.Listener<T>?,
        errorListener: Response.ErrorListener?,
        headers: Map<String, String>?
) : JsonRequest<T>(
        method,
        url,
        requestBody,
        listener,
        errorListener
) {
    private var muteRequest: Boolean = false
    private val gson = Gson()
    private val clazz: Type? = classtype
    private val headers: Map<String, String>? = headers

    /**
     * A String body resolves to the primary constructor and is sent as is, while other objects
     * become JSON; a null Any? body becomes the text "null".
     */
    constructor(
            method: Int,
            classtype: Type?,
            url: String,
            requestBody: Any?,
            listener: Response.Listener<T>?,
            errorListener: Response.ErrorListener?,
            headers: Map<String, String>?
    ) : this(
            method,
            classtype,
            url,
            Gson().toJson(requestBody),
            listener,
            errorListener,
            headers
    ) {
    }

    init {
        Timber.tag(TAG)
        Timber.d("okhttp : %s", url)
        Timber.tag(TAG)
        // Logs the shared Utilities.requestHeaders, not the headers map this request sends.
        Timber.d("okhttp : %s", Utilities.requestHeaders)
        Timber.tag(TAG)
        Timber.d("okhttp : %s", requestBody)
    }

    fun configureRequest(volleyTimeOutInSeconds: Int, maxNumberOfRetries: Int) {
        // The value is treated as seconds: 30 gives 30000 ms, and -1 becomes 1000 seconds, which
        // is 1000000 ms.
        val hardExpirationInMillis = if (volleyTimeOutInSeconds == -1) 1000 else volleyTimeOutInSeconds
        // Volley adds timeout * backoff to the timeout on each retry, so the default multiplier of 1
        // turns 30000 ms into 60000 ms on the first retry.
        setRetryPolicy(DefaultRetryPolicy(
                TimeUnit.SECONDS.toMillis(hardExpirationInMillis.toLong()).toInt(),
                maxNumberOfRetries,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ))
    }

    public override fun parseNetworkResponse(response: NetworkResponse): Response<T> {
        Timber.tag(TAG)
        Timber.d("okhttp : %s", response.statusCode.toString())
        // While muteRequest is true, both branches return a null success, so the status code makes
        // no difference.
        return if (muteRequest) {
            if (response.statusCode in 200..299) {
                Response.success(null, HttpHeaderParser.parseCacheHeaders(response))
            } else {
                Response.success(null, HttpHeaderParser.parseCacheHeaders(response))
            }
        } else try {
            // Volley's parseCharset falls back to ISO-8859-1 when the Content-Type header names no
            // charset.
            val json = String(
                    response.data,
                    Charset.forName(HttpHeaderParser.parseCharset(response.headers))
            )
            Timber.tag(TAG)
            Timber.d("okhttp : %s", json)
            Response.success(
                    gson.fromJson(json, clazz),
                    HttpHeaderParser.parseCacheHeaders(response)
            )
        } catch (e: UnsupportedEncodingException) {
            // Either failure reaches the error listener as a ParseError instead of throwing.
            Response.error(ParseError(e))
        } catch (e: JsonSyntaxException) {
            Response.error(ParseError(e))
        }
    }

    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        // Volley's default header map is empty.
        return headers ?: super.getHeaders()
    }

    companion object {
        private const val TAG = "GenericRequest"
    }
}
