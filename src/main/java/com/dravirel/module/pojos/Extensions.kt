/*
 * Extension helpers that turn epoch-millisecond longs into Joda local date-times, format durations
 * as minutes and seconds, and mask card labels when a resource flag asks for it.
 */
package com.dravirel.module.pojos

import android.content.Context
import com.ixvadex.barista.R
import java.util.Date
import org.joda.time.LocalDateTime

/**
 * A null receiver gives null; otherwise the millis are read through java.util.Date in the device's
 * default time zone.
 */
fun Long?.toLocalDate(): LocalDateTime? {
    return if (this != null)
        LocalDateTime.fromDateFields(Date(this))
    else
        null
}

fun String.toCreditCardLabel(context: Context?): String {
    // Letters are masked only when both the context and the flag are present and the flag is true;
    // a null context leaves the text unchanged.
    return if (context?.resources?.getBoolean(R.bool.hideNameFromCreditCardNo) == true)
        replace("[a-zA-Z]".toRegex(), "*")
    else this
}


fun Long.toTimeCounterMinSec(): String {
    // Hours are dropped: 125000 gives "02:05", and 3725000 also gives "02:05".
    return String.format("%02d:%02d", ((this / 1000) % 3600) / 60, (this / 1000) % 60)
}

fun Long?.toDateReadable(): LocalDateTime? {
    return if (this != null) LocalDateTime.fromDateFields(Date(this)) else null
}
