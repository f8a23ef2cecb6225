/*
 * Declares a Kotlin suspend-style fetch of market app settings, taking a config parameter and a
 * continuation that receives the response.
 */
package app.settings;

import com.dravirel.module.domain.model.request.MarketAppConfigParam;
import com.dravirel.module.domain.model.response.MarketAppSettingResponse;

import kotlin.coroutines.Continuation;

public interface ConfigurationRepository {

    Object fetchMarketAppSettings(MarketAppConfigParam configParam, Continuation<? super MarketAppSettingResponse> continuation);
}
