/*
 * Wraps the STC repository's purchase call as a Single<Result>, passing the request straight
 * through, mapping the purchase response to Result.Success and an upstream error to
 * Result.Failure.
 */
package com.lannotix.fortpaymentsdk.domain.usecase.stc

import com.lannotix.fortpaymentsdk.domain.model.Result
import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import com.lannotix.fortpaymentsdk.domain.repository.StcRepository
import com.lannotix.fortpaymentsdk.domain.usecase.UseCase

import io.reactivex.Single

class StcPurchaseUseCase(
    private val fortRepository: StcRepository
) : UseCase<SdkRequest, Single<Result>> {
    override fun execute(request: SdkRequest): Single<Result> {
        // Typing map as Result lets the error handlers below return Failure values in this chain.
        return fortRepository.stcPurchase(request)
            .map<Result> { Result.Success(it) }
            .onErrorReturn { Result.Failure(it) }
            .onErrorReturnItem(Result.Loading)
    }
}
