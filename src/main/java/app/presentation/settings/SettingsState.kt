package app.presentation.settings

import com.dravirel.module.domain.model.response.MarketAppData
import com.dravirel.module.domain.model.response.OperationResponse
import com.dravirel.module.pojos.response.OnBoarding

/** What the settings screen has loaded: the countries to pick from, the market's settings and its help pages. */
data class SettingsState(
    val operations: List<OperationResponse>? = null,
    val marketAppData: MarketAppData? = null,
    val onBoarding: List<OnBoarding>? = null,
) {
    val helpItems get() = onBoarding

    /** Taps on the version label so far: more than ten offer another server environment. */
    var tapCount = 0
}
