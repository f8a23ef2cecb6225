/*
 * Saves an address through AddressService and reports progress and outcome as a Flow of UI
 * results. It emits a visible loading state, waits for the suspend save call, then emits Success
 * or a dialog Failure based on the response message. Thrown exceptions are mapped by
 * NetworkExceptionHandling, and the finally block emits a hidden loading state after either
 * outcome.
 */
package com.dravirel.module.domain.address.save

import address.AddressService
import app.ui.state3.ProgressState
import app.ui.state3.UiResult
import app.ui.component.DialogState
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.AddressSaveParam
import com.dravirel.module.pojos.AddressResponse
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class SaveAddressUseCase(
    private val saveAddressRepo: AddressService,
    savedAddress: ServicesModel,
    private val exceptionHandling: NetworkExceptionHandling,
) {
    operator fun invoke(address: AddressSaveParam): Flow<UiResult<AddressResponse>> = flow {
        try {
            emit(UiResult.Loading(ProgressState.Visible))
            val response = saveAddressRepo.saveAddress(address)
            // Timber.tag applies only to the next log call, so the Timber.d below uses this tag.
            Timber.tag("SaveAddressUseCase")
            Timber.d(response.toString())

            // The match ignores case: "valid" or "VALID" also counts as success.
            if (response.message.equals("Valid", true)) {
                emit(UiResult.Success(response))
            } else {
                // A null description throws a NullPointerException here, which the catch below
                // maps like any network error.
                emit(
                    UiResult.Failure(
                        uiComponent = DialogState.MessageNone(response.description!!),
                        ErrorType.UNKNOWN
                    )
                )
            }
        } catch (e: Exception) {
            // mapException receives every exception, including those thrown by the save call and
            // by the not-null assertion above.
            emit(exceptionHandling.mapException(e))
        } finally {
            // Emitting from finally ensures the collector always sees the loading state hidden
            // after either a Success or a Failure.
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }
}
