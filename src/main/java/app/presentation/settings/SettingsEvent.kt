package app.presentation.settings

import androidx.fragment.app.FragmentActivity
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest

/**
 * Events with no data are shared objects without equals overrides, so compare them by identity.
 */
sealed class SettingsEvent {

    object Idle : SettingsEvent()

    object Submit : SettingsEvent()

    object Refresh : SettingsEvent()

    /**
     * Two of these are equal when their requests are equal.
     */
    data class CallUserDetails(@JvmField val request: UserDetailRequest) : SettingsEvent()

    data class TriggerRebirth(@JvmField val fragmentActivity: FragmentActivity) : SettingsEvent()
}
