// Stand-in for Play Integrity (attestation is not rebuilt): the members the app calls. There is
// no Play Store here, so preparing a token fails, as it does on a device without one.
package com.google.android.play.core.integrity

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class StandardIntegrityException(message: String) : Exception(message)

interface StandardIntegrityManager {
    fun prepareIntegrityToken(request: PrepareIntegrityTokenRequest): Task<StandardIntegrityTokenProvider>

    interface StandardIntegrityTokenProvider

    class PrepareIntegrityTokenRequest private constructor(val cloudProjectNumber: Long) {
        class Builder {
            private var number = 0L
            fun setCloudProjectNumber(number: Long) = apply { this.number = number }
            fun build() = PrepareIntegrityTokenRequest(number)
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }
}

object IntegrityManagerFactory {
    @JvmStatic
    fun createStandard(context: Context): StandardIntegrityManager = object : StandardIntegrityManager {
        override fun prepareIntegrityToken(request: StandardIntegrityManager.PrepareIntegrityTokenRequest) =
            Tasks.forException<StandardIntegrityManager.StandardIntegrityTokenProvider>(
                StandardIntegrityException("Play Integrity: the Play Store is not installed"))
    }
}
