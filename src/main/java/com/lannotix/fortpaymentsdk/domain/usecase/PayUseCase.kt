package com.lannotix.fortpaymentsdk.domain.usecase

import com.lannotix.fortpaymentsdk.domain.model.Result
import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import com.lannotix.fortpaymentsdk.domain.repository.FortRepository
import io.reactivex.Single

class PayUseCase(private val fortRepository: FortRepository) : UseCase<SdkRequest, Single<Result>> {

    override fun execute(request: SdkRequest): Single<Result> {
        // Explicit <Result> lets Success, Failure and Loading share one stream type;
        // Result.Loading is the item for an error still left.
        return fortRepository.processData(request)
                .map<Result> { Result.Success(it) }
                .onErrorReturn { Result.Failure(it) }
                .onErrorReturnItem(Result.Loading)
    }
}
