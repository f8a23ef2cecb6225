/*
 * Declares the Retrofit endpoints of the market app API, all resolved against the relative base
 * path "api/market/app/" given to RetrofitUtil.createBuilder. Callers go through the companion's
 * api value, which builds the proxy once. Each method returns a Simple wrapper typed with the
 * parsed response. Request bodies are serialized from the parameter objects, including the two
 * nested data classes, and path segments are filled from @Path arguments.
 */
package com.dravirel.module.api

import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.domain.model.request.OrderCountParams
import com.dravirel.module.domain.model.response.OrderCountResponse
import com.dravirel.module.pojos.BusinessInformation
import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.pojos.GetMarketStoreParam
import com.dravirel.module.pojos.GetRedirectUrlParam
import com.dravirel.module.pojos.OnBusinessInformationResponse
import com.dravirel.module.pojos.RateOrderParam
import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.pojos.UpdatedProductItemObject
import com.dravirel.module.pojos.response.LanguagesResponse
import com.dravirel.module.pojos.response.OnBoardingResponse
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.pojos.services.PurchaseOrderItemObject
import com.dravirel.module.pojos.services.ServicesBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface Market {

    companion object {

        var sInstance: Market?=null
        /**
         * Evaluated once when the companion initializes. sInstance is still null then, so the
         * builder runs and its result is stored in both properties. Later writes to sInstance do
         * not change api.
         */
        val api: Market = sInstance ?: RetrofitUtil.createBuilder("api/market/app/", Market::class.java).apply { sInstance = this }

    }

    @POST("public/onBoarding")
    fun getOnBoarding(@Body request: MarketAppConfigParam): Simple<OnBoardingResponse>

    @GET("languages/{operationUid}")
    fun getLanguages(@Path("operationUid") operationUid: String): Simple<LanguagesResponse>

    @GET("paymentSession/{gateway}")
    fun sessionData(@Path("gateway") gateway: String, @Query("query",encoded = true) query: String? = null): Simple<ResponseBean>


    @POST("services/store")
    fun loadService(@Body param: GetMarketStoreParam): Simple<ServicesBean>

    @POST("3D/secured/redirect/url/{gateway}")
    fun getRedirectUrl(@Path("gateway") gatewayUid: String, @Body param: GetRedirectUrlParam): Simple<ResponseBean>

    @POST("checkPermanentPromo")
    fun checkPermanentPromo(@Body param: CheckPromoParam): Simple<PromoResultBean>

    @POST("checkDailyOrderCount")
    fun checkDailyOrderCount(@Body param: OrderCountParams): Simple<OrderCountResponse>

    @POST("products/customizations/validate")
    fun validateProductCustomization(@Body param: @JvmSuppressWildcards List<PurchaseOrderItemObject>): Simple<List<UpdatedProductItemObject>>

    @POST("products/customizations/validate/ids")
    fun validateProductCustomizationForOrderAgain(@Body param: @JvmSuppressWildcards List<PurchaseOrderItemObject>): Simple<List<String>>


    @GET("orderFeedback")
    fun checkOrderFeedback(): Simple<FeedbackDto>


    @POST("rateOrder")
    fun rateOrder(@Body param: RateOrderParam): Simple<ResponseBean>



    @POST("deleteUser")
    fun deleteAccount( ): Simple<Void>


    @POST("clearRecentlyOrdered")
    fun clearRecentlyOrdered(): Simple<Void>


    @POST("billingInfo")
    fun updateBillingInfo(@Body param: BillingInfoParam): Simple<Void>


    /**
     * Binding goes by the annotation value, so userUid fills the {uid} segment.
     */
    @POST("businessInfo/{uid}")
    fun postBusinessInfo(@Path("uid") userUid: String, @Body request: BusinessInformation): Simple<OnBusinessInformationResponse>




    data class BillingInfoParam(val vatNumber: String,val companyName: String)
    data class CheckPromoParam(val storeId: String, val items: List<String>, val dravirelCode: String?)

}
