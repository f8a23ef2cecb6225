/*
 * Handles a promo code that has been applied: it records the code with Segment, notifies
 * promoListener, shows a snack, marks servicesModel and rebuilds the profile sections.
 */
package com.dravirel.module.fragments

import com.dravirel.module.analytics.Segment
import com.dravirel.module.pojos.services.PromoResultBean
import com.ixvadex.barista.R

class PromoAppliedCallback(private val fragment: ProfileFragment) : (PromoResultBean) -> Unit {

	override fun invoke(bean: PromoResultBean) {

		// uid falls back to promoCode; if both are null, the !! below throws.
		if (bean.uid == null) {
			bean.uid = bean.promoCode
		}
		Segment.couponEntered(null, bean.uid!!, bean.promoCode!!)

		fragment.promoListener?.onPromoApplied()
		// The snack is shown only while the fragment has a view.
		if (fragment.view != null) {
			fragment.viewRouter.showSnack(fragment.activity(), R.string.promo_code_redeemed)
		}
		fragment.servicesModel.hasPromoCodeRedeemed = true
		fragment.setupSections()

	}
}
