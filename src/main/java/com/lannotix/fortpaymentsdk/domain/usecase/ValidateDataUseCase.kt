/*
 * Turns the repository's validation call into a Single<Result>: a response becomes Result.Success
 * and an error becomes Result.Failure, so subscribers get errors as values rather than as error
 * signals.
 */
package com.lannotix.fortpaymentsdk.domain.usecase

import com.lannotix.fortpaymentsdk.domain.model.Result
import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import com.lannotix.fortpaymentsdk.domain.repository.FortRepository

import io.reactivex.Single

class ValidateDataUseCase(
    private val fortRepository: FortRepository
) : UseCase<SdkRequest, Single<Result>> {
    override fun execute(request: SdkRequest): Single<Result> {
        // map is typed to Result so the Failure returned on error fits the same stream.
        return fortRepository.validateData(request)
            .map<Result> { Result.Success(it) }
            .onErrorReturn { Result.Failure(it) }
            .onErrorReturnItem(Result.Loading)
    }
}
