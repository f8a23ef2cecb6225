package app.ui.state3

import app.ui.component.DialogState
import com.dravirel.module.core.domain.ErrorType

/**
 * Represents the result of an operation, encapsulating the different possible states.
 * Only a Success carries a value; for Failure and Loading it stays null.
 */
sealed class UiResult<T>(value: Any?) {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val value: T = value as T

    class Success<T>(data: T) : UiResult<T>(data)

    class Failure<T>(@JvmField val uiComponent: DialogState, @JvmField val errorType: ErrorType) : UiResult<T>(null)

    /**
     * With no argument the progress bar state defaults to Hidden.
     */
    class Loading<T> @JvmOverloads constructor(@JvmField val progressBarState: ProgressState = ProgressState.Hidden) : UiResult<T>(null)
}
