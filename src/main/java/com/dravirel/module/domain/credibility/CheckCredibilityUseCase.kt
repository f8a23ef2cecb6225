/*
 * Fetches credibility data with a default CredibilityParam, passes the response to the support
 * service, then emits it as a UI result between a visible and a hidden loading state. Exceptions
 * become mapped error results.
 */
package com.dravirel.module.domain.credibility

import app.support.CredibilityService
import app.support.SupportService
import app.ui.state3.ProgressState
import app.ui.state3.UiResult
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.CredibilityParam
import com.dravirel.module.pojos.CredibilityResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckCredibilityUseCase(private val repo: CredibilityService,
                              private val dao: SupportService,
                              private val networkExceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(): Flow<UiResult<CredibilityResponseBean>> = flow {
        emit(UiResult.Loading(ProgressState.Visible))
        try {
            val response = repo.fetchCredibility(CredibilityParam())
                // Reporting comes before the Success emission, so if it throws, collectors receive
                // the mapped error instead of the fetched response.
                dao.reportCredibility(response)
            emit(UiResult.Success(response))
        } catch (e: Exception) {
            emit(networkExceptionHandling.mapException(e))
        }finally {
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }
}
