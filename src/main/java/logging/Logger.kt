package logging

import javax.inject.Inject
import timber.log.Timber

/** Writes the app's diagnostic messages to the log. */
class Logger @Inject constructor() {
    fun log(message: String) {
        Timber.tag("Logger").d(message)
    }
}
