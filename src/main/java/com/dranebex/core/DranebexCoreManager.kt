package com.dranebex.core

import com.dranebex.core.utils.extensions.jsonFromBase64EncodedJsonString

/** Reads the organisation from the API key and loads the chat settings once the core starts. */
internal object DranebexCoreManager {

    class OrgInfo(val orgId: String, val orgName: String)

    /**
     * The key is a token whose middle part is Base64 JSON naming the organisation ("org",
     * "orgName"); a key without them throws AssertionError.
     */
    fun verifyApiKeyAndGetOrgInfo(apiKey: String): OrgInfo {
        val payload = try {
            apiKey.split(".")[1].jsonFromBase64EncodedJsonString()
        } catch (e: Exception) {
            throw AssertionError("Dranebex API key is not valid", e)
        }
        val orgId = payload.optString("org")
        val orgName = payload.optString("orgName")
        if (orgId.isBlank() || orgName.isBlank()) throw AssertionError("Dranebex API key names no organisation")
        return OrgInfo(orgId, orgName)
    }

    suspend fun setup() {
        DranebexCore.getInstance().kusChatProvider().getChatSettings()
    }

    /** The knowledge base's sites are under the host's first label. */
    fun kbHostDomain(): String = DranebexCore.hostDomain().substringBefore('.')
}
