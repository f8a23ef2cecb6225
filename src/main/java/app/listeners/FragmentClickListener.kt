/*
 * Handles clicks with a Fragment receiver, where kind picks one of eleven branches and each branch
 * casts the fragment to a single screen class and runs one action on it. Kinds 0 to 9 are matched
 * explicitly, and every other value goes to the OTP generation fragment. A kind paired with the
 * wrong fragment class fails with ClassCastException when clicked, not when the listener is built.
 */
package app.listeners

import app.address.AddressDetailsBottomSheet
import app.dialogs.CancelOrderDialog
import app.dialogs.ReasonSubmitClickListener
import android.view.View
import androidx.fragment.app.Fragment
import com.dravirel.module.components.OrderVoiceAndImageDialog
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.presentation.banner.BannerFragment
import com.dravirel.module.presentation.checkout.CheckoutFragment
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment
import com.dravirel.module.presentation.map.MapFragment
import com.dravirel.module.presentation.order.details.OrderDetailsFragment
import com.dravirel.module.presentation.profile.ProfileFragment
import com.dravirel.module.presentation.setting.SettingsFragment
import com.google.android.material.datepicker.m_2
import com.lannotix.fortpaymentsdk.presentation.stc.generate_otp.StcGenerateOtpFragment
import com.ixvadex.barista.R
import app.order.details.CancelReasonListener

/** Shared click listener; [kind] selects which handler runs on [fragment]. */
class FragmentClickListener(val fragment: Fragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dialog = fragment as OrderVoiceAndImageDialog
                // The photo is taken only when the permission is already granted; otherwise this
                // click asks for the permission instead.
                if (dialog.hasCameraPermission()) {
                    dialog.takePhoto()
                } else {
                    dialog.requestCameraPermission()
                }
            }
            1 -> AddressDetailsBottomSheet.selectWork(fragment as AddressDetailsBottomSheet)
            // selectedService!! throws if no service is selected, and a fixed banner collection
            // descriptor is built again on every click.
            2 -> (fragment as BannerFragment).viewRouter.goToServiceProvider(fragment.mainActivity, fragment.selectedService!!.slug, sourceCollection = CollectionData("banner_products", "Banner Products", CollectionData.Type.BANNER))
            3 -> (fragment as CheckoutFragment).handleBackPress()
            4 -> (fragment as FinalGridFragment).handleBackPress()
            5 -> MapFragment.saveZoomLevel(fragment as MapFragment)
            6 -> {
                val frag = fragment as OrderDetailsFragment
                // Each click builds a new cancel dialog. Its confirm view must be non-null before
                // showDialog is called, and its submit handler gets both the dialog and this
                // fragment.
                val customDialog = CancelOrderDialog(frag.requireActivity())
                customDialog.confirmView!!.setOnClickListener(ReasonSubmitClickListener(customDialog, CancelReasonListener(customDialog, frag)))
                customDialog.showDialog()
            }
            // Navigates by destination id with no arguments and no navigation options.
            7 -> (fragment as ProfileFragment).navController.navigate(R.id.contactUsSheet, null, null)
            8 -> (fragment as SettingsFragment).handleBackPress()
            9 -> {
                // The steps run in this order: set the enabled state, toggle, flip the mode field,
                // then make the two follow-up calls. The flip maps 1 to 0 and any other value,
                // such as 0 or 2, to 1.
                val picker = fragment as m_2
                picker.A.setEnabled(picker.i().S0())
                picker.y.toggle()
                // Switches between the two input modes
                picker.n = if (picker.n == 1) 0 else 1
                picker.o(picker.y)
                picker.m()
            }
            else -> StcGenerateOtpFragment.j(fragment as StcGenerateOtpFragment, v)
        }
    }
}
