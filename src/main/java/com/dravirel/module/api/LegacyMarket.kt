/*
 * Declares the Retrofit endpoints under the "v1/app/" path, with one shared instance built on
 * first use through RetrofitUtil.createBuilder. The POST methods send no parameters. The GET
 * methods send location, date range, store and flag values as query parameters, and the schedule
 * lookup puts the store id in the path. Each call returns a Simple wrapper around its response
 * type.
 */
package com.dravirel.module.api

import com.dravirel.module.pojos.CalculateEtaResponse
import com.dravirel.module.pojos.CredibilityResponseBean
import com.dravirel.module.pojos.TimePickerSchedulesResponse
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.pojos.services.PurchaseOrderObject
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LegacyMarket {
    companion object {
        var sInstance: LegacyMarket? = null
        val api: LegacyMarket
            get() {
                // Builds the service on the first read of api; later reads return the cached
                // instance, and since sInstance is a public var, assigning it changes what api
                // returns.
                if (sInstance == null) sInstance = RetrofitUtil.createBuilder("v1/app/",
                        LegacyMarket::class.java)
                return sInstance!!
            }
    }

    @POST("getOrderHistory")
    fun orderHistory(): Simple<List<PurchaseOrderObject>>

    @POST("validatePromoCode")
    fun validatePromoCode(): Simple<PromoResultBean>

    @POST("calculatePromiseTime")
    fun calculatePromiseTime(): Simple<CalculateEtaResponse>

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so null end, start
     * or storeId are not sent.
     */
    @GET("orders/check/dailyLimit")
    fun getClosedDays(
            @Query("lat") lat: Double,
            @Query("lon") lon: Double,
            @Query("end") end: String?,
            @Query("start") start: String?,
            @Query("store") storeId: String?
    ): Simple<List<Long>>

    @POST("checkCredibility")
    fun checkCredibility(): Simple<CredibilityResponseBean>

    @GET("store/schedules/{id}")
    fun getTimePickerSchedules(
            @Path("id") storeId: String?,
            @Query("lat") lat: Double?,
            @Query("lon") lon: Double?,
            @Query("timeZone") genericTimeZone: String?,
            @Query("showCalendarView") showCalendarView: Boolean,
            @Query("hideTodaySchedule") hideTodaySchedule: Boolean,
            @Query("isPickupFromStore") isPickupFromStore: Boolean,
            @Query("forceFetchStoreSchedules") forceFetchStoreSchedules: Boolean?
    ): Simple<TimePickerSchedulesResponse>
}
