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

    fun send(request: SdkRequest): Single<SdkResponse> = Single.fromCallable {
        val asked = request.requestMap
        val phone = phones[asked["token_name"]] ?: asked["phone_number"]?.toString().orEmpty()
        val answer = HashMap<String, Any?>(asked)
        val (success, refusal) = when (asked["service_command"] ?: asked["command"]) {
            "GENERATE_OTP" -> Pair(phone.isNotEmpty(), "Invalid phone number").also { if (it.first) codes[phone] = String.format("%04d", Random().nextInt(10000)) }
            "GET_CUSTOMER_ACCOUNTS" -> Pair(phones.containsKey(asked["token_name"]), "Invalid token").also { answer["masked_phone_number"] = "*".repeat(maxOf(0, phone.length - 4)) + phone.takeLast(4) }
            "PURCHASE" -> Pair(asked["otp"] != null && codes[phone] == asked["otp"], "Invalid OTP").also {
                if (it.first) answer += mapOf("fort_id" to UUID.randomUUID().mostSignificantBits.toULong().toString(), "token_name" to UUID.randomUUID().toString().replace("-", "").also { token -> phones[token] = phone; codes.remove(phone) })
            }
            else -> Pair(false, "Invalid command")
        }
        answer["response_message"] = if (success) "Success" else refusal
        SdkResponse().apply { responseMap = answer; this.success = success }
    }
}
