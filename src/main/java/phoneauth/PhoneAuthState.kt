package phoneauth

import app.ui.component.DialogState
import app.ui.state3.ProgressState
import com.dravirel.module.core.domain.ErrorType

/** Where phone sign-in stands, as the phone and code screens show it. */
sealed class PhoneAuthState {
    object Idle : PhoneAuthState()

    /** A first code is on its way: the code screen opens. */
    object CodeSending : PhoneAuthState()

    /** Another code was sent: the typed code is cleared. */
    object CodeSent : PhoneAuthState()

    /** The code was right: the user is activated next, or their details are sent. */
    object Verified : PhoneAuthState()

    /** The user's details were saved: their account is checked again. */
    object DetailsUpdated : PhoneAuthState()

    /** The user is signed in. */
    object Completed : PhoneAuthState()

    data class Loading(val progressBarState: ProgressState) : PhoneAuthState()

    data class Error(val uiComponent: DialogState, val errorType: ErrorType) : PhoneAuthState()
}
