/*
 * Loads market app settings for one operation and exposes the outcome as a flow of UI results. A
 * valid reply is copied into the shared ServicesModel (languages, address format, config) and into
 * AppPreferences (operation, tenant, multi-operation flag) before Success is emitted. Emission
 * order is Loading Visible, then a result or mapped error, then Loading Hidden.
 */
package com.dravirel.module.domain.configuration

import app.settings.ConfigurationRepository
import preferences.AppPreferences
import app.ui.state3.ProgressState
import app.ui.state3.UiResult
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.domain.model.response.MarketAppData
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetMarketAppSettingUseCase (private val configurationRepo: ConfigurationRepository,
                                  private val servicesModel: ServicesModel,
                                  private val networkExceptionHandling: NetworkExceptionHandling
) {

    operator fun invoke(operationUid:String) : Flow<UiResult<MarketAppData>> = flow {
        emit(UiResult.Loading(ProgressState.Visible))
        try {
            val response = configurationRepo.fetchMarketAppSettings(
                MarketAppConfigParam(operationUid = operationUid)
            )
            // The check ignores case, so "VALID" also passes. Any other message is not treated as
            // an error and yields Success with an empty MarketAppData.
            if(response.message.equals("valid",true)) {
                response.data?.marketAppSettings?.let {
                    servicesModel.languages = it.resLanguages as ArrayList<String>
                   val savedLanguage = AppPreferences.getString(PreferencesEnums.SAVED_LANGUAGE.key)
                   // With a single available language, a different saved language is replaced by it
                   if (servicesModel.languages.size == 1 && savedLanguage.isNotEmpty() && savedLanguage != servicesModel.languages[0]) {
                        AppPreferences.put(PreferencesEnums.SAVED_LANGUAGE.key , servicesModel.languages[0] )
                    }
                    // When the address format data is null, servicesModel.addressFormat keeps the
                    // value it held before.
                    it.config.createAddressScreen.addressFormat.data?.let { config ->
                        servicesModel.addressFormat = config["ADDRESS_FORMAT"] as String
                    }
                    servicesModel.config = it.config
                    AppPreferences.put(PreferencesEnums.OPERATION_UID.key,it.operationUid)
                    AppPreferences.put(PreferencesEnums.TENANT_UID.key,it.tenantUid)}
                response.data?.operations?.let {
                    // Two or more operations store true, and one or zero store false. A null
                    // operations list leaves the stored flag unchanged.
                    AppPreferences.put(PreferencesEnums.IS_OPERATIONS.key,it.size>1)
                }
                // If data is null this throws, and the catch below turns it into a mapped error
                // result.
                emit(UiResult.Success(response.data!!))
            }else{
                emit(UiResult.Success(MarketAppData()))
            }
        } catch (e: Exception) {
            emit(networkExceptionHandling.mapException(e))
        }finally {
            // This runs after success and failure alike, so the progress indicator is hidden once
            // the result has been emitted.
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }
}
