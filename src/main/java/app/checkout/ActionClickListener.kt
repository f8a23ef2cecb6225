/*
 * Handles taps for several unrelated screens from one click listener, choosing the behaviour by
 * the type code. A tap can toggle wallet payment on the checkout screen, open a privacy-policy
 * link, toggle a product customization, or forward a plus tap from a grid adapter. The target and
 * extra objects are cast differently in each branch, so each caller must pass the pair that
 * matches its type.
 */
package app.checkout

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.product.sheets.ProductCustomizationAdapter
import com.dravirel.module.presentation.checkout.CheckoutFragment
import com.dravirel.module.presentation.profile.ProfileFragment
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ProductCustomizationItem
import com.dravirel.module.ui.utils.ItemsGridViewAdapter
import com.ixvadex.barista.R
import kotlin.jvm.internal.Ref

/**
 * target and extra are untyped and cast only when clicked, so a wrong pair for the given type
 * fails at click time with a ClassCastException.
 */
class ActionClickListener(
    val target: Any?,
    val extra: Any?,
    val type: Int
) : View.OnClickListener {
    companion object {
        /**
         * Any type value other than these three falls through to the grid-adapter branch.
         */
        const val USE_WALLET_ = 0
        const val PRODUCT_CUSTOMER = 1
        const val PRIVACY_POLICY = 2
    }

    override fun onClick(v: View?) {
        when (type) {

            USE_WALLET_ -> {
                val checkoutFragment = target as CheckoutFragment
                val view = extra as TextView
                // The button text always names the action the next tap would take: after turning
                // the wallet on, it offers not to use it.
                val payWithWallet = checkoutFragment.model.isPayWithWallet
                if (payWithWallet) {
                    checkoutFragment.model.isPayWithWallet = false
                    view.text = view.resources.getString(R.string.use_wallet_amount)
                } else if (!payWithWallet) {
                    checkoutFragment.model.isPayWithWallet = true
                    view.text = view.resources.getString(R.string.dont_use_wallet_amount)
                }

                // Runs in both cases, after the flag has already changed.
                checkoutFragment.refreshBasket()
            }
            PRIVACY_POLICY->{
                // The URL is read from the ObjectRef at click time, so any value assigned to the
                // holder after the listener was built is used.
                val privacyPolicy = target as Ref.ObjectRef<String>
                val profileFragment = extra as ProfileFragment
                profileFragment.startActivity(Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(privacyPolicy.element)
                ))
            }
            PRODUCT_CUSTOMER ->{
                val holder = extra as ProductCustomizationAdapter.ProductItemHolder

                val adapter = target as ProductCustomizationAdapter
                val pos = holder.bindingAdapterPosition
                val productCustomizItem = adapter.getItem(pos) as ProductCustomizationItem?

                var change: Boolean? = null
                var changePosition: Int? = null

                if (productCustomizItem != null ) {

                    productCustomizItem.isSelected = !productCustomizItem.isSelected
                    // This quantity is provisional; it is set again from the final selection state
                    // after the loop.
                    productCustomizItem.quantity = 1

                    // deselect the other options of the same radio group
                    for (i in 0 until adapter.items.size) {
                        val presentItem = adapter.items[i] as? ProductCustomizationItem?: continue
                        // Only other items in the same group, compared ignoring case, whose group
                        // type is radio are cleared. Example: choosing Large in a radio group
                        // named Size clears Small and Medium, while checkbox groups are left
                        // alone.
                        if (productCustomizItem.groupName.equals(presentItem.groupName, true) && presentItem.groupType.equals("radio",true)
                            && presentItem != productCustomizItem) {
                            presentItem.isSelected=false
                            presentItem.quantity = 0
                            // Only the last cleared index is kept; every cleared row has already
                            // been notified on the next lines.
                            changePosition = i
                            change = true
                            adapter.notifyItemChanged(i)
                        }
                    }

                }
                if(productCustomizItem!!.isSelected) productCustomizItem.quantity = 1
                else productCustomizItem.quantity = 0
                // The selector is told only after the rest of the group has been cleared.
                adapter.selector?.click(productCustomizItem)
                if(change==true) adapter.notifyItemChanged(changePosition!!)

            }
            else -> {
                val adapter = target as ItemsGridViewAdapter<*>
                val holder = extra as ItemsGridViewAdapter<*>.ItemViewHolder<*>

                adapter.plusClickListener?.run {
                    // This sets the shared listener's interval to zero before the call, and the
                    // value stays set on it afterwards.
                    minIntervalMillis = 0
                    val itemAt = adapter.getItemAt(holder.bindingAdapterPosition)
                    // Items that are not MenuItemObject are passed as null.
                    invokeThrottled(itemAt as? MenuItemObject, holder.bindingAdapterPosition)
                }
            }
        }
    }

}
