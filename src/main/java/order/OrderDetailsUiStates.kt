package order

import app.ui.component.DialogState
import app.ui.state3.ProgressState
import com.dravirel.module.core.domain.ErrorType

/** What the order details view model last did; the data itself is in OrderDetailsState. */
sealed class OrderDetailsUiStates {
    /** The order was loaded. */
    object Initial : OrderDetailsUiStates()

    /** The order was reloaded by the refresh timer. */
    object Updated : OrderDetailsUiStates()

    /** The order was cancelled and came back changed. */
    object Refreshing : OrderDetailsUiStates()

    /** The driver's location was loaded. */
    object Completed : OrderDetailsUiStates()

    object Dismissed : OrderDetailsUiStates()

    data class Loading(val progressBarState: ProgressState) : OrderDetailsUiStates()

    data class Error(val uiComponent: DialogState, val type: ErrorType) : OrderDetailsUiStates()
}
