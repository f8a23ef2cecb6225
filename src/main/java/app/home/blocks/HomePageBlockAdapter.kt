/*
 * Renders home-page blocks of items in a RecyclerView, picking one of several data-binding layouts
 * from the adapter's block type and label position rather than from each item's view type. View
 * holders size their image areas in their init blocks by writing the shared itemSize field, so
 * later holders and binds see whatever the most recent holder creation left there. Binding fills
 * label, description, discount, ETA, rating and image from the item and its service, and hides any
 * view whose data is null or empty. Click listeners are attached once per holder at creation and
 * report the holder's adapter position when tapped.
 */
package app.home.blocks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravirel.module.databinding.HomePageBlockEtaFullItemBinding
import com.dravirel.module.databinding.HomePageBlockItemFullBinding
import com.dravirel.module.databinding.HomePageBlockItemFullBottomTextBinding
import com.dravirel.module.databinding.HomePageBlockItemFullCenteralTextBinding
import com.dravirel.module.databinding.HomePageBlockItemWhiteBinding
import com.dravirel.module.pojos.services.HomePageItemBean
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import java.util.Locale

/**
 * blockType selects layouts and item sizing: codes 500, 502–504 and 5021/5031/5041 have their own
 * branches, and any other code takes the default branch.
 */
class HomePageBlockAdapter(context: FragmentActivity, list: ArrayList<IListItem>, val blockType: Int) : BaseListAdapter<IListItem>(context, list, false, false) {

    /**
     * Read only when a view holder is created, so it must be assigned before rows are first
     * inflated; holders created earlier never get a listener.
     */
    var onItemClickListener: ItemClickHandler<*>? = null
    /**
     * Pixel size for item images, where null leaves the layout's own sizes. Holder init overwrites
     * it for block types 502–504 and 5021/5031/5041.
     */
    var itemSize: Int? = null
    /**
     * Compared case-insensitively for block 500 but exactly for the grid block types, so a
     * lower-case "bottom" picks the bottom-text layout only for block 500.
     */
    public var labelPosition = "BOTTOM"

    /**
     * The viewType argument plays no part, so every row in one adapter gets the same layout. The
     * layout is chosen from blockType, labelPosition and, in the default branch, the
     * showFullWidthItem resource.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (blockType) {
            500 -> {
                when {
                    (labelPosition.equals("under", true) && (ServicesModel.instance().hasCustomFields || !Utilities.isTablet())) -> {
                        return EtaItemViewHolder(DataBindingUtil.inflate(inflater, R.layout.home_page_block_eta_full_item, parent, false))
                    }
                    labelPosition.equals("BOTTOM", true) || labelPosition.equals("UNDER", true) -> {
                        return BlockItemViewHolder(DataBindingUtil.inflate(inflater, R.layout.home_page_block_item_full_bottom_text, parent, false))
                    }
                    else -> return BlockItemViewHolder(DataBindingUtil.inflate(inflater, R.layout.home_page_block_item_full, parent, false))
                }
            }
            502, 503, 504 -> {
                return when {
                    labelPosition == "BOTTOM" || labelPosition == "UNDER" -> {
                        BlockItemViewHolder(DataBindingUtil.inflate(inflater, R.layout.home_page_block_item_full_bottom_text, parent, false))
                    }
                    else -> {
                        BlockItemViewHolder(DataBindingUtil.inflate(inflater, R.layout.home_page_block_item_full, parent, false))
                    }
                }
            }
            // These variants use the white layout where 502–504 use the bottom-text one; both
            // groups match labelPosition case-sensitively.
            5021, 5031, 5041 -> {
                return when {
                    labelPosition == "BOTTOM" || labelPosition == "UNDER" -> {
                        BlockItemViewHolder(DataBindingUtil.inflate(inflater, R.layout.home_page_block_item_white, parent, false))
                    }
                    else -> {
                        BlockItemViewHolder(DataBindingUtil.inflate(inflater, R.layout.home_page_block_item_full, parent, false))
                    }
                }
            }
            else -> {
                return if (parent.context.resources.getBoolean(R.bool.showFullWidthItem)) {
                    BlockItemViewHolder(DataBindingUtil.inflate(inflater, R.layout.home_page_block_item_full_centeral_text, parent, false))
                } else {
                    BlockItemViewHolder(DataBindingUtil.inflate(inflater, R.layout.home_page_block_item_full, parent, false))
                }
            }
        }
    }

    /**
     * This adapter creates no header or footer rows.
     */
    override fun createHeaderViewHolder(inflater: LayoutInflater, parent: ViewGroup) {
        return
    }

