// Stand-in for the Fort payment SDK's link to its gateway (the payment gateway is not rebuilt):
// STC Pay's calls answered here, with no charging. A one-time code is issued for a phone and
// checked once on purchase; a paid phone gets a token, by which its account is found again.
package com.lannotix.fortpaymentsdk.data.repository.datasource

import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import io.reactivex.Single
import java.util.Random
import java.util.UUID

class FortDataSource(private val environment: String) {
    companion object {
        private val codes = HashMap<String, String>()
        private val phones = HashMap<String, String>()

        /** The code last sent to [phone], as its SMS would bring it. */
        fun otpSentTo(phone: String): String? = codes[phone]
    }

    fun generateOtp(request: SdkRequest) = answer(request, "Invalid phone number") { phone, _ ->
        phone.isNotEmpty().also { if (it) codes[phone] = String.format("%04d", Random().nextInt(10000)) }
    }

    fun getCustomerAccount(request: SdkRequest) = answer(request, "Invalid token") { phone, answer ->
        answer["masked_phone_number"] = "*".repeat(maxOf(0, phone.length - 4)) + phone.takeLast(4)
        phones.containsKey(request.requestMap["token_name"])
    }

    fun purchase(request: SdkRequest) = answer(request, "Invalid OTP") { phone, answer ->
        (request.requestMap["otp"] != null && codes[phone] == request.requestMap["otp"]).also {
            if (it) answer += mapOf("fort_id" to UUID.randomUUID().mostSignificantBits.toULong().toString(), "token_name" to UUID.randomUUID().toString().replace("-", "").also { token -> phones[token] = phone; codes.remove(phone) })
        }
    }

    /** The request's fields and the call's own, under [refusal] when [call] fails; a saved token stands for its number. */
    private fun answer(request: SdkRequest, refusal: String, call: (String, MutableMap<String, Any?>) -> Boolean): Single<SdkResponse> = Single.fromCallable {
        val answer = HashMap<String, Any?>(request.requestMap)
        val success = call(phones[request.requestMap["token_name"]] ?: request.requestMap["phone_number"]?.toString().orEmpty(), answer)
        answer["response_message"] = if (success) "Success" else refusal
        SdkResponse().apply { responseMap = answer; this.success = success }
    }
}
