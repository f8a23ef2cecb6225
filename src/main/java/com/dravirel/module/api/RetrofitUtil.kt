/*
 * Builds Retrofit service proxies. createBuilder joins Utilities.baseUrl with a path and attaches
 * a newly built OkHttpClient each time it is called. It registers SimpleCallAdapterFactory and
 * Gson, so service methods can return Simple<T> with JSON bodies. The client chains a logging
 * interceptor and then a header interceptor, and its timeouts and log level follow
 * Utilities.isLoggingEnabled.
 */
package com.dravirel.module.api

import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitUtil {
    companion object {
        private fun getOkHttpClient(): OkHttpClient {
            val okHttpClientBuilder = OkHttpClient.Builder()
            val logging = HttpLoggingInterceptor()
            // With logging enabled, the unit switches to minutes, giving a 30-minute connect
            // timeout and a 120-minute read timeout instead of 30 and 120 seconds.
            okHttpClientBuilder.connectTimeout(
                30L,
                if (Utilities.isLoggingEnabled()) TimeUnit.MINUTES else TimeUnit.SECONDS
            )
            okHttpClientBuilder.readTimeout(
                120L,
                if (Utilities.isLoggingEnabled()) TimeUnit.MINUTES else TimeUnit.SECONDS
            )
            logging.level =
                if (Utilities.isLoggingEnabled()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            // Application interceptors run in the order they are added, so this logger sees each
            // request before the next interceptor adds the Authorization and language headers.
            okHttpClientBuilder.addInterceptor(logging)
            // Adds the bearer token and the app language to every request
            okHttpClientBuilder.addInterceptor { chain ->
                val original = chain.request()
                val builder = original.newBuilder()
                builder.header(
                    "Authorization",
                    "Bearer " + Utilities.jwtToken
                )
                val language =
                    ServicesModel.instance().defaultLocale.language
                builder.header("language", language)
                builder.method(original.method, original.body)
                val request = builder.build()
                chain.proceed(request)
            }
            return okHttpClientBuilder.build()
        }

        fun <T> createBuilder(url: String, clazz: Class<T>): T {
            val builder =
                Retrofit.Builder().baseUrl(Utilities.baseUrl + url).client(getOkHttpClient())
                    .addCallAdapterFactory(SimpleCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
            return builder.build().create(clazz)
        }
    }
}
