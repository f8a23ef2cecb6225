package configurationremote

import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.domain.model.response.MarketAppSettingResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The market's settings for one operation: languages, operations and the screens' config. */
interface ConfigurationApi {
    @POST("getMarketAppSettings")
    suspend fun fetchMarketAppSettings(@Body param: MarketAppConfigParam): MarketAppSettingResponse
}
