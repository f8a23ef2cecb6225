/*
 * Retrofit factory that claims only service methods returning Simple<T> and builds a
 * SimpleCallAdapter for T. For any other return type it returns null, so Retrofit tries the next
 * registered factory.
 */
package com.dravirel.module.api

import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class SimpleCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(
        returnType: Type?,
        annotations: Array<Annotation>?,
        retrofit: Retrofit?
    ): CallAdapter<*, *>? {
        var callAdapter: SimpleCallAdapter<Any>? = null
        if (returnType != null) {
            try {
                // A non-parameterized return type, including raw Simple, throws ClassCastException
                // here and leaves the result null.
                val listenableFuture = returnType as ParameterizedType
                if (listenableFuture.rawType == Simple::class.java) {
                    // For Simple<ProfileResponse>, resultType is ProfileResponse, and the Gson
                    // converter targets that type.
                    val resultType = listenableFuture.actualTypeArguments[0]
                    callAdapter = SimpleCallAdapter(resultType)
                }
            } catch (e: ClassCastException) {
                // Not a parameterized type: this factory does not handle it
            }
        }

        return callAdapter
    }

    companion object {
        private const val TAG = "NetworkException"
        private const val ERROR_KEY = "error"
        private const val MESSAGE_KEY = "message"
        private const val DESC_KEY = "description"

        @JvmStatic
        fun create(): SimpleCallAdapterFactory {
            return SimpleCallAdapterFactory()
        }
    }
}
