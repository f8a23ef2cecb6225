/*
 * Builds a Gson JsonObject one typed field at a time; nested bodies go in through putObject.
 */
package jsonmodel

import com.google.gson.JsonObject

/** A call's JSON body, field by field. */
class JsonParams {
    val json = JsonObject()

    /**
     * A null value is stored as JSON null, and the key is still written.
     */
    fun putString(key: String, value: String?) = json.addProperty(key, value)

    fun putNumber(key: String, value: Number?) = json.addProperty(key, value)

    fun putBoolean(key: String, value: Boolean?) = json.addProperty(key, value)

    fun putObject(key: String, value: JsonParams?) = json.add(key, value?.json)
}
