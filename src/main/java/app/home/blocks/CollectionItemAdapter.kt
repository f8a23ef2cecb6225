/*
 * Binds IListItem entries to a search-page collection card in a RecyclerView, showing a label, an
 * image and discount text. Holders are created only for the item layout, and header and footer
 * creation do nothing. Each ItemViewHolder sizes its image from the adapter's shared imageWidth.
 * If a click handler is already set when the holder is built, it also routes image clicks through
 * DispatchClickListener. onBindViewHolder then fills the holder for the item at that position,
 * hiding an empty label or discount so recycled views show no stale content.
 */
package app.home.blocks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.feedback.DispatchClickListener
import com.bumptech.glide.Glide
import com.dravirel.module.databinding.SearchPageCollectionItemBinding
import com.dravirel.module.pojos.services.HomePageItemBean
import com.dravirel.module.pojos.services.SearchPageCategoryBean.Layout
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import java.util.Locale

class CollectionItemAdapter(context: FragmentActivity, list: ArrayList<IListItem?>?, screenWidth: Int, layoutType: Layout) :
    BaseListAdapter<IListItem?>(
        context, list, false, false
    ) {
    /**
     * Width passed by the caller; only the exact value 600 makes ItemViewHolder compute
     * imageWidth.
     */
    private val screenWidth: Int
    /**
     * Read when each ItemViewHolder is built, so it must be set before holders are created;
     * holders made earlier get no click listener.
     */
    var itemClickListener: ItemClickHandler<*>? = null
    private val layout: Layout
    /**
     * Shared by all holders; stays null, leaving inflated widths untouched, unless screenWidth is
     * 600.
     */
    private var imageWidth : Int? = null

    init {
        this.screenWidth = screenWidth
        this.layout = layoutType
    }

    override fun createHeaderViewHolder(
        inflater: LayoutInflater?,
        parent: ViewGroup
    ) {
    }

    override fun createViewHolder(inflater: LayoutInflater?, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated as ViewDataBinding, then cast to the generated binding type for this layout.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater!!,
            R.layout.search_page_collection_item,
            parent,
            false,
            null
        ) as SearchPageCollectionItemBinding
        return ItemViewHolder(binding)
    }

    override fun createFooterViewHolder(
        inflater: LayoutInflater?,
        parent: ViewGroup
    ) {
    }

    override fun getItemViewType(position: Int): Int {
        val viewType = getItem(position)!!.getItemViewType()
        // Non-positive types fall back to 1, e.g. 0 becomes 1 while 3 stays 3.
        return if (viewType > 0) viewType else 1
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ItemViewHolder) {
            val item = getItem(position)
            val label: TextView?
            val imageUrl: ImageView?
            val discount: TextView?
            if (viewHolder.binding is SearchPageCollectionItemBinding) {
                val binding = viewHolder.binding as SearchPageCollectionItemBinding
                label = binding.label
                imageUrl = binding.image
                discount = binding.discountText
            } else {
                // Holders whose binding is not this layout's type are left unbound.
                return
            }
            if (!Utilities.isNullOrEmpty(item!!.getItemLabel())) {
                if (label != null) {
                    label.visibility = View.VISIBLE
                }
                // Uppercased with Locale.ROOT when homePageAlignCenter is set, so the result does
                // not depend on the device locale.
                label?.text =
                    if (servicesModel.homePageAlignCenter) item.getItemLabel()!!.uppercase(Locale.ROOT) else item.getItemLabel()
            } else {
                if (label != null) {
                    label.visibility = View.GONE
                }
                // Cleared as well as hidden, so a recycled view never keeps a previous item's
                // label.
                label?.text = ""
            }
            Utilities.isNullOrEmpty(item.getItemDescription())
                imageUrl?.let {
                    // Glide shows the placeholder drawable until the image loads; the drawable is
                    // resolved from the application context held by ServicesModel.
                    Glide.with(context).load(item.getItemImageUrl()).placeholder(
                        ContextCompat.getDrawable(
                            ServicesModel.instance()!!.appContext,
                            R.drawable.placeholder
                        )
                    )
                        .into(it)
                }
            if (!item.discount.isNullOrEmpty()) {
                discount?.visibility = View.VISIBLE
                discount?.text = item.discount
            } else {
                discount?.visibility = View.GONE
            }
            if (context!!.getResources().getBoolean(R.bool.setStoreDetails)) {
                val service = (displayItems[position] as HomePageItemBean).service
                val eta = service?.getEtaText(context)?.length ?: 0
                var isRatingVisible = false
                val ratedService = (displayItems[position] as HomePageItemBean).service
                if (ratedService != null && ratedService.rating > 0.0) isRatingVisible =
                    context!!.getResources().getBoolean(R.bool.setRatingStyle)
            }
        }
    }

    inner class ItemViewHolder(binding: SearchPageCollectionItemBinding) : BaseViewHolder(binding.root) {
        val binding: ViewDataBinding = binding

        init {
            // For example, with Utilities.screenWidth 1080, dpToPx(4) 12 and dpToPx(8) 24, the
            // width is 360 - 36 - 48 = 276 pixels.
            if(screenWidth == 600){
                // Three images per row, less the item and edge margins
                imageWidth = Utilities.screenWidth / 3 - Utilities.dpToPx(4) * 3 - Utilities.dpToPx(8) * 2
            }
            when (layout) {
                // Horizontal layouts size the image container; every other layout sizes the image
                // view itself.
                Layout.HORIZONTAL -> {
                    imageWidth?.let { binding.imageLayout.layoutParams.width = it }
                }

                Layout.VERTICAL -> {
                    imageWidth?.let { binding.image.layoutParams.width = it }
                }

                else -> {
                    imageWidth?.let { binding.image.layoutParams.width = it }
                }
            }
            if (itemClickListener != null) {
                // Only the image, not the whole card, receives the click.
                binding.image.setOnClickListener(DispatchClickListener(itemClickListener!!, this, 2))
            }
        }
    }

    companion object {
        const val TYPE = 0
    }
}
