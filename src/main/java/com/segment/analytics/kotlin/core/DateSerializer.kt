/*
 * Encodes an Instant as its ISO-8601 text from Instant.toString and reads it back with
 * Instant.parse, which throws DateTimeParseException on text it cannot parse.
 */
package com.segment.analytics.kotlin.core

import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.a_2
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class DateSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor = a_2.a(
        "Instant"
    )

    override fun serialize(encoder: Encoder, value: Instant) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): Instant {
        return Instant.parse(decoder.decodeString())
    }
}
