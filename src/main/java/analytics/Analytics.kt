package analytics

import com.dravirel.module.core.analytics.Segment

/** An analytics event, built where it is sent; it goes to the app's analytics (Segment). */
class Analytics {
    class Builder {
        fun track(event: String) = Segment.track(event)
    }
}
