/*
 * Holds the MoEngage API key, decoded with kotlinx.serialization.
 */
package com.segment.analytics.kotlin.destinations.moengage

import kotlinx.serialization.Serializable

@Serializable
internal data class MoEngageSettings(val apiKey: String)
