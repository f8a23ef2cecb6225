/*
 * Lists product customization options under their group headers, lets the user choose them by
 * radio, checkbox or counter, and reports each change to a selector. The constructor flattens each
 * ProductCustomizationGroup and its items into one list, copying the group's label and type onto
 * every item and zeroing prices in free groups. getItemViewType then tells options (1) from
 * headers (12), and onBindViewHolder draws each option with the controls its groupType calls for.
 * Click listeners in the holders change the item's isSelected and quantity in place, call selector
 * and rebind rows, while the header's select-all flag is recomputed on each header bind.
 */
package app.product.sheets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.home.blocks.BaseListAdapter
import app.home.blocks.ClickListener
import com.dravirel.module.databinding.ProductItemBinding
import com.dravirel.module.databinding.ProductItemHeaderBinding
import com.dravirel.module.pojos.services.IProductCustomizationItem
import com.dravirel.module.pojos.services.ProductCustomizationGroup
import com.dravirel.module.pojos.services.ProductCustomizationItem
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import java.text.NumberFormat
import java.util.ArrayList

/**
 * service supplies the currency iso code and decimal setting used to format prices.
 */
class ProductCustomizationAdapter(context: FragmentActivity, items: ArrayList<IProductCustomizationItem>, var service: ServiceObject) : BaseListAdapter<IProductCustomizationItem>(context, items, false, false) {
    /**
     * Called after every option change with the changed item, and after a select-all toggle with
     * the group's first item; when null, changes still apply but no one is told.
     */
    @JvmField var selector: ClickListener<ProductCustomizationItem>? = null

    init {
        // flatten groups and their items into one list
        val options: ArrayList<IProductCustomizationItem> = ArrayList()
        // Each incoming item must be a ProductCustomizationGroup with non-null items, or the cast
        // or !! throws. For example, groups G1 [a, b] and G2 [c] become G1, a, b, G2, c.
        for (group in items) {
            group as ProductCustomizationGroup
            options.add(group)
            for (item in group.items!!) {
                // Options take their group's label and type here, so binding reads groupType
                // straight from the option.
                item.groupName = group.label
                item.groupType = group.groupType
                // Free groups set every option's price to 0.0, which onBindViewHolder then hides
                // because it shows only prices above zero.
                if (group.isFree) {
                    item.price = 0.0
                }
                options.add(item)
            }
        }
        // The flattened list is assigned to both items and displayItems, the same list object in
        // each.
        this.items = options
        notifyDataSetChanged()
        displayItems = options
    }

    /** An option picked once, or not at all. */
    private fun pick(item: ProductCustomizationItem, on: Boolean) {
        // Selection and quantity are set together, so a picked option counts 1 and an unpicked one
        // 0; the radio, checkbox, quick add and select-all paths all go through here.
        item.isSelected = on
        item.quantity = if (on) 1 else 0
    }

