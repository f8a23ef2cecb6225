package requestparams

import jsonmodel.JsonParams

/** Fills a call's JSON body: ids puts a text, idd a number, idb a flag. */
class ParamsBuilder {
    var json: JsonParams? = null

    private val body get() = json ?: JsonParams().also { json = it }

    fun ids(key: String, value: String?) = body.putString(key, value)

    fun idd(key: String, value: Double?) = body.putNumber(key, value)

    fun idb(key: String, value: Boolean?) = body.putBoolean(key, value)
}
