/*
 * Turns one address-deletion request into a Flow of UiResult values for the UI. A collector always
 * first receives a visible loading state and finally a hidden one. Between them it receives
 * success, a dialog failure built from the response, or whatever the exception mapper returns.
 */
package com.dravirel.module.domain.address.delete

import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.AddressDeleteParam
import com.dravirel.module.pojos.ResponseBean
import com.ixvadex.barista.R
import app.ui.component.DialogState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.domain.address.AddressService
import app.ui.state3.ProgressState
import app.ui.state3.UiResult

class DeleteAddressUseCase(
    val deleteAddressRepo: AddressService,
    val networkExceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(addressDeleteParam: AddressDeleteParam): Flow<UiResult<ResponseBean>> =
        flow {
            try {
                emit(UiResult.Loading(ProgressState.Visible))
                val deleteAddressResponse: ResponseBean =
                    deleteAddressRepo.deleteAddress(addressDeleteParam)
                val message: String? = deleteAddressResponse.message
                // Only a message equal to "Valid", ignoring case, counts as success; a null
                // message compares false and takes the failure path.
                if (message.equals("Valid", ignoreCase = true)) {
                    emit(UiResult.Success(data = deleteAddressResponse))
                } else {
                    // A null description makes the !! throw inside the try, so that case is
                    // emitted through mapException instead of as a dialog failure.
                    emit(
                        UiResult.Failure(
                            uiComponent = DialogState.IntStringDialog(
                                R.string.something_went_wrong,
                                deleteAddressResponse.description!!
                            ),
                            errorType = ErrorType.UNKNOWN
                        )
                    )
                }
            } catch (ex: Exception) {
                emit(networkExceptionHandling.mapException(ex))
            } finally {
                // Because this is in finally, the loading indicator is hidden after success,
                // failure and mapped exceptions alike.
                emit(UiResult.Loading(ProgressState.Hidden))
            }
        }
}
