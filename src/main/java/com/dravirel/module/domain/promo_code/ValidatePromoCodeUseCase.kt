/*
 * Validates a promo code through the repository and reports the outcome as a flow of UiResult
 * values. The request always asks for service validation. A response counts as accepted only when
 * its message reads "Valid", and any other message becomes a failure dialog showing the response
 * description; thrown exceptions are mapped by NetworkExceptionHandling.
 */
package com.dravirel.module.domain.promo_code

import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.services.PromoCodeParam
import com.dravirel.module.pojos.services.PromoResultBean
import com.ixvadex.barista.R
import app.ui.component.DialogState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import promocode.PromoCodeRepo
import app.ui.state3.ProgressState
import app.ui.state3.UiResult

class ValidatePromoCodeUseCase(
    private val repository: PromoCodeRepo,
    private val exceptionHandling: NetworkExceptionHandling
) {

    /**
     * Cold flow, so each collection runs the request again. A Visible loading is always emitted first
     * and a Hidden one always last.
     */
    fun validatePromoCode(promoCode: String): Flow<UiResult<PromoResultBean>> =
        flow {
            try {
                emit(UiResult.Loading(ProgressState.Visible))
                val params = PromoCodeParam(
                    promoCode = promoCode,
                    includeServiceValidation = true
                )
                val promo = repository.validatePromoCode(params)
                // Compared ignoring case, so "VALID" or "valid" passes while any other text, such
                // as "Invalid", takes the failure branch.
                if (promo.message.equals("Valid", true)) {
                    // Puts the request's serviceUid and the entered code on the bean so the
                    // Success carries them.
                    promo.serviceUid = params.serviceUid
                    promo.promoCode = promoCode
                    emit(UiResult.Success(promo))
                } else {
                    // A null description throws here, inside the try, so it ends up at the catch
                    // below.
                    emit(
                        UiResult.Failure<PromoResultBean>(
                            DialogState.IntStringDialog(
                                R.string.something_went_wrong,
                                promo.description!!
                            ),
                            ErrorType.UNKNOWN
                        )
                    )
                }
            } catch (e: Exception) {
                emit(exceptionHandling.mapException(e))
            } finally {
                emit(UiResult.Loading(ProgressState.Hidden))
            }
        }
}
