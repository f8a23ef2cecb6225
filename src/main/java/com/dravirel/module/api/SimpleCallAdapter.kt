/*
 * Retrofit call adapter that wraps each Call in a Simple and reports the factory-supplied type
 * argument as the body type.
 */
package com.dravirel.module.api

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

/**
 * Adapts a Call to return a Simple
 */
class SimpleCallAdapter<R>(private val responseType: Type) : CallAdapter<R, Any> {
    override fun adapt(call: Call<R>): Any {
        return Simple(call)
    }

    override fun responseType(): Type {
        return responseType
    }

}
