package com.dravirel.module.pojos

/** Whether the server has verified the account, with the alert and the support contact to show if not. */
data class VerifiedUser(
    var verified: Boolean? = null,
    var label: String? = null,
    var title: String? = null,
    var description: String? = null,
    var supportText: String? = null,
    var supportType: SupportType? = null
)
