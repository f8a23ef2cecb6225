/*
 * Decodes a Base64 string as UTF-8 text and parses it into a JSONObject.
 */
package com.dranebex.core.utils.extensions

import android.util.Base64
import org.json.JSONObject

fun String.jsonFromBase64EncodedJsonString(): JSONObject {
    val data = Base64.decode(this, Base64.NO_PADDING)
    val decodedString = String(data, charset = Charsets.UTF_8)
    // Throws JSONException when the decoded text is not valid JSON.
    return JSONObject(decodedString)
}
