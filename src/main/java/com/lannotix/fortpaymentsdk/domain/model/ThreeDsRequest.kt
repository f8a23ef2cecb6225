/*
 * Pairs the two tokens that CompleteThreeDsUseCase passes to complete3ds.
 */
package com.lannotix.fortpaymentsdk.domain.model

data class ThreeDsRequest(val sdkToken: String, val responseToken: String)
