/*
 * Implements FortRepository by passing each call through to the FortDataSource and returning its
 * Single as is, except for 3-D Secure completion. For that call the raw JSON reply is turned into
 * a HashMap by Gson and then into an SdkResponse by MapUtils.
 */
package com.lannotix.fortpaymentsdk.data.repository

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lannotix.fortpaymentsdk.data.repository.datasource.FortDataSource
import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import com.lannotix.fortpaymentsdk.domain.repository.FortRepository
import com.lannotix.fortpaymentsdk.utils.InjectionUtils
import com.lannotix.fortpaymentsdk.utils.MapUtils
import io.reactivex.Single

internal class FortRepositoryImpl(
    private val dataSource: FortDataSource
) : FortRepository {

    override fun logData(body: SdkRequest): Single<SdkResponse> {
        return dataSource.logData(body)
    }

    /**
     * Payment processing maps to the data source's pay call.
     */
    override fun processData(body: SdkRequest): Single<SdkResponse> {
        return dataSource.pay(body)
    }

    override fun validateCardNumber(body: SdkRequest): Single<String> {
        return dataSource.validateCardNumber(body)
    }

    override fun complete3ds(
        sdkToken: String,
        responseToken: String
    ): Single<SdkResponse> {
        // Map the raw JSON response into an SdkResponse
        return dataSource.complete3ds(sdkToken, responseToken)
            .map {
                // Runs inside the Single chain, so an exception thrown during conversion reaches
                // the subscriber as an error.
                convertJsonObjectToSdkResponse(it)
            }
    }

    override fun validateData(body: SdkRequest): Single<SdkResponse> {
        return dataSource.validate(body)
    }

    private fun convertJsonObjectToSdkResponse(data: JsonObject?): SdkResponse {
        // The anonymous TypeToken subclass keeps the generic HashMap<String, Any> type at runtime,
        // which fromJson needs in order to build a map.
        val empMapType = object : TypeToken<HashMap<String, Any>>() {}.type
        val gson = InjectionUtils.provideGson()
        val typeToken = gson.fromJson<HashMap<String, Any>>(data, empMapType)
        return MapUtils.collectResponseFromHashMap(typeToken)
    }
}
