// Stand-in for the Fort payment SDK's result callback (see com.lannotix.fortpaymentsdk.FortSdk).
package com.lannotix.fortpaymentsdk.callbacks

interface LannoTixCallback {
    fun startLoading()

    fun onSuccess(requestParamsMap: Map<String, Any>, fortResponseMap: Map<String, Any>)

    fun onFailure(requestParamsMap: Map<String, Any>, fortResponseMap: Map<String, Any>)
}
