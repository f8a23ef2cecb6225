package com.dravirel.module.pojos.services

/** The user's invite: the link to share, the message that goes with it and their promo code. */
data class AppInviteResultBean(
    val inviteLink: String? = null,
    val referralSharedMessage: String? = null,
    val promoCode: String? = null,
)
