/*
 * Mutable holder for the five business fields; @JvmField exposes them to Java as plain fields
 * without getters.
 */
package com.dravirel.module.pojos

data class BusinessInformation(
    @JvmField var businessName: String? = null,
    @JvmField var businessIdType: String? = null,
    @JvmField var businessId: String? = null,
    @JvmField var businessPhone: String? = null,
    @JvmField var businessEmail: String? = null
)
