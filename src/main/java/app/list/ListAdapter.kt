/*
 * Shows a RecyclerView list of IListItem rows that section-header items split into groups.
 * getItemViewType sorts each position into header, footer, section header or plain row.
 * createViewHolder then builds a data-bound SectionHeaderHolder for section headers and an
 * ItemHolder from the constructor-chosen layout for everything else, and onBindViewHolder sends
 * each holder to its bind method. Plain rows read their neighbours' view types so that the first
 * and last row of each group get rounded backgrounds. The public flags actionListener, singleLine
 * and showDividers are read at bind time, so they affect rows bound after they are set.
 */
package app.list

import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.home.blocks.BaseListAdapter
import app.home.blocks.ItemClickHandler
import app.home.blocks.ThrottledClickListener
import com.dravirel.module.pojos.SectionHeaderItem
import com.dravirel.module.databinding.ListSectionHeaderBinding
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.utils.Utilities
import com.facebook.drawee.view.SimpleDraweeView
import com.ixvadex.barista.R
import java.util.ArrayList

class ListAdapter : BaseListAdapter<IListItem> {
    /**
     * Read in two places: when binding, to decide whether the action button shows, and when the
     * button is tapped, to receive the row's adapter position.
     */
    var actionListener: ItemClickHandler<*>? = null
    /**
     * When true, each bound row's subtitle is limited to one line ending in an ellipsis.
     */
    var singleLine = false
    /**
     * When false, bindData leaves each row's background, margins and divider line as the layout
     * defines them.
     */
    var showDividers = true
    /**
     * Layout inflated for every plain row; whichever constructor runs sets it.
     */
    private var layoutRes: Int = 0

    /**
     * Instantiates a new Item list adapter.
     *
     * @param context the context
     * @param data    the data
     */
    constructor(context: FragmentActivity, data: ArrayList<IListItem>, showHeader: Boolean, showFooter: Boolean) : super(context, data, showHeader, showFooter) {
        // Uses the result-list layout and passes the header and footer flags on to the base
        // adapter.
        layoutRes = R.layout.list_result_item
    }

    /**
     * Instantiates a new Item list adapter.
     *
     * @param context the context
     * @param data    the data
     */
    constructor(context: FragmentActivity, data: ArrayList<IListItem>?) : super(context, data, false, false) {
        // Uses the popup layout; this constructor never shows header or footer rows.
        layoutRes = R.layout.list_popup_item
    }

    /**
     * Left empty, so this adapter builds no header view of its own.
     */
    override fun createHeaderViewHolder(inflater: LayoutInflater, parent: ViewGroup) {}

    override fun createFooterViewHolder(inflater: LayoutInflater, parent: ViewGroup) {}

    /**
     * Chooses the type from the position first and the item second. The header and footer slots
     * win over whatever item sits there, an item reporting type 12 becomes a section header, and
     * every other item is a plain row (1).
     */
    override fun getItemViewType(position: Int): Int {
        if(showHeader && position == 0) {
            return 999
        }

        if(showFooter && isLastPosition(position)) {
            return 888
        }

        // 12 marks a section header item
        val item = getItem(position)
        if(item?.getItemViewType() == 12) {
            return 12
        }

        return 1
    }

