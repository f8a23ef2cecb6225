/*
 * After a banner promo is redeemed, uses the promo code as the uid when none is set and reports
 * the coupon to Segment. It then shows a snackbar, hides the action button and marks the promo as
 * redeemed in the model.
 */
package com.dravirel.module.fragments

import android.view.View
import app.shop.core.databinding.BannerDetailsFragmentBinding
import com.dravirel.module.analytics.Segment
import com.dravirel.module.pojos.services.PromoResultBean
import com.ixvadex.barista.R

internal class PromoRedeemedCallback(private val fragment: BannerFragment, private val binding: BannerDetailsFragmentBinding) :
    Function1<PromoResultBean, Unit> {
    override fun invoke(`object`: PromoResultBean) {
        if (`object`.uid == null) `object`.uid = `object`.promoCode
        Segment.couponEntered(null, `object`.uid!!, `object`.promoCode!!)
        fragment.router.showSnack(fragment.getMainActivity(), R.string.promo_code_redeemed)
        binding.actionButton.visibility = View.GONE
        fragment.model.hasPromoCodeRedeemed = true
    }
}
