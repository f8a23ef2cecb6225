/*
 * Wraps a Retrofit Call and delivers its outcome to a (result, error) lambda, either queued
 * through process or blocking through run. Both paths end in handleResponse, which passes the body
 * on success. For HTTP 400–511, it first shows an error through ViewRouter, built from the parsed
 * error body, and then reports an HttpException. An unknown-host failure also shows a no-internet
 * notice on the current activity before the handler receives the error.
 */
package com.dravirel.module.api

import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.pojos.response.ErrorResource
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.ui.utils.Utils
import com.dravirel.module.utils.Utilities
import com.google.gson.Gson
import com.ixvadex.barista.R
import timber.log.Timber
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.UnknownHostException

class Simple<R>(private val call: Call<R>) {
    companion object {
        private const val TAG = "NetworkException"
        private const val ERROR_KEY = "error"
        private const val MESSAGE_KEY = "message"
        private const val DESC_KEY = "description"
    }

    /**
     * Filled lazily from ServicesModel's current activity on the first unknown-host failure; the
     * nullable cast throws if that activity is not a MyAppCompatActivity.
     */
    private var activity: MyAppCompatActivity? = null

    /**
     * For asynchronous invocation
     */
    fun process(responseHandler: (r: R?, t: Throwable?) -> Unit) {
        if (Utilities.isLoggingEnabled())
            // Only a placeholder is logged, nothing about the request itself.
            Timber.d("okhttp : %s ", "<redacted>")
        call.enqueue(object : Callback<R?> {
            override fun onFailure(call: Call<R?>, t: Throwable) {
                // Only DNS failures trigger the no-internet notice; timeouts and other failures go
                // straight to the handler.
                if (t is UnknownHostException) {
                    if (activity == null)
                        activity = ServicesModel.instance().currentActivity as MyAppCompatActivity?
                    activity?.let { Utils.showNoInternet(it) }
                }
                responseHandler.invoke(null, t)
            }

            // Retrofit calls onResponse for every HTTP status, including error codes, so
            // handleResponse sorts success from failure.
            override fun onResponse(call: Call<R?>?, response: Response<R?>?) {
                handleResponse(response, responseHandler)
            }
        })
    }

    /**
     * For synchronous invocation
     */
    fun run(responseHandler: (r: R?, t: Throwable?) -> Unit) {
        val response: Response<R?>
        try {
            // execute blocks the calling thread until the response arrives.
            response = call.execute()
            handleResponse(response, responseHandler)
        } catch (e: IOException) {
            // Only IOException is caught here; a runtime exception thrown by the handler or by
            // parsing propagates to the caller.
            responseHandler.invoke(null, e)
        }
    }

    private fun handleResponse(
        response: Response<R?>?,
        responseHandler: (r: R?, t: Throwable?) -> Unit
    ) {
        // isSuccessful covers codes 200–299, and the body may still be null, for example on a 204.
        if (response != null && response.isSuccessful) {
            responseHandler.invoke(response.body(), null)
        } else {
            // Codes outside 400..511, such as 3xx or 512, skip the error display and go to the
            // final else branch.
            if (response != null && response.code() in 400..511) {
                var errorBodyString: String
                val defaultError: String =
                    ServicesModel.instance().appContext.getString(R.string.please_try_again)
                val defaultTitle: String =
                    ServicesModel.instance().appContext.getString(R.string.title_something_went_wrong)
                // Any failure while reading or parsing the body, such as non-JSON text, falls back
                // to the generic "Server Error" message.
                try {
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        // string() consumes the error body, so it can be read only once.
                        errorBodyString = errorBody.string()
                        val errorJsonObj = JSONObject(errorBodyString)
                        Timber.d(errorJsonObj.toString())
                        // This local response shadows the parameter only inside this block; the
                        // HttpException below still wraps the HTTP response.
                        val response = Gson()
                            .fromJson(errorJsonObj.toString(), ErrorResource::class.java)

                        if (response != null) {
                            if (response.description.isNullOrBlank().not()) {
                                // A server-side error status replaces the server's description
                                // with the generic retry text.
                                if (response.status == "INTERNAL_SERVER_ERROR") {
                                    ViewRouter.instance.error("Server Error", defaultError)
                                } else {
                                    ViewRouter.instance.error(
                                        response.title ?: defaultTitle,
                                        if (response.description!!.length < 300) response.description else defaultTitle
                                    )
                                }
                            } else {
                                // Falls back in the order description, message, error; a present
                                // but blank description key is still chosen over message.
                                val description = if (errorJsonObj.has(DESC_KEY)) {
                                    errorJsonObj.getString(DESC_KEY)
                                } else if (errorJsonObj.has(MESSAGE_KEY)) {
                                    errorJsonObj.getString(MESSAGE_KEY)
                                } else if (errorJsonObj.has(ERROR_KEY)) {
                                    errorJsonObj.getString(ERROR_KEY)
                                } else defaultTitle
                                ViewRouter.instance.error(
                                    "Server Error",
                                    if (description.length < 300) description else defaultTitle
                                )
                            }
                        } else {
                            ViewRouter.instance.error("Server Error", defaultError)
                        }
                    } else {
                        ViewRouter.instance.error("Server Error", defaultError)
                    }
                } catch (e: Exception) {
                    ViewRouter.instance.error("Server Error", defaultError)
                }
                // The handler is notified after the error display in every 400–511 branch,
                // including when parsing failed.
                responseHandler.invoke(null, HttpException(response))
            } else
                responseHandler.invoke(
                    null,
                    if (response != null) HttpException(response) else IOException("No response")
                )
        }
    }
}
