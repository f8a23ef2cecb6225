package com.lannotix.fortpaymentsdk.domain.usecase

import com.lannotix.fortpaymentsdk.domain.model.Result
import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import com.lannotix.fortpaymentsdk.domain.repository.FortRepository
import zr.l_2

class PayUseCase(private val fortRepository: FortRepository) : UseCase<SdkRequest, l_2<Result>> {

    override fun execute(request: SdkRequest): l_2<Result> {
        // Explicit <Result> lets Success, Failure and Loading share one stream type;
        // Result.Loading is passed to l.
        return fortRepository.processData(request)
                .i<Result> { Result.Success(it) }
                .k { Result.Failure(it) }
                .l(Result.Loading)
    }
}
