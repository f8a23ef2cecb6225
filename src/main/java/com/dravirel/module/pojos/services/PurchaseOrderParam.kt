package com.dravirel.module.pojos.services

import com.dravirel.module.ui.model.ServicesModel

/** An order as checkout places it: the store, the payment, the amounts, where it goes, the notes and the items. */
class PurchaseOrderParam {
    var nonce: String? = null
    var storeId: String? = null
    var serviceUid: String? = null
    var serviceName: String? = null
    var orderUid: String? = null
    var creditCardParam: CreditCardParam? = null
    var paymentOptionUid: String? = null
    var total = 0.0
    var cashCollection = 0.0
    var discountAmount = 0.0
    var deductionFromWallet = 0.0
    var tips = 0.0
    var deliveryVat = 0.0
    var deliveryCharge = 0.0
    var minimumChargeFee = 0.0
    var subTotal = 0.0
    var currencySymbol: String? = null
    var hasPricing = false
    var promoCode: String? = null
    var pickupDravirel: String? = null
    var pickupLat: Double? = null
    var pickupLon: Double? = null
    var hasReturn = false
    var deliveryDravirel: String? = null
    var deliveryLat: Double? = null
    var deliveryLon: Double? = null
    var hasDelivery = true
    var deliveryDistanceKm: Double? = null
    var deliveryDate: String? = null
    var promiseTime = 0
    var notes: String? = null
    var orderDocumentsParam: OrderDocumentsParam? = null
    var items: List<PurchaseOrderItemObject> = emptyList()
    var locale: String = ServicesModel.instance().defaultLocale.language
}

/** The voice note and the photo a courier's order carries, as the server gave their addresses. */
data class OrderDocumentsParam(val voiceNoteUrl: String?, val imageUrl: String?)
