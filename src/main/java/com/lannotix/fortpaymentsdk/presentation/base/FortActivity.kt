package com.lannotix.fortpaymentsdk.presentation.base

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lannotix.fortpaymentsdk.domain.model.FortRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse

/** A payment screen started with the merchant's request ("merchantReq"); a refusal is told with the gateway's message. */
abstract class FortActivity : AppCompatActivity() {
    val merchantRequest: FortRequest?
        get() = intent.getSerializableExtra("merchantReq") as FortRequest?

    fun failedMessage(response: SdkResponse) {
        Toast.makeText(this, response.responseMap["response_message"]?.toString(), Toast.LENGTH_LONG).show()
    }
}