    override fun createFooterViewHolder(inflater: LayoutInflater, parent: ViewGroup) {
        return
    }

    override fun getItemViewType(position: Int): Int {
        // The !! throws a NullPointerException if getItem returns null for the position.
        val itemViewType = getItem(position)!!.getItemViewType()
        // Non-positive view types fall back to 1
        return if (itemViewType > 0) itemViewType else 1
    }

    /**
     * Shows the discount container with the service's campaign discount label, or hides it when
     * the label is null or empty. NO_POSITION skips every change, so a recycled view keeps its old
     * state. The item is cast to HomePageItemBean, so any other IListItem type throws a
     * ClassCastException here, and discoutText is set only when the container exists.
     */
    fun bindDiscountInfo(discoutInfo: ConstraintLayout?, discoutText: TextView?, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            val discountLabel = (displayItems[position] as HomePageItemBean).service?.campaigndiscountLabel
            if (discountLabel.isNullOrEmpty()) {
                discoutInfo?.visibility = View.GONE
            } else {
                discoutInfo?.run {
                    visibility = View.VISIBLE
                    discoutText?.text = discountLabel
                }
            }
        }
    }

    /**
     * A BlockItemViewHolder fills whichever views its binding variant has and leaves the rest
     * null, so the later ?. calls skip them. An EtaItemViewHolder uses its fixed binding directly.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is BlockItemViewHolder -> {
                val item = getItem(position)
                var labelView: TextView? = null
                var ratingContainer: View? = null
                var ratingView: com.willy.ratingbar.ScaleRatingBar? = null
                var reviewsView: TextView? = null
                var etaLabel: TextView? = null
                var etaLayout: View? = null
                var desriptionView: TextView? = null
                var image: ImageView? = null
                // Only the bottom-text layout has rating, reviews and ETA views, and the white
                // layout has no description.
                when (val binding = viewHolder.binding) {
                    is HomePageBlockItemFullCenteralTextBinding -> {
                        labelView = binding.label
                        desriptionView = binding.description
                        image = binding.image
                        bindDiscountInfo(binding.discountInfo, binding.discountText, position)
                    }
                    is HomePageBlockItemFullBinding -> {
                        labelView = binding.label
                        desriptionView = binding.description
                        image = binding.image
                        bindDiscountInfo(binding.discountInfo, binding.discountText, position)
                    }
                    is HomePageBlockItemWhiteBinding -> {
                        labelView = binding.label
                        image = binding.image
                        bindDiscountInfo(binding.discountInfo, binding.discountText, position)
                    }
                    is HomePageBlockItemFullBottomTextBinding -> {
                        labelView = binding.label
                        ratingView = binding.ratingBar
                        reviewsView = binding.textViewReviews
                        desriptionView = binding.description
                        etaLabel = binding.etaLabel
                        etaLayout = binding.etaBox
                        ratingContainer = binding.layoutRating
                        image = binding.image
                        bindDiscountInfo(binding.discountInfo, binding.discountText, position)
                    }
                    else -> return
                }
                // Asserts the item exists, which smart-casts item to non-null for the rest of this
                // branch.
                item!!
                if (!Utilities.isNullOrEmpty(item.getItemLabel())) {
                    labelView?.visibility = View.VISIBLE
                    labelView?.text = item.getItemLabel()
                } else {
                    labelView?.visibility = View.GONE
                    labelView?.text = ""
                }

                if (Utilities.isNullOrEmpty(item.getItemDescription())) {
                    desriptionView?.visibility = View.GONE
                } else {
                    desriptionView?.visibility = View.VISIBLE
                    // With homePageAlignCenter the text is upper-cased with Locale.ROOT, so the
                    // result does not depend on the device language.
                    desriptionView?.text = if (servicesModel.homePageAlignCenter) item.getItemDescription()!!.uppercase(Locale.ROOT) else item.getItemDescription()
                }
                // When setStoreDetails is on, the service's own description replaces the item
                // description set above, and ETA and rating are filled from the service.
                if (context.resources.getBoolean(R.bool.setStoreDetails)) {
                    // This cast also smart-casts item to HomePageItemBean for the lines that
                    // follow.
                    if (Utilities.isNullOrEmpty((item as HomePageItemBean).service?.serviceDescription)) {
                        desriptionView?.visibility = View.GONE
                    } else {
                        desriptionView?.visibility = View.VISIBLE
                        desriptionView?.text = if (servicesModel.homePageAlignCenter) item.service?.serviceDescription!!.uppercase(Locale.ROOT) else item.service?.serviceDescription
                    }
                    (displayItems[position] as HomePageItemBean).service?.let {
                        if (it.getEtaText(context).isNotEmpty()) {
                            etaLayout?.visibility = View.VISIBLE
                            // A closed service shows the closed string instead of its ETA, but
                            // only when its ETA text is non-empty; an empty ETA hides the box
                            // either way.
                            etaLabel?.text = if (!it.isClosed) (displayItems[position] as HomePageItemBean).service?.getEtaText(context) else context.getString(R.string.closed)
                        } else
                            etaLayout?.visibility = View.GONE
                    }
                    (displayItems[position] as HomePageItemBean).service?.let {
                        if (it.rating > 0) {
                            ratingContainer?.visibility = View.VISIBLE
                            // The rating is passed through its string form to get the Float the
                            // rating bar takes.
                            ratingView?.setRating(("" + it.rating).toFloat())
                            // setRatingStyle shows only the rating. Otherwise rating 4.5 with 120
                            // reviews gives "4.5 (120 reviews)".
                            if (context.resources.getBoolean(R.bool.setRatingStyle)) {
                                reviewsView?.text = it.rating.toString()
                            } else
                                reviewsView?.text = String.format("%s (%s reviews)", it.rating, it.reviews)
                        } else
                            ratingContainer?.visibility = View.GONE
                    }
                }
                image?.run {
                    // The placeholder drawable comes from the services model's app context, while
                    // the Glide request is tied to the adapter's activity.
                    Glide.with(this@HomePageBlockAdapter.context).load(item.getItemImageUrl()).placeholder(ContextCompat.getDrawable(ServicesModel.instance().appContext, R.drawable.placeholder)).into(this)
                }
            }
            is EtaItemViewHolder -> {
                // Kept for the section match below, where the !! throws if the item is null.
                val itemAltCust = getItem(position) as HomePageItemBean?
                getItem(position)?.let {
                    if (!it.getItemLabel().isNullOrEmpty()) {
                        viewHolder.binding.label.visibility = View.VISIBLE
                        viewHolder.binding.label.text = if (servicesModel.homePageAlignCenter) it.getItemLabel()!!.uppercase(Locale.ROOT) else it.getItemLabel()
                    } else {
                        viewHolder.binding.label.visibility = View.GONE
                        viewHolder.binding.label.text = ""
                    }
                    if (Utilities.isNullOrEmpty(it.getItemDescription())) {
                        viewHolder.binding.description.visibility = View.GONE
                    } else {
                        viewHolder.binding.description.visibility = View.VISIBLE
                        viewHolder.binding.description.text = if (servicesModel.homePageAlignCenter) it.getItemDescription()!!.uppercase(Locale.ROOT) else it.getItemDescription()
                    }
                    // Hidden first so a recycled row does not keep the ETA of its previous item,
                    // and it stays hidden unless a matching section supplies etaText.
                    viewHolder.binding.etaLayout.visibility = View.GONE
                    // ETA is looked up only in single-store mode with an active service; the !! on
                    // marketStoreSections throws if that list is null.
                    if (servicesModel.singleStore && servicesModel.activeService != null) {
                        servicesModel.activeService?.run {
                            // Only the first section whose collection matches the item is used
                            for (mss in this.marketStoreSections!!) {
                                if (mss.collection!!.id == itemAltCust!!.itemId) {
                                    if (mss.collection!!.additionalData!!.containsKey("etaText")) {
                                        viewHolder.binding.etaLayout.visibility = View.VISIBLE
                                        // Pickup with a positive prep time shows that time instead
                                        // of the section's text, so pickupPrepTime 15 gives "15
                                        // min". Delivery, a service without pickup, or a prep time
                                        // of 0 or less uses the stored etaText.
                                        if (servicesModel.isDelivery || !this.hasPickup || servicesModel.pickupPrepTime <= 0) {
                                            viewHolder.binding.etaText.text = mss.collection!!.additionalData!!.get("etaText").toString()
                                        } else {
                                            viewHolder.binding.etaText.text = "${servicesModel.pickupPrepTime} min"
                                        }
                                    } else
                                        viewHolder.binding.etaLayout.visibility = View.GONE
                                    // A matching section without etaText still ends the search,
                                    // leaving the ETA hidden.
                                    break
                                }
                            }
                        }
                    }
                    Glide.with(context).load(it.getItemImageUrl()).placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder)).into(viewHolder.binding.image)
                    // Discount is bound after the image request, through the same cast to
                    // HomePageItemBean.
                    bindDiscountInfo(viewHolder.binding.discountInfo, viewHolder.binding.discountText, position)
                }
            }
        }
    }

    /**
     * Holder for every non-ETA layout. Its init first recomputes the shared itemSize for the grid
     * block types, then applies it to the image area of whichever binding it received.
     */
    inner class BlockItemViewHolder(val binding: ViewDataBinding) : BaseViewHolder(binding.root) {
        init {
            // Other block types keep the current item size
            when (blockType) {
                502, 5021 -> {
                    // Two per row: with a 1080-pixel screen and dpToPx scaling by 3, this gives
                    // 540 - 12 - 24 = 504 pixels. With homePageBlockCollectionFixSize set,
                    // itemSize becomes null and the layout keeps its own size.
                    itemSize = if (context.resources.getBoolean(R.bool.homePageBlockCollectionFixSize)) null else Utilities.screenWidth / 2 - Utilities.dpToPx(4) - Utilities.dpToPx(8)
                }
                503, 5031 -> {
                    // Three per row. With the same figures the padded variant gives 360 - 36 - 48
                    // = 276 and the other gives 360 - 12 - 24 = 324.
                    itemSize = if (context.resources.getBoolean(R.bool.homePageTypeGridThreeWithPadding)) {
                        (Utilities.screenWidth / 3 - Utilities.dpToPx(4) * 3 - Utilities.dpToPx(8) * 2)
                    } else
                        ((Utilities.screenWidth / 3 - Utilities.dpToPx(4)) - Utilities.dpToPx(8))
                }
                504, 5041 -> {
                    // Four per row, giving 270 - 9 - 18 = 243 with the same scaling.
                    itemSize = (Utilities.screenWidth / 4 - Utilities.dpToPx(3) - Utilities.dpToPx(6))
                }
            }

            when (binding) {
                is HomePageBlockItemFullBinding -> {
                    itemSize?.let {
                        // The full layout gets a square image area, and executePendingBindings
                        // applies pending binding changes at once.
                        binding.imageLayouta.layoutParams.width = it
                        binding.imageLayouta.layoutParams.height = it
                        binding.executePendingBindings()
                    }

                    onItemClickListener?.let {
                        // bindingAdapterPosition is read at click time, so the reported position
                        // follows later moves of the row and is NO_POSITION while the row is being
                        // removed.
                        binding.image.setOnClickListener { _ -> it.dispatchClick(bindingAdapterPosition) }
                    }
                }
                is HomePageBlockItemWhiteBinding -> {
                    // With homePageUseCustomHeight the layout's own image height is kept.
                    if (!context.resources.getBoolean(R.bool.homePageUseCustomHeight)) {
                        itemSize?.let {
                            binding.image.layoutParams.height = it
                        }
                    }

                    onItemClickListener?.let {
                        binding.image.setOnClickListener { _ -> it.dispatchClick(bindingAdapterPosition) }
                    }
                }
                is HomePageBlockItemFullCenteralTextBinding -> {
                    // Only the height is set, so the width stays as the layout defines it.
                    itemSize?.let {
                        binding.imageLayouta.layoutParams.height = it
                    }

                    onItemClickListener?.let {
                        binding.image.setOnClickListener { _ -> it.dispatchClick(bindingAdapterPosition) }
                    }
                }
                is HomePageBlockItemFullBottomTextBinding -> {
                    itemSize?.let {
                        binding.imageLayouta.layoutParams.height = it
                    }
                    onItemClickListener?.let {
                        binding.image.setOnClickListener { _ -> it.dispatchClick(bindingAdapterPosition) }
                    }
                }
            }
        }
    }

    /**
     * Sets only its image height from itemSize, after recomputing itemSize with the padded
     * three-column formula when the block type is 503 or 5031; otherwise it uses the value left by
     * earlier holders or set from outside.
     */
    inner class EtaItemViewHolder(val binding: HomePageBlockEtaFullItemBinding) : BaseViewHolder(binding.root) {
        init {
            when (blockType) {
                503, 5031 -> {
                    itemSize = Utilities.screenWidth / 3 - Utilities.dpToPx(4) * 3 - Utilities.dpToPx(8) * 2
                }
            }
            itemSize?.let {
                binding.image.layoutParams.height = it
            }
            onItemClickListener?.let {
                binding.image.setOnClickListener { _ -> it.dispatchClick(bindingAdapterPosition) }
            }
        }
    }

}
