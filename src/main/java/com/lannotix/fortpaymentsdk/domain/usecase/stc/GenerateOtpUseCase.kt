package com.lannotix.fortpaymentsdk.domain.usecase.stc

import com.lannotix.fortpaymentsdk.domain.model.Result
import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import com.lannotix.fortpaymentsdk.domain.repository.StcRepository
import com.lannotix.fortpaymentsdk.domain.usecase.UseCase

import io.reactivex.Single

class GenerateOtpUseCase(private val fortRepository: StcRepository) : UseCase<SdkRequest, Single<Result>> {

    override fun execute(request: SdkRequest): Single<Result> {
        // The explicit <Result> keeps the chain typed as the base Result, so the Failure and
        // Loading values used later fit the declared Single<Result>.
        return fortRepository.generateOtp(
            request
        )
            .map<Result> { Result.Success(it) }
            .onErrorReturn { Result.Failure(it) }
            // The Failure built here is discarded; the error result is emitted by the step above.
            .doOnError { Result.Failure(it) }
            .onErrorReturnItem(Result.Loading)
    }
}
