/*
 * Routes a click to one of six behaviours picked by the action code fixed at construction, casting
 * target and payload to the types that branch expects. Code 0 and the fallback pass the clicked
 * row's menu item to a throttled callback. Code 1 turns a banner's action URL into a deep link to
 * a product, provider, referral share or collection, or else opens it as a web page. Code 2 opens
 * a feedback comment box and reports a zero rating, code 3 raises a customization quantity, and
 * code 4 opens a URL. If the code and target don't match, the click fails with a
 * ClassCastException.
 */
package app.items.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.feedback.ProductFeedbackAdapter
import app.links.DifferedLinkParser
import app.product.sheets.ProductCustomizationAdapter
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.DifferedLink
import com.dravirel.module.pojos.ProductRatingParam
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ProductCustomizationItem
import com.dravirel.module.presentation.banner.BannerFragment
import com.dravirel.module.presentation.setting.SettingsFragment
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.ui.utils.ItemsGridViewAdapter
import com.dravirel.module.utils.ShareIntentHelper
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R

/**
 * Each instance serves one fixed branch: target is the owning adapter or fragment and payload the
 * holder or data that branch reads, so both must match the action code.
 */
class ActionClickListener2(
    private val target: Any,
    private val payload: Any,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val self = target as ItemsAdapter
                val holder = payload as ItemsAdapter.ItemListCellViewHolder
                self.servicesModel.findMenuItemById(
                    self.getItem(holder.bindingAdapterPosition)?.id
                ).let { product ->
                    self.filteredItems?.run {
                        // The interval on the shared throttle object is reset to zero just before
                        // each call, and the position is read when the click happens, not when the
                        // row was bound.
                        minIntervalMillis = 0
                        invokeThrottled(product, holder.bindingAdapterPosition)
                    }
                }
            }
            1 -> {
                val self = target as BannerFragment
                val data = payload as BannerDto

                // Only URLs containing the branch link string are parsed; a parse exception gives
                // null, which falls through to the web fallback at the end.
                var differedLink: DifferedLink? = try {
                    if (data.actionUrl != null && data.actionUrl!!.contains(
                                    self.getString(R.string.branch_link)
                            )
                    ) {
                        DifferedLinkParser.parse(data.actionUrl!!)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
                if (differedLink?.type == DifferedLink.DifferedLinkType.PRODUCT) {
                    // The link id is tried first as a menu item id, then matched against every
                    // product's SKU; if neither matches, the click does nothing.
                    var product = self.model.findMenuItemById(differedLink.id)
                    if (product == null) {
                        product = self.model.productsMap.values.firstOrNull {
                            differedLink!!.id == it.sku
                        }
                    }
                    if (product != null) {
                        self.viewRouter.viewProduct(
                                self.mainActivity,
                                product,
                                CollectionData("deep_link", differedLink.id!!, CollectionData.Type.DEEP_LINK),
                                true,
                                true,
                                true
                        )
                    }
                } else if (differedLink?.type == DifferedLink.DifferedLinkType.STORE) {
                    // Store links try the id as a provider name, then as a provider id; the
                    // provider's label becomes the name in the collection data.
                    var product = self.model.findProviderByName(differedLink.id)
                    if (product == null) {
                        product = self.model.findProviderById(differedLink.id)
                    }
                    if (product != null) {
                        self.viewRouter.goToServiceProvider(
                                self.mainActivity, product.slug, null, null, null,
                                CollectionData("deep_link", product.label!!, CollectionData.Type.DEEP_LINK))
                    }
                } else if (differedLink?.type == DifferedLink.DifferedLinkType.REFER_FRIEND) {
                    if (Utilities.isUserLoggedIn()) {
                        ShareIntentHelper.fetchInviteAndShow(self.requireActivity())
                    } else {
                        EventManager.LoginEvent()
                    }
                } else if (differedLink?.type == DifferedLink.DifferedLinkType.COLLECTION) {
                    // A collection link without an id does nothing.
                    differedLink.id?.let {
                        ViewRouter.getInstance().openCollection(self.requireActivity(), it)
                    }
                } else {
                    // Every other case, including a null or unparsable link, loads the action URL
                    // in the web view; on ActivityNotFoundException an ACTION_VIEW intent is
                    // started only if some activity resolves it.
                    try {
                        data.actionUrl?.let {
                            ViewRouter.getInstance().loadWebview(self.requireActivity(), it)
                        }
                    } catch (ex: ActivityNotFoundException) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.actionUrl))
                            if (intent.resolveActivity(self.requireActivity().packageManager) != null) {
                                self.startActivity(intent)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            2 -> {
                val self = target as ProductFeedbackAdapter
                val holder = payload as ProductFeedbackAdapter.ProductFeedbackViewHolder
                val feedbackItem = self.items[holder.bindingAdapterPosition]
                // The comment field is shown and enabled, the thumb selection cleared and the
                // rating set to 0.0 before reporting, so the listener always gets rating 0.0 with
                // the holder's current comment text.
                holder.binding.productComments.visibility = View.VISIBLE
                holder.setCommentsEnabled(true)
                holder.setThumbSelected(false)
                holder.rating = 0.0

                self.listener?.onProductRating(
                        ProductRatingParam(feedbackItem.id, feedbackItem.label, holder.rating!!,
                                holder.comments)
                )
                // Focus moves to the field that was just made visible.
                holder.binding.productComments.requestFocus()
            }

            3 -> {
                val self = target as ProductCustomizationAdapter
                val holder = payload as ProductCustomizationAdapter.ProductItemHolder
                (self.getItem(holder.bindingAdapterPosition) as ProductCustomizationItem?)?.apply {
                    // Quantity is raised first, then lifted to minQuantity when quantity tracking
                    // is on. For example, with minQuantity 3 and quantity 0 the first tap gives 1,
                    // which becomes 3, and the next tap gives 4.
                    quantity++
                    var selectedQuantity = quantity
                    if (hasQuantity && minQuantity > selectedQuantity) {
                        selectedQuantity = minQuantity
                    }
                    quantity = selectedQuantity
                    isSelected = true
                    // The item is marked selected and handed to the selector, if one is set, only
                    // after its quantity is final.
                    self.selector?.click(this)
                }
            }
            4 -> {
                val self = target as SettingsFragment
                // For this code the payload is the URL string itself.
                val url = payload as String

                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                self.startActivity(intent)
            }
            else -> {
                // Any code other than 0 to 4 lands here. The row is cast with as?, so a row that
                // is not a MenuItemObject passes null to the callback.
                val self = target as ItemsGridViewAdapter
                val holder = payload as ItemsGridViewAdapter.ItemViewHolder
                self.plusClickListener?.run {
                    minIntervalMillis = 0
                    invokeThrottled(self.getItemAt(holder.bindingAdapterPosition)
                            as? MenuItemObject,
                            holder.bindingAdapterPosition)
                }
            }
        }
    }
}
