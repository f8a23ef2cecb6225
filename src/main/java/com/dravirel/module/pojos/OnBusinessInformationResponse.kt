/*
 * Response holder whose businessInfo starts as a new BusinessInformation, not null.
 */
package com.dravirel.module.pojos

data class OnBusinessInformationResponse(
    @JvmField var businessInfo: BusinessInformation? = BusinessInformation(),
    @JvmField var message: String? = null
)
