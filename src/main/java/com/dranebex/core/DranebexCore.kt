/*
 * Holds a process-wide DranebexCore singleton that init creates after verifying the API key and
 * storing the organisation id and name, then starts background setup on an IO coroutine scope.
 * Instance methods reach providers and the tracking-token repository through KusServiceLocator
 * using the application context. Each override first rewrites the shared companion options under a
 * lock, then delegates to the chat provider. The callback variants run the suspend versions on the
 * IO scope and hand results back on the main dispatcher. getInstance throws until init has run.
 */
package com.dranebex.core

import android.app.Application
import android.content.Context
import com.dranebex.core.exception.KusApplicationException
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.KusSchedule
import com.dranebex.core.models.chat.KusAssistant
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.core.providers.KusPushRegistrationProvider
import com.dranebex.core.repository.KusTrackingTokenRepository
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Public interface to connect with Dranebex API.
 */
class DranebexCore private constructor(private val application: Application, private val apiKey: String) {

    val context: Context
        get() = application.applicationContext

    // A verified token matches when either the email or the external id matches.
    fun isLoggedIn(userEmail: String? = null, userId: String? = null): KusResult<Boolean> {
        // Returns Error when both arguments are null, before the repository is touched.
        if (userEmail == null && userId == null) return KusResult.Error(
            KusApplicationException("Provide at least one of email or externalId")
        )

        // A missing token or one that is not verified yields Success(false), whatever arguments
        // are given.
        val userTrackingToken = kusTrackingTokenRepository().getToken()

        return if (userTrackingToken != null) {
            if (userTrackingToken.verified) {
                // Evaluates to false when userId is null, so it never matches on its own in that
                // case.
                val matchesExternalId = userId?.let {
                    userTrackingToken.externalId.equals(other = it, ignoreCase = true)
                } ?: false
                val matchesEmail = userEmail?.let {
                    userTrackingToken.email.equals(other = it, ignoreCase = true) || matchesExternalId
                } ?: matchesExternalId

                KusResult.Success(matchesEmail)
            } else KusResult.Success(false)
        } else KusResult.Success(false)
    }

    suspend fun overrideBrand(brandId: String): KusResult<KusChatSetting?> {
        synchronized(Companion) {
            // Locking on Companion keeps this read-modify-write atomic, so concurrent overrides
            // cannot drop each other's fields. When no options exist yet, defaults are built from
            // hostDomain() and logLevel(), which then read "kustomerapp.com" and 2. Options are
            // updated before the provider call, so they stay changed even if that call returns an
            // error.
            dranebexOptions = (dranebexOptions ?: DranebexCoreOptions.Builder(hostDomain = hostDomain(), logLevel = logLevel()).build()).copyWith(
                brandId = brandId
            )
        }

        return kusChatProvider().overrideBrand(brandId)
    }

    suspend fun overrideAssistant(assistantId: String): KusResult<KusAssistant?> {
        synchronized(Companion) {
            dranebexOptions = (dranebexOptions ?: DranebexCoreOptions.Builder(hostDomain = hostDomain(), logLevel = logLevel()).build()).copyWith(
                assistantId = assistantId
            )
        }

        return kusChatProvider().overrideAssistant(assistantId)
    }

    suspend fun overrideBusinessSchedule(scheduleId: String): KusResult<KusSchedule?> {
        synchronized(Companion) {
            dranebexOptions = (dranebexOptions ?: DranebexCoreOptions.Builder(hostDomain = hostDomain(), logLevel = logLevel()).build()).copyWith(
                scheduleId = scheduleId
            )
        }

        return kusChatProvider().overrideBusinessSchedule(scheduleId)
    }

    /**
     * Same option update as overrideAssistant, but without calling the chat provider.
     */
    internal fun updateCoreOptions(assistantId: String) {
        synchronized(Companion) {
            dranebexOptions = (dranebexOptions ?: DranebexCoreOptions.Builder(hostDomain = hostDomain(), logLevel = logLevel()).build()).copyWith(
                assistantId = assistantId
            )
        }
    }

