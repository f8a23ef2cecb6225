package com.dravirel.module.pojos.services

/** A promo code the server accepted: its id, the code, and whether it stays on every order. */
class PromoResultBean {
    var uid: String? = null
    var promoCode: String? = null
    var isPermanent = false
    var message: String? = null
    var description: String? = null
    var serviceUid: String? = null
}
