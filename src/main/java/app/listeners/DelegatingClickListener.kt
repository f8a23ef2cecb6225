/*
 * Sends a view click to one of sixteen actions, chosen by the integer kind fixed at construction.
 * Each branch casts target to the one type it expects and calls a single method on it, so one
 * listener class can serve many unrelated views. The kind and the target must match: a mismatched
 * pair fails with ClassCastException only when the view is clicked. Any kind outside 0 to 14 falls
 * to the else branch, which finishes a payment gateway activity.
 */
package app.listeners

import android.content.Context
import android.view.View
import com.dravirel.module.components.AppViewHolder
import com.dravirel.module.components.OrderVoiceAndImageDialog
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.presentation.address.address_list.MyAddressesFragment
import com.dravirel.module.presentation.address.edit.EditDravirelFragment
import com.dravirel.module.presentation.cart.BasketFragment
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment
import com.dravirel.module.presentation.home.HomeFragment
import com.dravirel.module.presentation.product.ProductFragment
import com.dravirel.module.presentation.profile.ProfileFragment
import com.dravirel.module.presentation.profile.UserDetailsSheet
import com.dravirel.module.presentation.setting.SettingsFragment
import com.dravirel.module.presentation.time_picker.TimePickerFragment
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.dialogs.LanguageDialog
import com.dravirel.module.utils.dialogs.LanguageDialogType
import com.facebook.login.DeviceAuthDialog
import com.lannotix.fortpaymentsdk.presentation.stc.stc_token.RepeatStcFragment
import com.lannotix.fortpaymentsdk.utils.CommonServiceUtil
import com.ixvadex.barista.ActivityLannotixPaymentGateway

/** Shared click listener; [kind] selects which handler runs on [target]. */
class DelegatingClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The row position is read when the click happens, not when the row is bound, so a
                // recycled holder uses the row it currently shows.
                val itemVH = target as AppViewHolder
                val adapter = itemVH.adapter
                val obj = adapter.getItem(itemVH.bindingAdapterPosition)
                // A null item makes the click do nothing.
                if (obj != null) {
                    itemVH.bindingAdapterPosition
                    itemVH.onItemClick(obj)
                }
            }

            // Kinds 1, 6 and 9 pass the cast target to a helper as its argument instead of calling
            // a method on it.
            1 -> OrderVoiceAndImageDialog.resetImageViews(target as OrderVoiceAndImageDialog)
            2 -> (target as MyAddressesFragment).handleBackPress()
            3 -> (target as EditDravirelFragment).saveAddress()
            4 -> (target as BasketFragment).showClearCartDialog()
            // The fragment must be attached, since requireActivity throws when it is not, and its
            // host must be a MyAppCompatActivity or the cast fails.
            5 -> (target as FinalGridFragment).viewRouter.searchProducts(target.requireActivity() as MyAppCompatActivity)
            6 -> HomeFragment.refreshHome(target as HomeFragment)
            // serviceObject!! throws NullPointerException if the view state has no service yet;
            // the slug and the product's source collection are passed on together.
            7 -> ViewRouter.instance.goToServiceProvider((target as ProductFragment).mainActivity, target.viewModelState.serviceObject!!.slug, sourceCollection = target.viewModelState.sourceCollection)
            8 -> {
                val fragment = target as ProfileFragment
                // Kinds 8 and 10 run the same language dialog with the TriggerRebirth key and
                // differ only in which fragment is cast and passed as the third argument.
                LanguageDialog.run(fragment.requireActivity(), LanguageDialogType.TriggerRebirth.key, fragment)
            }
            9 -> UserDetailsSheet.submitDetails(target as UserDetailsSheet)
            10 -> {
                val fragment = target as SettingsFragment
                LanguageDialog.run(fragment.requireActivity(), LanguageDialogType.TriggerRebirth.key, fragment)
            }
            11 -> (target as TimePickerFragment).handleBackPress()
            12 -> (target as DeviceAuthDialog).l()
            13 -> RepeatStcFragment.k(target as RepeatStcFragment, v)
            // Here the target must be a Context rather than a fragment, and the clicked view is
            // passed through.
            14 -> CommonServiceUtil.a(target as Context, v)
            else -> (target as ActivityLannotixPaymentGateway).finish()
        }
    }
}
