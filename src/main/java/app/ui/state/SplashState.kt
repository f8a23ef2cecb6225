package app.ui.state

import com.dravirel.module.domain.model.response.OperationResponse

/** The splash screen's state: whether the settings are loaded, and the countries to choose from. */
data class SplashState(
    val isLoading: Boolean = false,
    val operations: List<OperationResponse>? = null
)
