package logging

import timber.log.Timber

/** A screen's warnings, written to the log under its tag. */
class Logger2(private val tag: String, private val staging: Boolean) {
    fun warn(message: String) {
        Timber.tag(tag).w(message)
    }
}
