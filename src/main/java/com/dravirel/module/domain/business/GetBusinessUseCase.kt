/*
 * Fetches a user's business record from the API and turns it into a flow of UI states: visible
 * loading, then success or failure, then hidden loading. On a valid response, the business fields
 * are saved to AppPreferences on the IO dispatcher before Success is emitted. Any exception is
 * turned into a UI result by the injected handler.
 */
package com.dravirel.module.domain.business

import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.BusinessInformation
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.BusinessInfoKeys
import app.ui.component.DialogState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import preferences.AppPreferences
import api.business.BusinessInfoApi
import app.ui.state3.ProgressState
import app.ui.state3.UiResult

class GetBusinessUseCase(
    val repository: BusinessInfoApi,
    model: ServicesModel,
    val exceptionHandling: NetworkExceptionHandling
) {

    fun fetchBusinessInformation(userId: String): Flow<UiResult<BusinessInformation>> = flow {
        try {
            emit(UiResult.Loading(ProgressState.Visible))
            val result = repository.fetchBusinessInfo(userId)
            val information = result.businessInfo

            // The message check ignores case, so "VALID" also passes. A null businessInfo yields
            // Failure with ErrorType.UNKNOWN even when the message is valid.
            if (result.message.equals("valid", ignoreCase = true) && information != null) {

                // Only the preference writes leave the flow's context; every emit stays in the
                // collector's context.
                withContext(Dispatchers.IO) {
                    AppPreferences.put(BusinessInfoKeys.NAME.key, information.businessName)
                    AppPreferences.put(BusinessInfoKeys.TYPE.key, information.businessIdType)
                    AppPreferences.put(BusinessInfoKeys.ID.key, information.businessId)
                    AppPreferences.put(BusinessInfoKeys.PHONE.key, information.businessPhone)
                    AppPreferences.put(BusinessInfoKeys.EMAIL.key, information.businessEmail)
                }
                emit(UiResult.Success<BusinessInformation>(information))
            } else {
                emit(
                    UiResult.Failure<BusinessInformation>(
                        DialogState.MessageNone("fsf"),
                        ErrorType.UNKNOWN
                    )
                )
            }
        } catch (e: Exception) {
            emit(exceptionHandling.mapException(e))
        } finally {
            // This runs after Success, Failure or the mapped error, so collectors always get
            // Hidden last.
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }
}
