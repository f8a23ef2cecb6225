package com.lannotix.fortpaymentsdk.domain.usecase

import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import com.lannotix.fortpaymentsdk.domain.model.StringResult
import com.lannotix.fortpaymentsdk.domain.repository.FortRepository
import zr.l_2

class ValidateCardNumberUseCase(private val fortRepository: FortRepository) : UseCase<SdkRequest, l_2<StringResult>> {

    override fun execute(request: SdkRequest): l_2<StringResult> {
        // Explicit <StringResult> lets all three states share one stream type; card-number strings
        // become Success, errors become Failure.
        return fortRepository.validateCardNumber(request)
                .i<StringResult> { StringResult.Success(it) }
                .k { StringResult.Failure(it) }
                .l(StringResult.Loading)
    }
}
