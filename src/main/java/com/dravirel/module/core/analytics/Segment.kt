package com.dravirel.module.core.analytics

import android.app.Application
import android.content.Context
import com.ixvadex.barista.R
import com.segment.analytics.Analytics

/** The app's analytics events, sent through Segment. */
object Segment {
    var analytics: Analytics? = null

    /** Starts Segment with the build's write key; without one no events are sent. */
    @JvmStatic
    fun initialize(context: Context, application: Application) {
        val writeKey = context.getString(R.string.SEGMENT_WRITE_KEY)
        if (writeKey.isEmpty() || analytics != null) return
        analytics = Analytics.Builder(application, writeKey).build()
    }
}