    // 1: customization item, 12: group header
    override fun getItemViewType(position: Int): Int {
        // Anything that is not a ProductCustomizationItem, including a group or a null item, is
        // treated as a header.
        return when (getItem(position)) {
            is ProductCustomizationItem -> 1
            else -> 12
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 12) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.product_item_header, parent, false) as ProductItemHeaderBinding
            ProductHeaderHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.product_item, parent, false) as ProductItemBinding
            ProductItemHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductItemHolder) {
            // An option row's item must not be null, or !! throws.
            val item = (getItem(position) as ProductCustomizationItem?)!!
            when (holder) {
                is ProductItemHolder -> {
                    holder.binding.apply {
                        // The price shows only when it is set and above zero; a null, zero or
                        // negative price hides it.
                        item.price?.let {
                            if (it > 0) {
                                price.apply {
                                    text = item.getPrice(context, service.currency.iso, service.currency.hideDecimals)
                                    visibility = View.VISIBLE
                                }
                            } else {
                                price.visibility = View.GONE
                            }
                        } ?: run {
                            price.visibility = View.GONE
                        }
                    }
                }
            }
            when {
                // groupType is compared ignoring case; a type matching none of the three branches
                // leaves the controls as the recycled view had them.
                item.groupType.equals("RADIO", true) -> {
                    (holder as ProductItemHolder).binding.apply {
                        radioButton.visibility = View.VISIBLE
                        checkbox.visibility = View.GONE
                        quantityLayout.visibility = View.GONE
                        quantityTxt.visibility = View.GONE
                        radioButton.text = item.label
                        radioButton.isChecked = item.isSelected
                    }
                }
                item.groupType.equals("checkbox", true) -> {
                    (holder as ProductItemHolder).binding.apply {
                        radioButton.visibility = View.GONE
                        checkbox.visibility = View.VISIBLE
                        quantityLayout.visibility = View.GONE
                        quantityTxt.visibility = View.GONE
                        checkbox.text = item.label
                        checkbox.isChecked = item.isSelected
                    }
                }
                item.groupType.equals("quantity", true) -> {
                    (holder as ProductItemHolder).binding.apply {
                        radioButton.visibility = View.GONE
                        checkbox.visibility = View.GONE
                        quantityLayout.visibility = View.VISIBLE
                        quantityTxt.visibility = View.VISIBLE
                        quantityTxt.text = item.label
                        // For counted options, selection follows quantity: any count above zero
                        // marks the option selected and shows the counter, while zero clears it
                        // and shows the quick-add text. This write happens during binding, so
                        // isSelected is brought in line whenever the row is drawn.
                        if (item.quantity > 0) {
                            item.isSelected = true
                            quickAddText.visibility = View.GONE
                            addRemove.visibility = View.VISIBLE
                            // The count is formatted with ServicesModel's default locale, so digit
                            // grouping follows that locale.
                            val format: NumberFormat = NumberFormat.getInstance(ServicesModel.instance().defaultLocale)
                            itemCounterText.text = format.format(item.quantity)
                        } else {
                            item.isSelected = false
                            quickAddText.visibility = View.VISIBLE
                            addRemove.visibility = View.GONE
                        }
                    }
                }
            }

            // For header, a, b, c with c last: a is first in its run, c is last, and b is neither.
            val hasNextHeader = position == itemCount - 1 || (position + 1 < itemCount && getItemViewType(position + 1) == 12)
            val hasPreviousHeader = (position == 0 || (position - 1 >= 0 && getItemViewType(position - 1) == 12))
            // The divider is hidden only on an option that is both first and last in its group;
            // every other option shows it.
            if (hasPreviousHeader && hasNextHeader) {
                (holder as ProductItemHolder).binding.line.visibility = View.GONE
            } else if (hasPreviousHeader) {
                (holder as ProductItemHolder).binding.line.visibility = View.VISIBLE
            } else if (hasNextHeader) {
                (holder as ProductItemHolder).binding.line.visibility = View.VISIBLE
            } else {
                (holder as ProductItemHolder).binding.line.visibility = View.VISIBLE
            }
            // Rounded card backgrounds apply only when the showCustomizationBackground resource is
            // true; side margins are zero, with 1dp above a group's first option and 2dp below its
            // last.
            if (context.resources.getBoolean(R.bool.showCustomizationBackground)) {
                if (hasPreviousHeader && hasNextHeader) {
                    (holder as ProductItemHolder).binding.layout.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10)
                    (holder.binding.layout.layoutParams as RecyclerView.LayoutParams).setMargins(Utilities.dpToPx(0), Utilities.dpToPx(1), Utilities.dpToPx(0), Utilities.dpToPx(2))
                } else if (hasPreviousHeader) {
                    holder.binding.layout.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10_top)
                    (holder.binding.layout.layoutParams as RecyclerView.LayoutParams).setMargins(Utilities.dpToPx(0), Utilities.dpToPx(1), Utilities.dpToPx(0), 0)
                } else if (hasNextHeader) {
                    holder.binding.layout.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10_bottom)
                    (holder.binding.layout.layoutParams as RecyclerView.LayoutParams).setMargins(Utilities.dpToPx(0), 0, Utilities.dpToPx(0), Utilities.dpToPx(2))
                } else {
                    holder.binding.layout.background = ContextCompat.getDrawable(context, R.color.white)
                    (holder.binding.layout.layoutParams as RecyclerView.LayoutParams).setMargins(Utilities.dpToPx(0), 0, Utilities.dpToPx(0), 0)
                }
            }

        } else if (holder is ProductHeaderHolder) {
            // A header row's item must be a non-null group, or the cast or !! throws.
            val item = (getItem(position) as ProductCustomizationGroup?)!!
            holder.binding.apply {
                label.text = item.label
                // Without a description the label gets 12 pixels of bottom padding and zero on its
                // other sides; with one, it keeps its sides and top and takes back the bottom
                // padding saved when the holder was made.
                if (item.description.isNullOrBlank()) {
                    description.visibility = View.GONE
                    label.setPadding(0, 0, 0, 12)
                } else {
                    description.text = item.description
                    description.visibility = View.VISIBLE
                    label.setPadding(label.paddingLeft, label.paddingTop, label.paddingRight, holder.labelBottom)
                }

                // This loop can only clear selectAll: one unselected option sets it to false,
                // while a full selection leaves the stored value as it was, so only the checkbox
                // click sets it to true. A null items list makes !! throw.
                for (use in item.items!!) {
                    if (!use.isSelected) {
                        item.selectAll = false
                        break
                    }
                }
                // The checkbox is shown only for groups that allow select-all, and hidden
                // otherwise.
                if (item.canSelectAllItems) {
                    checkbox.isChecked = item.selectAll
                    checkbox.visibility = View.VISIBLE
                } else {
                    checkbox.visibility = View.GONE
                }
            }
        }
    }

    inner class ProductHeaderHolder : RecyclerView.ViewHolder {
        @JvmField val binding: ProductItemHeaderBinding
        /**
         * Read from the layout before any bind changes the padding, so binds with a description
         * can restore it.
         */
        val labelBottom: Int

        constructor(bind: ProductItemHeaderBinding) : super(bind.root) {
            labelBottom = bind.label.paddingBottom
            binding = bind
            // layoutPosition indexes the flattened list, so it counts header rows as well as
            // options. Select-all picks every option of the group, or none.
            binding.checkbox.setOnClickListener {
                // A position that does not hold a group makes the click do nothing. Flipping
                // selectAll and picking every option means, for a group of three, all three end at
                // quantity 1 or all at 0.
                val group = getItem(layoutPosition) as? ProductCustomizationGroup ?: return@setOnClickListener
                group.selectAll = !group.selectAll
                group.items?.forEach { pick(it, group.selectAll) }
                // Only the group's first option goes to selector, once per toggle; the whole list
                // is then rebound because both the header and its options changed.
                group.items?.firstOrNull()?.let { selector?.click(it) }
                notifyDataSetChanged()
            }
        }
    }

    inner class ProductItemHolder : RecyclerView.ViewHolder {
        val binding: ProductItemBinding

        constructor(bind: ProductItemBinding) : super(bind.root) {
            binding = bind
            // A radio or check option flips (one of it, or none); a counted option goes up or down
            // by one. The selector then checks the group's limits and reprices.
            val toggle = View.OnClickListener { change { pick(it, !it.isSelected) } }
            binding.radioButton.setOnClickListener(toggle)
            binding.checkbox.setOnClickListener(toggle)
            binding.quickAddText.setOnClickListener { change { pick(it, true) } }
            // Plus has no upper bound here; it marks the option selected and adds one.
            binding.plusImage.setOnClickListener { change { it.isSelected = true; it.quantity += 1 } }
            // Minus floors at zero, and reaching zero unselects: quantity 1 becomes 0 and
            // unselected, and quantity 0 stays 0.
            binding.minusImage.setOnClickListener {
                change {
                    it.quantity -= 1
                    if (it.quantity <= 0) {
                        it.quantity = 0
                        it.isSelected = false
                    }
                }
            }
        }

        private fun change(update: (ProductCustomizationItem) -> Unit) {
            // Looks up the option at the holder's current layout position and ignores header rows;
            // selector sees the updated item before only this row is redrawn.
            val item = getItem(layoutPosition) as? ProductCustomizationItem ?: return
            update(item)
            selector?.click(item)
            notifyItemChanged(layoutPosition)
        }
    }
}
