/*
 * Holds a chat widget's server settings, read by Moshi through generated adapters, with several
 * JSON keys renamed onto clearer property names. Availability is worked out from the enabled flag,
 * the server availability value and an optional business schedule. Assistant and brand IDs take
 * SDK options from DranebexCore over the server values, and the wait message takes the
 * volume-control override over the default.
 */
package com.dranebex.core.models

import com.dranebex.core.DranebexCore
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusChatSetting(
    var id: String?,
    val widgetType: KusWidgetType,
    val teamName: String? = "",
    val teamIconUrl: String?,
    val greeting: String?,
    @Json(name = "activeForm")
    val activeFormId: String?,
    val activeAssistant: String?,
    val enabled: Boolean,
    var kbId: String?,
    var brandId: String?,
    @Json(name = "offhoursDisplay")
    val availability: KusChatAvailability = KusChatAvailability.KUS_OFFLINE,
    @Json(name = "offhoursImageUrl")
    val offHoursImageUrl: String?,
    @Json(name = "offhoursMessage")
    val offHoursMessage: String?,
    val volumeControl: KusVolumeControlSetting?,
    @Json(name = "waitMessage")
    val defaultWaitMessage: String?,
    val closableChat: Boolean,
    val singleSessionChat: Boolean,
    val noHistory: Boolean,
    val showBrandingIdentifier: Boolean? = true,
    val showTypingIndicatorCustomerWeb: Boolean? = false,
    val showTypingIndicatorWeb: Boolean? = false,
    val sharedPubNubKeySet: PubNubKeySet,
    val orgPubNubKeysets: List<PubNubKeySet>?,
    val assistantRules: List<KusAssistantRule>?,
    var rawJson: Any?
) {
    companion object {
        /**
         * Names every non-null constructor property that has no default value.
         */
        var requiredProperties = listOf(
            "widgetType",
            "enabled",
            "closableChat",
            "singleSessionChat",
            "noHistory",
            "sharedPubNubKeySet"
        )
    }

    @JsonClass(generateAdapter = true)
    data class PubNubKeySet(
        val publishKey: String,
        val subscribeKey: String
    )

    /**
     * Branch order matters: a disabled widget reports KUS_DISABLED even if the server marks it
     * online.
     */
    fun isChatAvailable(businessSchedule: KusSchedule?): KusChatAvailability {
        return when {
            !this.enabled ->
                KusChatAvailability.KUS_DISABLED
            // With no schedule, any enabled widget counts as online.
            this.availability == KusChatAvailability.KUS_ONLINE || businessSchedule == null ->
                KusChatAvailability.KUS_ONLINE
            // For example, availability KUS_OFFLINE inside business hours gives KUS_ONLINE, and
            // outside them gives KUS_OFFLINE.
            businessSchedule.isActiveBusinessHours ->
                KusChatAvailability.KUS_ONLINE
            else ->
                this.availability
        }
    }

    // Options passed to the SDK take precedence over the server setting
    fun assistantId(): String? = DranebexCore.dranebexOptions?.chatAssistantId ?: activeAssistant

    /**
     * Falls back to the server brandId when the options are null or their brandId is null.
     */
    fun brandId(): String? = DranebexCore.dranebexOptions?.brandId ?: this.brandId

    val waitMessage: String?
        get() = volumeControl?.customWaitMessage ?: defaultWaitMessage

    val isPushNotificationEnabled: Boolean
        get() {
            // A null list and an empty list both give false.
            return !orgPubNubKeysets.isNullOrEmpty()
        }
}
