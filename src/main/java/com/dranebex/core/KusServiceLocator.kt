package com.dranebex.core

import android.content.Context
import com.dranebex.core.network.KusApi
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.core.providers.KusPushRegistrationProvider
import com.dranebex.core.repository.KusTrackingTokenRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Makes the core's providers once, all on one client of the organisation's chat server. */
internal object KusServiceLocator {

    val moshi: Moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(KotlinJsonAdapterFactory())
        .build()

    private var chatProvider: KusChatProvider? = null
    private var kbProvider: KusKbProvider? = null
    private var client: Pair<String, KusApi>? = null

    /**
     * The client of the server the options name: a host given with its scheme (a server on this
     * machine) is the whole address, else the organisation's. A new address makes new providers.
     */
    private fun api(context: Context): KusApi {
        val host = DranebexCore.hostDomain()
        val baseUrl = if (host.startsWith("http")) host.trimEnd('/') + "/" else DranebexCore.baseUrl() + "/"
        client?.let { if (it.first == baseUrl) return it.second }
        chatProvider = null
        kbProvider = null
        val tokens = provideTrackingTokenRepository(context)
        // The customer the server named at describeCustomer goes with every call.
        val httpClient = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            tokens.getToken()?.let { request.header("X-Dranebex-Customer", it.id) }
            chain.proceed(request.build())
        }.build()
        return Retrofit.Builder().baseUrl(baseUrl).client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(KusApi::class.java).also { client = baseUrl to it }
    }

    fun getChatProvider(context: Context): KusChatProvider = api(context).let { api ->
        chatProvider ?: KusChatProvider(api, provideTrackingTokenRepository(context)).also { chatProvider = it }
    }

    fun getKBProvider(context: Context): KusKbProvider = api(context).let { api -> kbProvider ?: KusKbProvider(api).also { kbProvider = it } }

    fun KusPushRegistrationProvider(context: Context): KusPushRegistrationProvider =
        com.dranebex.core.providers.KusPushRegistrationProvider(context)

    fun provideTrackingTokenRepository(context: Context) = KusTrackingTokenRepository(context.applicationContext)
}
