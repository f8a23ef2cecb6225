package com.dravirel.module.pojos

/**
 * The server's reply envelope: "Valid" in [message] when the call went through, otherwise the
 * reason in [description].
 */
open class ResponseBean {
    var message: String? = null
    var description: String? = null
    var data: Any? = null
}
