/*
 * Fetches market app settings for the given parameters from the configuration API, running the
 * request on the IO dispatcher.
 */
package com.dravirel.module.data.configuration

import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.domain.model.response.MarketAppSettingResponse
import app.settings.ConfigurationRepository
import configurationremote.ConfigurationApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigurationRepoImpl(
    private val configurationApi: ConfigurationApi
): ConfigurationRepository {
    override suspend fun fetchMarketAppSettings(
        appSettingsParam: MarketAppConfigParam
    ): MarketAppSettingResponse {
        // The response is returned unchanged, and any exception from the API call reaches the
        // caller.
        return withContext(Dispatchers.IO) { configurationApi.fetchMarketAppSettings(appSettingsParam) }
    }
}