    // java compatible functions
    fun overrideBrand(brandId: String, onResponse: (KusResult<KusChatSetting?>) -> Unit) {
        // Runs on the shared IO scope; no Job is returned, so the caller cannot cancel it. The
        // callback always runs on mainDispatcher.
        scope.launch {
            val result = overrideBrand(brandId)
            withContext(mainDispatcher) {
                onResponse(result)
            }
        }
    }

    fun overrideAssistant(assistantId: String, onResponse: (KusResult<KusAssistant?>) -> Unit) {
        scope.launch {
            val result = overrideAssistant(assistantId)
            withContext(mainDispatcher) {
                onResponse(result)
            }
        }
    }

    fun overrideBusinessSchedule(scheduleId: String, onResponse: (KusResult<KusSchedule?>) -> Unit) {
        scope.launch {
            val result = overrideBusinessSchedule(scheduleId)
            withContext(mainDispatcher) {
                onResponse(result)
            }
        }
    }


    /**
     * Works as a central place to access functionality from KusChatProvider.
     */
    fun kusChatProvider(): KusChatProvider {
        // Resolved through the locator on every call rather than held in a field.
        val chatProvider: KusChatProvider = KusServiceLocator.getChatProvider(context)
        return chatProvider
    }

    /**
     * Works as a central place to access functionality from KusKbProvider.
     */
    fun kusKbProvider(): KusKbProvider = KusServiceLocator.getKBProvider(context)

    /**
     * Works as a central place to access functionality from KusPushRegistrationProvider.
     */
    fun kusPushRegistrationProvider(): KusPushRegistrationProvider =
        KusServiceLocator.KusPushRegistrationProvider(context)


    internal fun kusTrackingTokenRepository(): KusTrackingTokenRepository =
        KusServiceLocator.provideTrackingTokenRepository(context)

    /**
     * Logs out through the chat provider.
     */
    fun logOut() {
        return kusChatProvider().logOut()
    }

    internal fun moshi(): Moshi = KusServiceLocator.moshi

    companion object {
        /**
         * Volatile makes the reference visible across threads. Each init call replaces it with a
         * new instance.
         */
        @Volatile
        private var instance: DranebexCore? = null

        @Volatile
        internal var orgId: String? = null

        @Volatile
        internal var orgName: String? = null
            private set

        @Volatile
        internal var dranebexOptions: DranebexCoreOptions? = null

        /**
         * A SupervisorJob means a failing launch, such as setup or an override callback, does not
         * cancel sibling coroutines or the scope.
         */
        private val job = SupervisorJob()
        private val scope = CoroutineScope(Dispatchers.IO + job)

        private var mainDispatcher: CoroutineDispatcher = Dispatchers.Main

        /**
         * Initialises the Dranebex SDK.
         */
        @Throws(AssertionError::class)
        fun init(
            application: Application,
            apiKey: String,
            dranebexCoreOptions: DranebexCoreOptions? = null
        ): KusResult<Boolean> {
            // Stored first, ahead of key verification and instance creation.
            this.dranebexOptions = dranebexCoreOptions

            KusLog.kusLogInfo("Initialising Dranebex SDK")
            val info = DranebexCoreManager.verifyApiKeyAndGetOrgInfo(apiKey)
            this@Companion.orgId = info.orgId
            this@Companion.orgName = info.orgName

            // Created only after orgId and orgName are set, so baseUrl sees them once getInstance
            // succeeds.
            instance = DranebexCore(application, apiKey)

            // Setup runs asynchronously; init returns Success(true) without waiting for it to
            // finish.
            scope.launch {
                DranebexCoreManager.setup()
            }
            return KusResult.Success(true)
        }

        /**
         * Gets instance of [DranebexCore].
         */
        fun getInstance(): DranebexCore {
            return instance ?: throw Exception("Dranebex is not initialized")
        }

        internal fun hostDomain() = dranebexOptions?.hostDomain ?: "kustomerapp.com"

        fun logLevel(): Int = dranebexOptions?.logLevel ?: 2

        internal fun baseUrl(): String {
            return "https://$orgName.api.${hostDomain()}"
        }

        fun kbBaseUrl(): String {
            return "https://$orgName.${DranebexCoreManager.kbHostDomain()}.help"
        }
    }
}
