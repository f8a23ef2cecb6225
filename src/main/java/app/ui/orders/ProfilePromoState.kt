package app.ui.orders

import app.ui.component.DialogState
import app.ui.state3.ProgressState
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.pojos.services.PromoResultBean

/** What the profile screen shows: its profile loaded, a promo code being checked, redeemed or refused. */
sealed class ProfilePromoState {
    object IdleState : ProfilePromoState()

    object ProfileLoadedState : ProfilePromoState()

    data class LoadingState(val progressBarState: ProgressState) : ProfilePromoState()

    data class ErrorState(val uiComponent: DialogState, val errorType: ErrorType) : ProfilePromoState()

    data class PromoCodeValidated(val result: PromoResultBean) : ProfilePromoState()
}
