package app.address2

import app.ui.component.DialogState
import app.ui.state3.ProgressState
import com.dravirel.module.core.domain.ErrorType

/**
 * Closed set of edit-address screen states. Empty, Done and Idle do not override equals, so they
 * match only by identity.
 */
sealed class EditAddressState {

    data class Error(@JvmField val uiComponent: DialogState, @JvmField val type: ErrorType) : EditAddressState()

    data class Loading(@JvmField val progressBarState: ProgressState = ProgressState.Hidden) : EditAddressState()

    /**
     * Use this shared object for comparisons, because equality is identity.
     */
    object Empty : EditAddressState()

    object Done : EditAddressState()

    object Idle : EditAddressState()
}
