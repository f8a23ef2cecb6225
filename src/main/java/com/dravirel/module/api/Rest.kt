package com.dravirel.module.api

import android.content.Context
import androidx.fragment.app.Fragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Cache
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import java.io.File
import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.pojos.response.ErrorResource
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.dravirel.module.pojos.services.HomePageCategoryBean
import com.dravirel.module.ui.model.IListItem
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import jsonmodel.JsonParams
import requestparams.ParamsBuilder

/**
 * One JSON call to the market server over Volley, built step by step: the path under the base
 * URL, the body, the loader text, what to do with the answer or an error; then post() or get().
 * The token and the language go in the headers, as for the Retrofit calls.
 */
class Rest private constructor(private val context: Context?) {

    /** Told when a call fails, with the server's error when it sent one. */
    interface GenericResponse {
        fun onError(u: ErrorResource?)
    }

    private var baseUrl = DEFAULT_PREFIX
    private var uri = ""
    private var params: Any? = null
    private var loaderText: String? = null
    private var showLoader = false
    private var onResponse: ((Any?) -> Unit)? = null
    private var responseType: Class<*>? = null
    private var errorHandler: GenericResponse? = null
    private var timeOutSeconds = 0
    private var retries = 0

    fun uri(uri: String) = apply { this.uri = uri }

    fun baseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }

    fun params(params: Any?) = apply { this.params = params }

    @JvmOverloads
    fun showLoader(text: String? = null) = apply {
        showLoader = true
        loaderText = text
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> response(type: Class<T>, onResponse: (T) -> Unit) = apply {
        responseType = type
        this.onResponse = { onResponse(it as T) }
    }

    fun error(handler: GenericResponse) = apply { errorHandler = handler }

    fun timeOut(seconds: Int) = apply { timeOutSeconds = seconds }

    fun retries(count: Int) = apply { retries = count }

    fun post() = send(Request.Method.POST)

    fun get() = send(Request.Method.GET)

    private fun body(): String? = when (val p = params) {
        null -> null
        is ParamsBuilder -> gson.toJson(p.json?.json)
        is JsonParams -> gson.toJson(p.json)
        else -> gson.toJson(p)
    }

    private fun send(method: Int) {
        if (showLoader) Utilities.showLoader(loaderText)
        val request = object : Request<Any?>(method, Utilities.baseUrl + baseUrl + uri, Response.ErrorListener { handleError(this, it) }) {
            override fun getBodyContentType() = "application/json; charset=utf-8"

            override fun getBody(): ByteArray? = body()?.toByteArray(Charsets.UTF_8)

            override fun getHeaders() = mapOf(
                "Authorization" to "Bearer " + Utilities.jwtToken,
                "language" to ServicesModel.instance().defaultLocale.language
            )

            override fun parseNetworkResponse(response: NetworkResponse): Response<Any?> {
                val text = String(response.data, Charsets.UTF_8)
                val value = responseType?.let { gson.fromJson(text, it) }
                return Response.success(value, HttpHeaderParser.parseCacheHeaders(response))
            }

            override fun deliverResponse(response: Any?) {
                if (showLoader) Utilities.hideLoader()
                onResponse?.invoke(response)
            }
        }
        request.setShouldCache(method == Request.Method.GET)
        if (timeOutSeconds > 0) request.retryPolicy = DefaultRetryPolicy(timeOutSeconds * 1000, retries, 1f)
        queue().add(request)
    }

    companion object {
        /** The prefix of the market calls, under the server's root. */
        const val DEFAULT_PREFIX = "v1/app/"

        // A home page's sections come as a list of IListItem: each one is a home section.
        private val gson = GsonBuilder().registerTypeAdapter(IListItem::class.java, JsonDeserializer { json, _, context ->
            context.deserialize<IListItem>(json, HomePageCategoryBean::class.java)
        }).create()
        private var queue: RequestQueue? = null

        // Volley's own factory also names the legacy Apache client, which this platform leaves out;
        // the queue is built on the platform's HTTP stack directly.
        private fun queue(): RequestQueue = queue ?: RequestQueue(
            DiskBasedCache(File(ServicesModel.instance().appContext.cacheDir, "volley")), BasicNetwork(HurlStack())
        ).also { it.start(); queue = it }

        @JvmStatic
        fun request() = Rest(Utilities.currentActivity)

        @JvmStatic
        fun request(context: Context?) = Rest(context)

        @JvmStatic
        fun request(fragment: Fragment) = Rest(fragment.context)

        /** A call to the given path. */
        @JvmStatic
        fun api(uri: String) = request().uri(uri)

        @JvmStatic
        fun cacheManager(): Cache = queue().cache

        /** Runs onValid when the server accepted the call ("Valid"), else shows its reason. */
        @JvmStatic
        fun <T : ResponseBean> checkResponse(result: T?, onValid: (T) -> Unit) {
            if (result != null && result.message.equals("Valid", ignoreCase = true)) onValid(result)
            else Utilities.showToast(result?.description ?: result?.message ?: "")
        }

        /** The server's error, read from the answer's body, goes to the call's error handler. */
        @JvmStatic
        fun handleError(rest: Rest, error: VolleyError) {
            if (rest.showLoader) Utilities.hideLoader()
            val resource = error.networkResponse?.data?.let {
                runCatching { gson.fromJson(String(it, Charsets.UTF_8), ErrorResource::class.java) }.getOrNull()
            }
            rest.errorHandler?.onError(resource)
        }
    }
}
