/*
 * Runs GetMarketAppSettingUseCase against a BackendServer loaded from the seed file, with the
 * app's preferences pointing at it. Before each test the server is started and its address stored,
 * then the Retrofit client and the use case are built. After each test the server is stopped
 * unless the test already stopped it. Each test collects the use case's whole flow and reads its
 * emissions by position.
 */
package com.dravirel.module.domain.configuration

import app.ui.state3.ProgressState
import app.ui.state3.UiResult
import backend.BackendServer
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.data.configuration.ConfigurationRepoImpl
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import configurationremote.ConfigurationApi
import java.nio.file.Paths
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.AppPreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The splash's settings load, against the backend replacement through the local-URL setting. */
@RunWith(RobolectricTestRunner::class)
class GetMarketAppSettingUseCaseTest {
    private val backend = BackendServer(Paths.get("stubs/backend/seed.json"))
    private lateinit var useCase: GetMarketAppSettingUseCase
    private var running = true

    @Before
    fun pointTheAppAtTheBackend() {
        // Both preferences are written before Utilities.baseUrl is read on the Retrofit line
        // below, so the client is built after the local-URL setting is in place.
        AppPreferences.put(PreferencesEnums.LOCALURL.key, backend.start())
        AppPreferences.put(PreferencesEnums.LOCAL.key, true)
        val api = Retrofit.Builder().baseUrl(Utilities.baseUrl + "api/market/app/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(ConfigurationApi::class.java)
        useCase = GetMarketAppSettingUseCase(ConfigurationRepoImpl(api), ServicesModel.instance(), NetworkExceptionHandling(Logger()))
    }

    @After
    fun stop() {
        if (running) backend.stop()
    }

    @Test
    fun theChosenOperationIsLoadedAndKept() = runBlocking {
        // Emission 0 is a Loading with the progress bar visible and emission 1 is the Success.
        // Besides its value, the load leaves the languages on ServicesModel and the operation,
        // tenant and operations flag in preferences.
        val results = useCase("op-sa").toList()
        assertEquals(ProgressState.Visible, (results.first() as UiResult.Loading).progressBarState)
        assertEquals("op-sa", (results[1] as UiResult.Success).value.marketAppSettings!!.operationUid)
        assertEquals(listOf("ar", "en"), ServicesModel.instance().languages)
        assertEquals("op-sa", AppPreferences.getString(PreferencesEnums.OPERATION_UID.key))
        assertEquals("t1", AppPreferences.getString(PreferencesEnums.TENANT_UID.key))
        assertTrue(AppPreferences.getBoolean(PreferencesEnums.IS_OPERATIONS.key))
    }

    @Test
    fun anUnreachableServerIsANetworkFailure() = runBlocking {
        // The server is stopped before the call, so the request fails and the second emission is a
        // Failure typed NETWORK.
        backend.stop()
        running = false
        val failure = useCase("op-sa").toList()[1] as UiResult.Failure
        assertEquals(ErrorType.NETWORK, failure.errorType)
    }
}
