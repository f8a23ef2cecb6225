package servicesstore

import app.ui.component.DialogState
import app.ui.state3.ProgressState
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.pojos.services.ServiceObject

/** What the store screens ask the store view model for. */
sealed class ServicesStoreAction {
    /** Loads the store's catalogue into the model. */
    data class LoadService(val service: ServiceObject) : ServicesStoreAction()
}

/** Where loading a store's catalogue stands. */
sealed class ServicesStoreState {
    object Idle : ServicesStoreState()

    /** The catalogue is in the model. */
    object Loaded : ServicesStoreState()

    data class Loading(val progressBarState: ProgressState) : ServicesStoreState()

    data class Error(val uiComponent: DialogState, val type: ErrorType) : ServicesStoreState()

    data class Message(val message: String) : ServicesStoreState()
}
