/*
 * Handles clicks for many screens through one listener that branches on the integer i and casts
 * target to the type that branch expects. Values 0 to 8 each pick one fragment, bottom sheet or
 * dialog and call into it. Any other value treats target as a StcGenerateOtpFragment. The caller
 * must pair each i with a target of the matching type, or the cast throws ClassCastException when
 * the view is clicked.
 */
package com.dravirel.module.activities

import android.app.Dialog
import android.view.View
import app.address.AddressDetailsBottomSheet
import com.dravirel.module.presentation.address.create.CreateDravirelFragment
import com.dravirel.module.presentation.banner.BannerFragment
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment
import com.dravirel.module.presentation.home.HomeFragment
import com.dravirel.module.presentation.order.details.OrderDetailsFragment
import com.dravirel.module.presentation.profile.ProfileFragment
import com.dravirel.module.ui.model.PaymentService
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Utilities
import com.freshchat.consumer.sdk.Freshchat
import com.lannotix.fortpaymentsdk.presentation.stc.generate_otp.StcGenerateOtpFragment
import com.ixvadex.barista.R

class OnClickHandler(val target: Any, val i: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (i) {
            0 -> {
                val fragment = target as MyPaymentMethodsFragment
                // The lambda's v hides the clicked view; the SDK launch runs only when the credit
                // card dialog invokes this callback.
                PaymentService.creditCardDialog(fragment.requireActivity()) { v ->
                    fragment.launchDravirelFortSDK()
                }
            }
            1 -> {
                val loadingDialog = target as Dialog
                // hide() only hides the dialog and keeps it, unlike dismiss().
                loadingDialog.hide()
            }
            2 -> {
                val addressDetailsBottomSheet = target as AddressDetailsBottomSheet
                AddressDetailsBottomSheet.selectOther(addressDetailsBottomSheet)
            }
            3 -> {
                val createDravirelFragment = target as CreateDravirelFragment
                createDravirelFragment.handleBackPress()
            }
            4 -> {
                val fragment = target as BannerFragment
                // selectedService!! throws if the banner fragment has no selected service at click
                // time.
                ViewRouter.instance.goToBasket(fragment.mainActivity, fragment.selectedService!!, null)
            }
            5 -> {
                val fragment = target as FinalGridFragment
                fragment.displayCategoriesPopup2()
            }
            6 -> {
                val fragment = target as HomeFragment
                Freshchat.showConversations(fragment.mainActivity)
            }
            7 -> {
                val fragment = target as OrderDetailsFragment
                OrderDetailsFragment.sendFeedbackRequest(fragment)
            }
            8 -> {
                val fragment = target as ProfileFragment
                // The app name goes through Utilities.formatAppName first and is then put into the
                // wallet_info_popup format string.
                ViewRouter.instance.showSnack(fragment.activity, String.format(fragment.getString(R.string.wallet_info_popup), Utilities.formatAppName(fragment.getString(R.string.app_name), fragment.requireActivity())))
            }
            else -> {
                // Reached for every i outside 0 to 8, for example 9 or -1.
                val fragment = target as StcGenerateOtpFragment
                StcGenerateOtpFragment.i(fragment, v)
            }
        }
    }
}
