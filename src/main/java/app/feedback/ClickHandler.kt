/*
 * One click listener serves several screens and picks its action from the integer type given at
 * construction. Type 0 rates a feedback item, 1 lowers a customization product's quantity, 2 opens
 * a link, 3 handles a grid item's minus button, and any other value confirms a CVV entry. Each
 * branch casts owner and arg to the classes it expects, so a mismatched pair throws
 * ClassCastException when clicked.
 */
package app.feedback

import android.content.Intent
import android.net.Uri
import android.view.View
import com.dravirel.module.databinding.CvvDialogBinding
import com.dravirel.module.pojos.ProductRatingParam
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.presentation.setting.SettingsFragment
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.utils.ItemsGridViewAdapter
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import app.product.sheets.ProductCustomizationAdapter
import app.product.sheets.ProductRemoveSheet
import app.menu.listeners.ProductListViewType
import app.payment.CvvDialog
import kotlin.jvm.internal.Ref

class ClickHandler(
    val owner: Any,
    val arg: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Thumbs-up shows the comment box, marks the holder selected and reports a full
                // rating for the item at the holder's current position.
                val owner = owner as ProductFeedbackAdapter
                val arg = arg as ProductFeedbackAdapter.ViewHolder
                val currentItem = owner.items[arg.bindingAdapterPosition]
                arg.binding.productComments.visibility = View.VISIBLE
                arg.setCommentsEnabled(true)
                arg.setThumbSelected(true)
                // The rating is set before the listener call, so the non-null assertion below
                // holds.
                arg.rating = 5.0
                val listener = owner.listener
                if (listener != null) {
                    listener.onProductRating(
                        ProductRatingParam(
                            currentItem.id,
                            currentItem.label,
                            arg.rating!!,
                            arg.comments
                        )
                    )
                }
                arg.binding.productComments.requestFocus()
            }

            1 -> {
                // Minus on a customization row lowers the quantity, may clear it and deselect the
                // product, then notifies the selector.
                val owner = owner as ProductCustomizationAdapter
                val arg = arg as ProductCustomizationAdapter.ProductItemHolder
                val product = owner.getItem(arg.bindingAdapterPosition)
                if (product != null) {
                    product.quantity--
                    val quantity = product.quantity
                    // An optional product that falls below its minimum drops to zero; for example,
                    // with minQuantity 2 a quantity of 2 becomes 1, then 0, and the next check
                    // deselects it.
                    if (product.hasQuantity && product.minQuantity > quantity && !product.isMandatory) {
                        product.quantity = 0
                    }
                    if (product.quantity < 1) {
                        product.isSelected = false
                    }
                    val selector = owner.selector
                    if (selector != null) {
                        selector.click(product)
                    }
                }
            }

            2 -> {
                // Opens the URL held in the reference's element through the fragment, using a view
                // intent.
                val owner = owner as SettingsFragment
                val arg = arg as Ref.ObjectRef<*>
                owner.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(arg.element as String?)
                    )
                )
            }

            3 -> {
                val owner = owner as ItemsGridViewAdapter
                val arg = arg as ItemsGridViewAdapter.ItemViewHolder
                val listItem = owner.getItemAt(arg.bindingAdapterPosition)
                val isMenuItem = listItem is MenuItemObject
                val menuItem = if (isMenuItem) {
                    listItem as MenuItemObject
                } else {
                    null
                }
                if (menuItem != null) {
                    val product =
                        ServicesModel.instance().findInBasket(menuItem)
                    val list = ServicesModel.instance().getBasketItemsById(menuItem.id)
                    val showRepeatSheet =
                        owner.context.getResources().getBoolean(R.bool.showProductRepeatSheet)

                    // When the resource flag is on, more than one basket entry shares the id and
                    // the layout is not a vertical stack, a sheet lists those entries for removal.
                    if (showRepeatSheet && list.size > 1 && owner.viewType != ProductListViewType.VerticalStack) {
                        ProductRemoveSheet(list).show(
                            owner.activityProvider.currentActivity.supportFragmentManager, arg.javaClass.name
                        )
                    } else {
                        // Otherwise the throttled minus listener gets the matching basket product,
                        // or the menu item when none is found, after its interval is reset to
                        // zero.
                        val throttled = owner.minusClickListener
                        if (throttled != null) {
                            throttled.minIntervalMillis = 0
                        }

                        if (throttled != null) {
                            throttled.invokeThrottled(
                                product ?: menuItem, arg.adapterPosition
                            )
                        }
                    }
                }

            }

            else -> {
                val owner = owner as CvvDialogBinding
                val arg = arg as CvvDialog
                val length = owner.cvvEt.getText().toString().trim().length
                // Fewer than three characters after trimming keeps the dialog open and shows a
                // message; otherwise the untrimmed text goes to the callback and the dialog
                // closes.
                if (length < 3) {
                    Utilities.showMessage("Invalid CVV")
                } else {
                    arg.callback.invoke(owner.cvvEt.getText().toString())
                    arg.dismiss()
                }
            }

        }
    }


}
