/*
 * Binds the order-summary list on the checkout screen. Item view type 12 becomes a category
 * header, and every other item uses the row layout. Each row first hides its optional views,
 * because holders are recycled. It then shows quantity, image, struck-through original price,
 * customizations and note for MenuItemObject items. Label and price styling depend on the label
 * text, on boolean resources and on servicesModel.orderSummaryLayout. Finally each row looks at
 * the view types of its neighbours to choose its rounded background and margins, so consecutive
 * rows between headers draw as one card.
 */
package app.checkout

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.home.blocks.BaseListAdapter
import com.bumptech.glide.Glide
import com.dravirel.module.databinding.CheckoutRowItemBinding
import com.dravirel.module.databinding.ItemsCheckoutCategoryHeaderBinding
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.IProductItem
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R

class CheckoutProductAdapter(
    activity: FragmentActivity,
    list: ArrayList<IProductItem>
) : BaseListAdapter<IProductItem>(activity, list, false, false) {

    /**
     * Row holder for every view type except 12, including the 999 and 888 codes from
     * getItemViewType.
     */
    inner class CheckoutRowHolder(val binding: CheckoutRowItemBinding) :
        BaseViewHolder(binding.root)

    inner class CategoryHeaderHolder(val binding: ItemsCheckoutCategoryHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CheckoutRowHolder) {
            val item = getItem(position)
            var price: Double? = null
            // Hiding everything first stops a recycled holder from keeping the image, discount or
            // note of the item it showed before.
            holder.binding.itemCounterText.visibility = View.GONE
            holder.binding.icon.visibility = View.GONE
            holder.binding.discountText.visibility = View.GONE
            holder.binding.originalPriceText.visibility = View.GONE
            holder.binding.customizationsLabels.visibility = View.GONE
            // specialNote is nullable in the binding, so some layout configurations lack that view
            // and every access must be guarded.
            holder.binding.specialNote?.visibility = View.GONE
            if (item is MenuItemObject) {
                if (item.getItemQty() != null) {
                    holder.binding.itemCounterText.visibility = View.VISIBLE
                    holder.binding.itemCounterText.text = item.getItemQty()
                }
                if (item.getItemImageUrl() != null) {
                    // The thumbnail is preferred when present, but nothing loads unless the full
                    // image URL is non-null.
                    Glide.with(context.applicationContext).load(item.getItemThumbUrl() ?: item.getItemImageUrl()).placeholder(
                        R.drawable.placeholder).into(holder.binding.icon)
                    holder.binding.icon.visibility = View.VISIBLE

                    // The struck-through original price appears only in the order-summary layout
                    // for discounted items with an image. Without a currency, the strike tags wrap
                    // an empty string.
                    if (servicesModel.orderSummaryLayout && item.isDiscounted == true) {
                        if (item.discountLabel != null) {
                            holder.binding.discountText.visibility = View.VISIBLE
                            holder.binding.discountText.text = item.discountLabel
                        }
                        holder.binding.originalPriceText.visibility = View.VISIBLE
                        val currency = servicesModel.activeService?.currency
                        val currencyFormat = if (currency == null) null else Utilities.getCurrencyFormat(
                            context, currency.iso, currency.hideDecimals
                        )
                        // The s tags render the actual price with a strikethrough, and trim
                        // removes leading and trailing whitespace from the parsed text.
                        holder.binding.originalPriceText.text = Utilities.fromHtml("<html><p><s>" + (currencyFormat?.format(
                            item.totalItemActualPriceWithCustomizations) ?: "") + "</s></p></html>").trim()
                    } else {
                        holder.binding.originalPriceText.visibility = View.GONE
                    }
                }

                val selectedCustomizations = item.selectedCustomizations
                if (selectedCustomizations.isNotEmpty()) {
                    holder.binding.customizationsLabels.text = selectedCustomizations
                    holder.binding.customizationsLabels.visibility = View.VISIBLE
                }
                if (holder.binding.specialNote != null) {
                    if (item.hasSpecialInstructions && !item.specialInstructions.isNullOrEmpty()) {
                        holder.binding.specialNote.visibility = View.VISIBLE
                        holder.binding.specialNote.text = item.specialInstructions
                    }
                }

                // Only MenuItemObject rows set price; for other rows it stays null, so the price
                // step below uses getItemPrice instead.
                price = item.totalItemPriceWithCustomizations
            }

            holder.binding.label.text = item!!.getItemLabel()
            // Both branches set isAllCaps, because a recycled holder may still carry the value
            // from its previous item.
            if(item !is MenuItemObject && context.resources.getBoolean(R.bool.showCapitalOrderSummaryNotProduct)){
                holder.binding.label.isAllCaps = true
            } else {
                holder.binding.label.isAllCaps = false
            }
            if (item.getItemViewType() == 54) {
                if(servicesModel.orderSummaryLayout){
                    holder.binding.label.setTextColor(
                        ContextCompat.getColor(context,
                        R.color.primaryColor))
                }
                else holder.binding.label.setTextColor(
                    ContextCompat.getColor(context,
                    R.color.discountedPriceColor))
            } else {
                holder.binding.label.setTextColor(
                    ContextCompat.getColor(context,
                    R.color.colorTextColorPrimary))
            }
            // Resetting to normal weight keeps bold from an amount-due row out of a recycled
            // holder.
            holder.binding.label.typeface = Typeface.create(holder.binding.label.typeface, Typeface.NORMAL)
            holder.binding.priceText.typeface = Typeface.create(holder.binding.priceText.typeface, Typeface.NORMAL)
            // TOTAL is matched ignoring case, and its colour replaces the one chosen just above.
            // Text sizes change only outside the order-summary layout.
            if (item.getItemLabel().equals("TOTAL", true)) {
                if (!servicesModel.orderSummaryLayout) {
                    holder.binding.label.textSize =  18f
                    holder.binding.priceText.textSize = 18f
                }
                holder.binding.label.setTextColor(ContextCompat.getColor(context, R.color.total_color))
            } else {
                // The amount-due label is compared with the localized string, ignoring case, and
                // gets bold primary-coloured styling only when the resource flag is on.
                if (context.resources.getBoolean(R.bool.showBoldAmountDueOnCheckOut) && item.getItemLabel().equals(context.resources.getString(R.string.amount_due),true)) {
                    if (!servicesModel.orderSummaryLayout) {
                        holder.binding.label.textSize = 18f
                    }
                    holder.binding.label.setTypeface(holder.binding.label.typeface,
                        Typeface.BOLD)
                    holder.binding.label.setTextColor(ContextCompat.getColor(context, R.color.primaryColor))
                    // The price takes the label's typeface family in bold, so both texts match.
                    holder.binding.priceText.setTypeface(holder.binding.label.typeface,
                        Typeface.BOLD)
                    if (!servicesModel.orderSummaryLayout) {
                        holder.binding.priceText.textSize = 18f
                    }
                } else {
                    if (!servicesModel.orderSummaryLayout) {
                        holder.binding.label.textSize = 14.0F
                        holder.binding.priceText.textSize = 14.0F
                    }
                }
            }
            // The price is formatted with the active service's ISO code and its hideDecimals
            // setting. Otherwise the item's own price string is shown, or the price view is hidden
            // when there is none.
            if (context.resources.getBoolean(
                    R.bool.showTotalItemPriceWithCustomizations) && price != null) {
                holder.binding.priceText.text =
                    Utilities.getCurrencyFormat(context,
                        servicesModel.activeService?.currency?.iso,
                        servicesModel.activeService?.currency?.hideDecimals,
                        false).format(price)
                holder.binding.priceText.visibility = View.VISIBLE
            } else if (item.getItemPrice(context) != null) {
                holder.binding.priceText.text = item.getItemPrice(context)
                holder.binding.priceText.visibility = View.VISIBLE
            } else {
                holder.binding.priceText.text = ""
                holder.binding.priceText.visibility = View.GONE
            }
            // Padding changes only for the WALLET row in the order-summary layout.
            if (item.getItemLabel().equals("WALLET",true) && servicesModel.orderSummaryLayout) holder.binding.label.setPadding(3,0,0,0)

            // 12 is the category header view type
            val isLastInSection =
                position == itemCount - 1 || ((position + 1 < itemCount) && getItemViewType(position + 1) == 12)
            val isFirstInSection =
                position == 0 || ((position - 1 >= 0) && getItemViewType(position - 1) == 12)

            // A lone row is rounded on all corners with 2dp margins top and bottom. A first row is
            // rounded on top with no divider. A last row is rounded at the bottom. Middle rows use
            // the flat background colour with the divider shown.
            if (isLastInSection && isFirstInSection) {
                holder.binding.layout.background = ContextCompat.getDrawable(context,
                    R.drawable.rounded_corners_white_10)
                (holder.binding.layout.layoutParams as RelativeLayout.LayoutParams).setMargins(
                    Utilities.dpToPx(0),Utilities.dpToPx(2),Utilities.dpToPx(0),Utilities.dpToPx(2))
                holder.binding.line.visibility = View.GONE
            }
            else if (isFirstInSection) {
                holder.binding.layout.background = ContextCompat.getDrawable(context,
                    R.drawable.rounded_corners_white_10_top)
                (holder.binding.layout.layoutParams as RelativeLayout.LayoutParams).setMargins(
                    Utilities.dpToPx(0),Utilities.dpToPx(2),Utilities.dpToPx(0),0)
                holder.binding.line.visibility = View.GONE
            }
            else if (isLastInSection) {
                holder.binding.layout.background = ContextCompat.getDrawable(context,
                    R.drawable.rounded_corners_white_10_bottom)
                (holder.binding.layout.layoutParams as RelativeLayout.LayoutParams).setMargins(
                    Utilities.dpToPx(0),0,Utilities.dpToPx(0),Utilities.dpToPx(2))
                holder.binding.line.visibility = View.VISIBLE
            }
            else {
                holder.binding.layout.background = ContextCompat.getDrawable(context,
                    R.color.backgroundColor)
                (holder.binding.layout.layoutParams as RelativeLayout.LayoutParams).setMargins(
                    Utilities.dpToPx(0),0,Utilities.dpToPx(0),0)
                holder.binding.line.visibility = View.VISIBLE
            }
        } else if (holder is CategoryHeaderHolder) {
            // The header text comes from the category of the MenuItemObject at this position.
            val product = getItem(position)
            if (product is MenuItemObject) {
                holder.binding.label.text = product.category
            }
        }

    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only view type 12 gets the header layout; header (999), footer (888) and normal rows all
        // use the row layout.
        return if (viewType == 12) {
            val binding: ItemsCheckoutCategoryHeaderBinding =
                DataBindingUtil.inflate(inflater, R.layout.items_checkout_category_header, parent, false)
            CategoryHeaderHolder(binding)
        } else {
            val binding: CheckoutRowItemBinding =
                DataBindingUtil.inflate(inflater, R.layout.checkout_row_item, parent, false)
            CheckoutRowHolder(binding)
        }
    }


    /**
     * The header check on position 0 comes before the footer check. The section-edge logic in
     * onBindViewHolder relies on this method returning 12 for category items.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showHeader && position == 0) {
            // header row
            999
        } else if (showFooter && isLastPosition(position)) {
            // footer row
            888
        } else {
            when (getItem(position)!!.getItemViewType()) {
                12 -> 12
                else -> 1
            }
        }
    }

}
