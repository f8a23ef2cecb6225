/*
 * Shows a flat list of IListItem rows, where items whose own view type is 12 become section
 * headers and all others become option rows with a title and an optional image. getItemViewType
 * picks the row kind, createViewHolder inflates the matching binding, and onBindViewHolder fills
 * it. With groupedBackground on, each option row checks its neighbours' view types to choose
 * rounded top, bottom, both or square corners, so the options between two headers read as one
 * card. Header rows wire their action text to a SectionHeaderClickListener built from this adapter
 * and the holder.
 */
package app.product.sheets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.home.blocks.BaseListAdapter
import com.dravirel.module.databinding.AdditivePopItemBinding
import com.dravirel.module.databinding.ListSectionHeaderBinding
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import java.util.ArrayList

class AdditivePopAdapter(context : FragmentActivity, items : ArrayList<IListItem>) : BaseListAdapter<IListItem>(context, items, false, false) {
    /**
     * When true, onBindViewHolder restyles each option row's background, margins and divider by
     * where it sits in its run; when false those views keep whatever the layout or an earlier bind
     * on a recycled row left.
     */
    @JvmField
    var groupedBackground : Boolean = true

    /**
     * Any view type other than 12, including 999 and 888, gets an option row binding.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 12 is the section header view type
        return if (viewType == 12) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.list_section_header, parent, false) as ListSectionHeaderBinding
            SectionHeaderHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.additive_pop_item, parent, false) as AdditivePopItemBinding
            AdditivePopHolder(binding)
        }
    }

    // 999: empty header, 888: empty footer, 12: section header, 1: regular item
    override fun getItemViewType(position: Int): Int {
        // Header and footer positions are tested before the item lookup, so they never reach
        // getItem.
        if (showHeader && position == 0) {
            return 999
        } else if (showFooter && isLastPosition(position)) {
            return 888
        } else {
            // An item reporting type 12 maps to a section header; every other item, and a null
            // item, maps to 1.
            getItem(position)?.let {
                if (it.getItemViewType() == 12) {
                    return 12
                }
            }
        }

        return 1
    }

    override fun createHeaderViewHolder(inflater: LayoutInflater?, parent: ViewGroup) {
    }

    override fun createFooterViewHolder(inflater: LayoutInflater?, parent: ViewGroup) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdditivePopHolder) {
            getItem(position)?.let { option ->
                if (Utilities.isNullOrEmpty(option.getItemLabel())) {
                    // A row with a null or empty label is hidden but keeps its position, so its
                    // neighbours still count it as an option row when choosing corners.
                    holder.itemView.visibility = View.GONE
                    return
                }
                holder.itemView.visibility = View.VISIBLE
                holder.binding.apply {
                    title.apply {
                        text = option.getItemLabel()
                    }
                    icon.apply {
                        // The icon is hidden first on every bind, so a recycled row never keeps a
                        // previous item's image; it shows only when the item has an image URL.
                        visibility = View.GONE
                        option.getItemImageUrl()?.let {
                            visibility = View.VISIBLE
                            setImageURI(it)
                        }
                    }
                    if (groupedBackground) {
                        // A row ends its run when it is the last row or the next row is a header,
                        // and starts one when it is the first row or follows a header. For header,
                        // A, B, header: A gets the top-rounded background, B the bottom-rounded
                        // one, and a lone option between two headers gets all four corners
                        // rounded.
                        val hasNextHeader = holder.position == itemCount - 1 || (holder.position + 1 < itemCount && getItemViewType(holder.position + 1) == 12)
                        val hasPreviousHeader = (holder.position == 0 || (holder.position - 1 >= 0 && getItemViewType(holder.position - 1) == 12))
                        if (hasPreviousHeader && hasNextHeader) {
                            // Side margins stay at 24dp, with 1dp above a run's first row and 2dp
                            // below its last, so rows inside a run touch. The divider line is
                            // hidden on every row that starts a run.
                            layout.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10)
                            (layout.layoutParams as RelativeLayout.LayoutParams).setMargins(Utilities.dpToPx(24), Utilities.dpToPx(1), Utilities.dpToPx(24), Utilities.dpToPx(2))
                            line.visibility = View.GONE

                        } else if (hasPreviousHeader) {
                            layout.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10_top)
                            (layout.layoutParams as RelativeLayout.LayoutParams).setMargins(Utilities.dpToPx(24), Utilities.dpToPx(1), Utilities.dpToPx(24), 0)
                            line.visibility = View.GONE
                        } else if (hasNextHeader) {
                            layout.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10_bottom)
                            (layout.layoutParams as RelativeLayout.LayoutParams).setMargins(Utilities.dpToPx(24), 0, Utilities.dpToPx(24), Utilities.dpToPx(2))
                            line.visibility = View.VISIBLE
                        } else {
                            // Rows in the middle of a run get a plain white background and no
                            // vertical margin.
                            layout.background = ContextCompat.getDrawable(context, R.color.white)
                            (layout.layoutParams as RelativeLayout.LayoutParams).setMargins(Utilities.dpToPx(24), 0, Utilities.dpToPx(24), 0)
                            line.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } else if (holder is SectionHeaderHolder) {
            getItem(position)?.let { item ->
                holder.apply {
                    // A new listener is attached on every bind, replacing the one set for the
                    // row's previous item.
                    binding.actionText.setOnClickListener(SectionHeaderClickListener(this@AdditivePopAdapter, this))
                    binding.label.apply {
                        text = item.getItemLabel()
                    }
                    // The action text shows the tag only when the tag is non-empty; return@apply
                    // skips the last line, which hides it, so a null or empty tag leaves it
                    // hidden.
                    item.getItemTag()?.let {
                        if (it.isNotEmpty()) {
                            binding.actionText.apply {
                                visibility = View.VISIBLE
                                text = item.getItemTag()
                            }
                            return@apply
                        }
                    }
                    binding.actionText.visibility = View.GONE

                }
            }
        }

    }

    inner class SectionHeaderHolder : RecyclerView.ViewHolder {
        val binding: ListSectionHeaderBinding

        constructor(bind: ListSectionHeaderBinding) : super(bind.root) {
            binding = bind
        }
    }

    /**
     * Keeps the inflated binding so onBindViewHolder reaches the row's views directly.
     */
    inner class AdditivePopHolder : BaseViewHolder {
        val binding: AdditivePopItemBinding

        constructor(bind: AdditivePopItemBinding) : super(bind.root) {
            binding = bind

        }
    }
}
