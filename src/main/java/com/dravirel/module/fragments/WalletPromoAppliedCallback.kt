/*
 * Handles an applied promo result: logs the coupon, resets the promo input, shows a snackbar while
 * the fragment has a view, and marks the promo as redeemed.
 */
package com.dravirel.module.fragments

import app.client.core.fragments.WalletFragment

import com.dravirel.module.analytics.Segment
import com.dravirel.module.pojos.services.PromoResultBean
import com.ixvadex.barista.R

class WalletPromoAppliedCallback(private val fragment: WalletFragment) : (PromoResultBean) -> Unit {
    override fun invoke(promoResult: PromoResultBean) {
        // uid falls back to promoCode, so a null promoCode makes the !! below throw.
        if (promoResult.uid == null)
            promoResult.uid = promoResult.promoCode

        Segment.couponEntered(null, promoResult.uid!!, promoResult.promoCode!!)
        fragment.promoCodeLayout.reset()

        if (fragment.view != null) {
            fragment.baseContext.showSnack(fragment.rootView(), R.string.promo_code_redeemed)
        }

        fragment.promoState.hasPromoCodeRedeemed = true
        fragment.binding.e()
    }
}
