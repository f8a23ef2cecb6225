/*
 * Serves the STC Pay repository through the one FortDataSource it is given, keeping no state, so
 * the data source's Singles decide errors and threading.
 */
package com.lannotix.fortpaymentsdk.data.repository

import com.lannotix.fortpaymentsdk.data.repository.datasource.FortDataSource
import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import com.lannotix.fortpaymentsdk.domain.repository.StcRepository
import io.reactivex.Single

/** STC Pay's calls, each passed to its gateway call unchanged. */
internal class StcRepositoryImpl(private val dataSource: FortDataSource) : StcRepository {
    override fun getCustomerAccount(req: SdkRequest): Single<SdkResponse> = dataSource.getCustomerAccount(req)

    override fun generateOtp(req: SdkRequest): Single<SdkResponse> = dataSource.generateOtp(req)

    /**
     * The STC purchase uses the data source's general purchase call, as no STC-specific one is
     * called.
     */
    override fun stcPurchase(req: SdkRequest): Single<SdkResponse> = dataSource.purchase(req)
}