    /**
     * Only type 12 gets the data-bound section header; every other type is inflated from layoutRes
     * as an ItemHolder.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 12) {
            val binding: ListSectionHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.list_section_header, parent, false)
            holder = SectionHeaderHolder(binding)
        } else {
            val v = inflater.inflate(layoutRes, parent, false)
            holder = ItemHolder(v)
        }
        return holder
    }

    /**
     * Holders of any other class are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ItemHolder)
            bindData(holder, position)
        else if(holder is SectionHeaderHolder)
            bindSectionHeader(holder, position)
    }

    private fun bindSectionHeader(holder: SectionHeaderHolder, position: Int) {

        getItem(position)?.let {
            // The listener looks the item up again at tap time through bindingAdapterPosition, so
            // a recycled or moved holder acts for the item it shows now; an item that is not a
            // SectionHeaderItem does nothing.
            holder.binding.actionText.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    (getItem(holder.bindingAdapterPosition) as? SectionHeaderItem)?.clickListener?.onClick(v)
                }
            })
            holder.binding.label.text = it.getItemLabel()
            // The tag doubles as the header's action text, so a null or empty tag hides the
            // action.
            if(it.getItemTag() == null || it.getItemTag()!!.isEmpty()) {
                holder.binding.actionText.visibility = View.GONE
            } else {
                holder.binding.actionText.visibility = View.VISIBLE
                holder.binding.actionText.text = it.getItemTag()
            }
        }
    }

    private fun bindData(holder: ItemHolder, position: Int) {
        var isTopElement = false
        var isBottomElement = false

        val item = getItem(position)

        // Rows with no item or an empty label return here, before any of the holder's views are
        // updated.
        if (item == null || Utilities.isNullOrEmpty(item.getItemLabel()))
            return
        
            
        holder.title.text = item.getItemLabel()

        // subtitle, tag, icon, image and actionButton may be missing from the inflated layout, so
        // each is null-checked; title, layout and line are used directly, so both layouts must
        // contain them.
        if (holder.subtitle != null) {
            if (item.getItemDescription() == null || (item.getItemDescription()!!.length <= 0))
                holder.subtitle.visibility = View.GONE
            else {
                holder.subtitle.text = item.getItemDescription()
                holder.subtitle.visibility = View.VISIBLE
            }
        }
        // Both picture views are hidden first so a recycled holder does not keep the previous
        // row's picture; at most one is shown again below.
        if(holder.icon != null)
            holder.icon!!.visibility = View.GONE
        if (holder.image != null)
            holder.image!!.visibility = View.GONE
        // A remote image URL wins over a drawable resource, so with a URL and an icon view only
        // the icon shows. If the URL is set but the layout has no icon view, the non-zero resource
        // is used instead.
        val icon = if(item.getItemImageUrl() != null) holder.icon else null

        if (icon != null) {
            icon.visibility = View.VISIBLE
            icon.setImageURI(item.getItemImageUrl())
        } else {
            val img = if (item.itemIcon != 0) holder.image else null
            if (img != null) {
                img.visibility = View.VISIBLE
                img.setImageResource(item.itemIcon)
                // The filter is cleared in the other case because a recycled ImageView would keep
                // the tint set for an earlier row.
                if (item.colorizeIcon)
                    img.setColorFilter(ContextCompat.getColor(context, R.color.iconColor), PorterDuff.Mode.SRC_ATOP)
                else
                    img.clearColorFilter()
            }
        }

        if (holder.tag != null) {
            if (item.getItemTag() == null || (item.getItemTag()!!.isEmpty()))
                holder.tag.visibility = View.GONE
            else {
                holder.tag.visibility = View.VISIBLE
                holder.tag.text = item.getItemTag()
            }
        }

        if (showDividers) {
            // A row opens a group when it is first in the list or follows a type-12 header, and it
            // closes one when it is last or comes just before a header. Example for [header, A, B,
            // header, C]: A is top, B is bottom, and C is both.
            isTopElement = position == 0 || position - 1 >= 0 && getItemViewType(position - 1) == 12
            isBottomElement = position == itemCount - 1 || position + 1 < itemCount && getItemViewType(position + 1) == 12

            // A row that is both top and bottom, like C above, gets a fully rounded card with a 1
            // dp top and 2 dp bottom margin and no divider line.
            if (isTopElement && isBottomElement) {
                holder.layout.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10)
                // The cast requires the row's layout view to sit inside a RelativeLayout; the
                // margins are changed in place on its existing params.
                val params = holder.layout.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(Utilities.dpToPx(24), Utilities.dpToPx(1), Utilities.dpToPx(24), Utilities.dpToPx(2))
                holder.line.visibility = View.GONE
            } else if (isTopElement) {
                holder.layout.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10_top)
                val params = holder.layout.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(Utilities.dpToPx(24), Utilities.dpToPx(1), Utilities.dpToPx(24), 0)
                holder.line.visibility = View.GONE
            } else if (isBottomElement) {
                holder.layout.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10_bottom)
                val params = holder.layout.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(Utilities.dpToPx(24), 0, Utilities.dpToPx(24), Utilities.dpToPx(2))
                holder.line.visibility = View.VISIBLE
            } else {
                // Middle rows get a flat background colour, no vertical margin and a visible
                // divider line.
                holder.layout.background = ContextCompat.getDrawable(context, R.color.backgroundColor)
                val params = holder.layout.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(Utilities.dpToPx(24), 0, Utilities.dpToPx(24), 0)
                holder.line.visibility = View.VISIBLE
            }
        }

        if (holder.actionButton != null) {
            // Shown only when a listener exists to receive the tap and the item supplies the
            // button text.
            if (actionListener != null && item.getAction() != null) {
                holder.actionButton.visibility = View.VISIBLE
                holder.actionButton.text = item.getAction()
            } else {
                holder.actionButton.visibility = View.GONE
            }
        }

        if (singleLine) {
            holder.subtitle?.let {
                it.maxLines = 1
                it.ellipsize = TextUtils.TruncateAt.END
                it.setSingleLine()
            }
        }
    }

    /**
     * The type Item holder.
     */
    inner class ItemHolder(convertView: View) : BaseViewHolder(convertView) {
        var icon: SimpleDraweeView? = null
        var image: ImageView? = null
        val title: TextView
        val subtitle: TextView?
        val actionButton: TextView?
        val tag: TextView?
        val layout: RelativeLayout
        val line: View

        /**
         * Looks up each child view once per holder; a nullable field stays null when the inflated
         * layout lacks that id.
         */
        init {
            icon = convertView.findViewById(R.id.icon)
            image = convertView.findViewById(com.dranebex.ui.R.id.image)
            title = convertView.findViewById(R.id.title)
            subtitle = convertView.findViewById(R.id.subtitle)
            actionButton = convertView.findViewById(R.id.actionButton)
            tag = convertView.findViewById(R.id.tag)
            layout = convertView.findViewById(com.dranebex.ui.R.id.layout)
            line = convertView.findViewById(R.id.line)

            // The click listener reads actionListener when tapped, so a listener set after this
            // holder was created is still used.
            if (actionButton != null) {
                // bindingAdapterPosition is read at tap time, so the dispatched position matches
                // the row's current place in the adapter.
                actionButton.setOnClickListener { actionListener?.dispatchClick(bindingAdapterPosition) }
            }
        }
    }

    /**
     * The type Section header holder.
     */
    inner class SectionHeaderHolder(val binding: ListSectionHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
