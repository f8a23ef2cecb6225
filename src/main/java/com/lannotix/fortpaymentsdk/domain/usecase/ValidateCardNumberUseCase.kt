/*
 * Runs the repository's card number check for an SdkRequest and delivers its String reply as a
 * StringResult item, with errors turned into values.
 */
package com.lannotix.fortpaymentsdk.domain.usecase

import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import com.lannotix.fortpaymentsdk.domain.model.StringResult
import com.lannotix.fortpaymentsdk.domain.repository.FortRepository
import io.reactivex.Single

class ValidateCardNumberUseCase(private val fortRepository: FortRepository) : UseCase<SdkRequest, Single<StringResult>> {

    override fun execute(request: SdkRequest): Single<StringResult> {
        // The explicit type argument lets Success share one StringResult stream with the Failure
        // and Loading items below.
        return fortRepository.validateCardNumber(request)
                .map<StringResult> { StringResult.Success(it) }
                .onErrorReturn { StringResult.Failure(it) }
                .onErrorReturnItem(StringResult.Loading)
    }
}
