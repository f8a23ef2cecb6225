package app.sensor

import android.hardware.SensorManager

import androidx.appcompat.widget.c1_2

import app.core.ExecutorUtils
import app.util.ErrorGuard

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A singleton holding the sensor-related session state and the anonymous session ID.
 *
 * @see SessionIdProvider
 * @see SensorListener
 * @see SensorManager
 */
object SessionTracker {
    // Set once the background task has been scheduled, so it runs only once
    @Volatile
    private var started: Boolean = false
    private var sensorManager: SensorManager? = null
    private var listener: SessionIdProvider? = null
    private var anonymousId: String? = null
    private val sensorListener = SensorListener()


    /**
     * Retrieves the anonymous ID for the session. If the session ID is not set, it generates a new UUID.
     *
     * @return The anonymous session ID.
     */
    @JvmStatic
    fun getAnonymousId(): String? {
        // When ErrorGuard flags this class, no ID is read or created and null is returned.
        if (ErrorGuard.isObjectCollectedAlpha(SessionTracker::class.java)) {
            return null
        }

        try {
            // Created on the first successful call and returned unchanged afterwards.
            if (anonymousId == null) {
                anonymousId = UUID.randomUUID().toString()
            }
            return anonymousId as String
        } catch (th: Throwable) {
            ErrorGuard.handleThrowable(th, SessionTracker::class.java)
            return null
        }
    }


    private val firstRun = AtomicBoolean(true)
    val running = AtomicBoolean(false)

    /**
     * Schedules the session task on the shared executor, at most once.
     *
     * @param str Value handed to the scheduled task.
     */
    fun send(str: String?) {
        if (ErrorGuard.isObjectCollectedAlpha(this)) return

        try {
            // Only the first call schedules the task, so str from every later call is ignored.
            synchronized(this) {
                if (this.started) {
                    return
                }

                // Set before execute, so if scheduling throws, later calls still return early.
                this.started = true
            }
            ExecutorUtils.getExecutor().execute(c1_2(str, 4))
        } catch (th: Throwable) {
            ErrorGuard.handleThrowable(th, this)
        }
    }
}
