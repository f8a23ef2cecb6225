package com.lannotix.fortpaymentsdk.handlers

import android.content.Context
import com.lannotix.fortpaymentsdk.domain.model.FortRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse

/** Gateway calls made from the merchant's request, and a call that failed as the gateway's answer. */
object CreatorHandler {
    fun createSdkRequest(context: Context, fortRequest: FortRequest): SdkRequest = SdkRequest().apply {
        requestMap = HashMap(fortRequest.requestMap)
    }

    fun convertThrowableToSdkResponse(context: Context, throwable: Throwable, fortRequest: FortRequest): SdkResponse = SdkResponse().apply {
        responseMap = HashMap(fortRequest.requestMap).apply { put("response_message", throwable.message) }
    }
}
