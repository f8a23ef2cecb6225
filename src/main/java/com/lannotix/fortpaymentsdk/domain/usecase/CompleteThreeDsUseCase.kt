/*
 * Wraps the repository's complete3ds call so callers get one Single of Result, with failures
 * delivered as items instead of stream errors.
 */
package com.lannotix.fortpaymentsdk.domain.usecase

import com.lannotix.fortpaymentsdk.domain.model.Result
import com.lannotix.fortpaymentsdk.domain.model.ThreeDsRequest
import com.lannotix.fortpaymentsdk.domain.repository.FortRepository
import io.reactivex.Single

class CompleteThreeDsUseCase(private val fortRepository: FortRepository) : UseCase<ThreeDsRequest, Single<Result>> {

    override fun execute(request: ThreeDsRequest): Single<Result> {
        // The token pair is unpacked in order; an upstream error becomes Result.Failure holding
        // that throwable.
        return fortRepository.complete3ds(request.sdkToken, request.responseToken)
                .map<Result> { Result.Success(it) }
                .onErrorReturn { Result.Failure(it) }
                .onErrorReturnItem(Result.Loading)
    }
}
