/*
 * Adapts a list of IListItem entries to a RecyclerView that mixes section header rows with regular
 * rows, on top of BaseListAdapter. getItemViewType picks each row's type. createViewHolder
 * inflates a ListSectionHeaderBinding for type 12 and the itemResource layout otherwise, and
 * onBindViewHolder fills whichever holder it receives. When showDividers is on, each regular row
 * checks its neighbours' view types to choose a background and margins, so a run of rows between
 * headers looks like one rounded card. hideIcons and showDividers are read at bind time.
 */
package app.ui

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.home.blocks.BaseListAdapter
import com.dravirel.module.databinding.ListSectionHeaderBinding
import com.dravirel.module.pojos.SectionHeaderItem
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.utils.Utilities
import com.facebook.drawee.view.SimpleDraweeView
import com.ixvadex.barista.R
import java.util.ArrayList
import com.dranebex.ui.R.id as DranebexIdResources

class SectionedListAdapter(
    activity: FragmentActivity,
    data: ArrayList<IListItem>,
    itemResource: Int
) : BaseListAdapter<IListItem>(activity, data, false, false) {

    inner class SectionHeaderViewHolder(val binding: ListSectionHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Views are looked up by id in the itemResource layout. Views typed nullable may be absent and
     * are skipped when binding. title, layout and line must exist in that layout.
     */
    inner class ItemViewHolder(view: View) : BaseViewHolder(view) {
        var icon: SimpleDraweeView? = view.findViewById(R.id.icon)
        var image: ImageView? = view.findViewById(DranebexIdResources.image)
        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView? = view.findViewById(R.id.subtitle)
        val actionButton: TextView? = view.findViewById(R.id.actionButton)
        val tag: TextView? = view.findViewById(R.id.tag)
        val layout: RelativeLayout = view.findViewById(DranebexIdResources.layout)
        val line: View = view.findViewById(R.id.line)
    }

    /**
     * This layout is inflated for every non-header row. It is set from the constructor argument in
     * init.
     */
    @LayoutRes
    private var itemResource: Int = 0

    /**
     * When true, binding hides both the icon and the image for every row.
     */
    var hideIcons = false
    /**
     * When false, the neighbour-based background, margin and line logic in onBindViewHolder is
     * skipped.
     */
    var showDividers = true

    init {
        this.itemResource = itemResource
    }

    override fun createHeaderViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ) {
    }

    override fun createFooterViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ) {
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // View type 12 is a section header row
        return if (viewType == 12) {
            val binding: ListSectionHeaderBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.list_section_header,
                parent,
                false
            )
            SectionHeaderViewHolder(binding)
        } else {
            // Every viewType other than 12 that reaches this method gets a row inflated from
            // itemResource.
            ItemViewHolder(inflater.inflate(itemResource, parent, false))
        }
    }

    // 999: header, 888: footer, 12: section header, 1: regular item
    override fun getItemViewType(position: Int): Int {
        // The header and footer checks run before the item is inspected, so position 0 reports 999
        // whenever showHeader is set.
        if (showHeader && position == 0) return 999
        if (showFooter && isLastPosition(position)) return 888

        // A null item falls through to type 1.
        val item = getItem(position)
        if (item != null && item!!.getItemViewType() == 12) {
            return 12
        }

        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val item = getItem(position)
            if (item != null) {
                holder.title!!.text = item!!.getItemLabel()

                if (holder.subtitle != null) {
                    // A null or empty description hides the subtitle. Visibility is set in both
                    // branches because a recycled holder keeps the state from its previous row.
                    if (item!!.getItemDescription() == null || item!!.getItemDescription()!!.length == 0) {
                        holder.subtitle!!.visibility = View.GONE
                    } else {
                        holder.subtitle!!.text = item!!.getItemDescription()
                        holder.subtitle!!.visibility = View.VISIBLE
                    }
                }

                // Both image views are hidden first, so a recycled row never shows an earlier
                // item's picture. At most one of them is shown again below.
                holder.icon?.visibility = View.GONE
                holder.image?.visibility = View.GONE

                if (!hideIcons) {
                    // A non-null image URL wins over a resource icon, but only if the layout has
                    // the SimpleDraweeView. Otherwise a nonzero itemIcon is used, if the layout
                    // has the ImageView.
                    if (item!!.getItemImageUrl() != null && holder.icon != null) {
                        holder.icon!!.visibility = View.VISIBLE
                        holder.icon!!.setImageURI(item!!.getItemImageUrl())
                    } else if (item!!.itemIcon != 0) {
                        if (holder.image != null) {
                            holder.image!!.visibility = View.VISIBLE
                            holder.image!!.setImageResource(item!!.itemIcon)
                            // The tint is applied or cleared on every bind, because a recycled
                            // ImageView would otherwise keep a filter from an earlier row.
                            if (item!!.colorizeIcon) {
                                holder.image!!.setColorFilter(
                                    ContextCompat.getColor(context!!, R.color.iconColor),
                                    PorterDuff.Mode.SRC_ATOP
                                )
                            } else {
                                holder.image!!.clearColorFilter()
                            }
                        }
                    }
                } else {
                    if (holder.image != null) {
                        holder.image!!.visibility = View.GONE
                    }
                }

                if (holder.tag != null) {
                    // Same rule as the subtitle: a null or empty tag hides the view, and both
                    // branches set visibility.
                    if (item!!.getItemTag() == null || item!!.getItemTag()!!.length == 0) {
                        holder.tag!!.visibility = View.GONE
                    } else {
                        holder.tag!!.visibility = View.VISIBLE
                        holder.tag!!.text = item!!.getItemTag()
                    }
                }

                // The action button is always hidden on regular rows.
                holder.actionButton?.visibility = View.GONE

                if (showDividers) {
                    // Rows next to a section header (or the list edges) get rounded corners
                    val last = position == itemCount - 1 || position + 1 < itemCount && getItemViewType(position + 1) == 12
                    val first = position == 0 || position - 1 >= 0 && getItemViewType(position - 1) == 12
                    val layout = holder.layout
                    // A lone row gets fully rounded corners, top and bottom margins, and no
                    // divider line.
                    if (first && last) {
                        layout.setBackground(ContextCompat.getDrawable(context!!, R.drawable.rounded_corners_white_10))
                        val vp = layout.layoutParams as RelativeLayout.LayoutParams
                        // Side margins are 24dp. The 1dp top and 2dp bottom margins separate a
                        // card from what lies above and below it.
                        vp.setMargins(Utilities.dpToPx(24), Utilities.dpToPx(1), Utilities.dpToPx(24), Utilities.dpToPx(2))
                        holder.line.visibility = View.GONE
                    } else if (first) {
                        // A top row is rounded only on top and hides its line. Its bottom margin
                        // is zero, so it joins the next row.
                        layout.setBackground(ContextCompat.getDrawable(context!!, R.drawable.rounded_corners_white_10_top))
                        val vp = layout.layoutParams as RelativeLayout.LayoutParams
                        vp.setMargins(Utilities.dpToPx(24), Utilities.dpToPx(1), Utilities.dpToPx(24), 0)
                        holder.line.visibility = View.GONE
                    } else if (last) {
                        // A bottom row is rounded only below and keeps its divider line.
                        layout.setBackground(ContextCompat.getDrawable(context!!, R.drawable.rounded_corners_white_10_bottom))
                        val vp = layout.layoutParams as RelativeLayout.LayoutParams
                        vp.setMargins(Utilities.dpToPx(24), 0, Utilities.dpToPx(24), Utilities.dpToPx(2))
                        holder.line.visibility = View.VISIBLE
                    } else {
                        // Middle rows get a plain background color and no vertical margins, so
                        // consecutive rows join into one card.
                        layout.setBackground(ContextCompat.getDrawable(context!!, R.color.backgroundColor))
                        val vp = layout.layoutParams as RelativeLayout.LayoutParams
                        vp.setMargins(Utilities.dpToPx(24), 0, Utilities.dpToPx(24), 0)
                        holder.line.visibility = View.VISIBLE
                    }
                }
            }
        } else if (holder is SectionHeaderViewHolder) {
            val item = getItem(position)
            if (item != null) {
                // The position is read when the click happens, so it still matches after items are
                // inserted or moved. That item must be a SectionHeaderItem with a non-null listener.
                holder.binding.actionText.setOnClickListener {
                    val sectionItem = getItem(holder.bindingAdapterPosition)
                    (sectionItem as SectionHeaderItem).clickListener!!.onClick(holder.binding.actionText)
                }
                // The label always comes from the item. The action text is shown only when the
                // item's tag is non-empty, and the tag is used as its text.
                holder.binding.label.text = item!!.getItemLabel()
                if (item!!.getItemTag() != null && item!!.getItemTag()!!.length > 0) {
                    holder.binding.actionText.visibility = View.VISIBLE
                    holder.binding.actionText.text = item!!.getItemTag()
                } else {
                    holder.binding.actionText.visibility = View.GONE
                }
            }
        }
    }
}
