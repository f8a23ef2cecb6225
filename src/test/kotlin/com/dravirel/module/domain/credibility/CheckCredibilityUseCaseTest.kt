/*
 * Runs CheckCredibilityUseCase for a guest against a BackendServer that each call of the useCase
 * helper starts from the seed file's text, or from an edited copy of it. The helper stores the
 * server's address and operation op-ae in preferences, builds the Retrofit client and wires the
 * use case to the shared ServicesModel. @After stops whichever server was made. Each test takes
 * the flow's second emission as the Success.
 */
package com.dravirel.module.domain.credibility

import app.ui.state3.UiResult
import backend.BackendServer
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.data.credibility.CredibilityLocalSourceImpl
import com.dravirel.module.data.credibility.CredibilityRepoImpl
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import credibility.CredibilityApi
import java.nio.file.Files
import java.nio.file.Paths
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.AppPreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The session check of the splash, for a guest, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class CheckCredibilityUseCaseTest {
    private var backend: BackendServer? = null

    private fun useCase(seed: String = Files.readString(Paths.get("stubs/backend/seed.json"))): CheckCredibilityUseCase {
        // The seed text goes to a fresh temporary file, so a test's edits never reach the shipped
        // seed.
        val file = Files.createTempFile("seed", ".json").also { Files.writeString(it, seed) }
        AppPreferences.put(PreferencesEnums.LOCALURL.key, BackendServer(file).also { backend = it }.start())
        AppPreferences.put(PreferencesEnums.LOCAL.key, true)
        AppPreferences.put(PreferencesEnums.OPERATION_UID.key, "op-ae")
        val api = Retrofit.Builder().baseUrl(Utilities.baseUrl + "v1/app/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(CredibilityApi::class.java)
        val model = ServicesModel.instance()
        return CheckCredibilityUseCase(CredibilityRepoImpl(api), CredibilityLocalSourceImpl(model), NetworkExceptionHandling(Logger()))
    }

    @After
    fun stop() {
        backend?.stop()
    }

    @Test
    fun aGuestSessionTakesTheTenantSettings() = runBlocking {
        // Besides the response, the guest session leaves on ServicesModel its operation, its
        // currency, both flags and a pickup preparation time of 15.
        val response = (useCase().invoke().toList()[1] as UiResult.Success).value
        assertFalse(response.forceUpdate!!)
        val model = ServicesModel.instance()
        assertEquals("op-ae", model.operationUid)
        assertEquals("AED", model.tenantCurrency)
        assertFalse(model.userValid)
        assertTrue(model.phoneNumberVerified)
        assertEquals(15, model.pickupPrepTime)
    }

    @Test
    fun aVersionBelowTheMinimumMustUpdate() = runBlocking {
        // The replaced literal must match the seed's text exactly, spacing included. If it does
        // not, the seed is served unchanged and the assertion below fails.
        val seed = Files.readString(Paths.get("stubs/backend/seed.json"))
            .replace("\"latestVersionCode\": 1, \"minimumVersionCode\": 1", "\"latestVersionCode\": 3, \"minimumVersionCode\": 2")
        val response = (useCase(seed).invoke().toList()[1] as UiResult.Success).value
        assertTrue(response.forceUpdate!! && response.shouldUpdateApp)
    }
}
