package com.dravirel.module.presentation.wallet

import app.dialogs.PromoCodePopup

/** The wallet's promo code popup: a confirmed code is checked, and the popup closes. */
class PromoCodeCallback(private val fragment: WalletFragment) : PromoCodePopup.PromoConfirmListener {
    override fun onConfirm(code: String) {
        fragment.sharedViewModel.validatePromoCode(code)
        fragment.promoCodeLayout.dismissSafely()
    }
}
