/*
 * Shows paged menu items as rows in one of two layouts: a compact cell, or a list row that adds a
 * description and a whole-row tap target. onCreateViewHolder picks the holder class from the
 * display mode and view type. onBindViewHolder fills in text, images loaded through Glide, stock
 * state and basket state, and then sets the tap handlers. A thumbnail or row tap passes the
 * adapter position to callback. Add and remove taps look the item up again in servicesModel by id
 * and pass it to one of two throttled actions. callback, pagingItems and filteredItems are
 * lateinit, so they must be assigned before the user taps any row.
 */
package app.items.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.home.blocks.ThrottledAction
import app.menu.listeners.ProductListViewType
import com.bumptech.glide.Glide
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ProductCollection
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R

/**
 * The adapter hands itemComparator to PagingDataAdapter, so paged updates are diffed by item id
 * and by a few displayed fields.
 */
class ItemsAdapter : PagingDataAdapter<MenuItemObject, RecyclerView.ViewHolder> {
    /**
     * The activity supplies the resource flags, the price label context and the application
     * context used for Glide loads.
     */
    val fragment: FragmentActivity
    /**
     * Receives bindingAdapterPosition when a cell thumbnail or a list row root is tapped. Using it
     * before assignment throws, so set it before the first tap.
     */
    lateinit var callback: ThrottledItemClickListener
    /**
     * Read only in onCreateViewHolder. Changing it affects only holders created afterwards;
     * holders that already exist keep their layout.
     */
    var displayMode: ProductListViewType?
    lateinit var filteredItems: ThrottledAction<MenuItemObject>
    /**
     * Read on every bind, so a change shows only on rows bound after it, for example after a
     * notify call.
     */
    var hideImages: Boolean = false
    /**
     * Run by both the quick add button and the plus button.
     */
    lateinit var pagingItems: ThrottledAction<MenuItemObject>
    /**
     * Gives the basket count for customizable items and the current copy of an item at tap time.
     */
    val servicesModel: ServicesModel

    /**
     * Passing itemComparator to super makes DiffUtil use it for every submitted page.
     */
    constructor(fragment: FragmentActivity, servicesModel: ServicesModel, type: ProductListViewType?) : super(itemComparator) {
        this.fragment = fragment
        this.servicesModel = servicesModel
        displayMode = type
    }

    companion object {
        /**
         * Items match by id. Contents match when label, price and itemsOrdered are equal. A change
         * in any other field, such as the discount or stock state, does not count as a content
         * change, so the row is not rebound for it.
         */
        val itemComparator: DiffUtil.ItemCallback<MenuItemObject> = object : DiffUtil.ItemCallback<MenuItemObject>() {
            override fun areContentsTheSame(menuItemObject: MenuItemObject, menuItemObject2: MenuItemObject): Boolean {
                return menuItemObject.label == menuItemObject2.label && menuItemObject.price == menuItemObject2.price && menuItemObject.itemsOrdered == menuItemObject2.itemsOrdered
            }

            override fun areItemsTheSame(menuItemObject: MenuItemObject, menuItemObject2: MenuItemObject): Boolean {
                return menuItemObject.id == menuItemObject2.id
            }
        }
    }

    /**
     * getItem can return null for a position not loaded yet, so every access is null-safe. With a
     * null item, `null != true` holds for both checks below, so the quick add button is shown. The
     * price becomes empty and the watermark is hidden.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val menuItemObject: MenuItemObject? = getItem(i)
        if (viewHolder is ItemCellViewHolder) {
            val itemCellViewHolder: ItemCellViewHolder = viewHolder
            itemCellViewHolder.label?.setText(menuItemObject?.getItemLabel())
            // Starts hidden and is cleared only when the item can be added directly.
            var hideQuickAdd: Boolean = true
            val productCollections: List<ProductCollection>? = menuItemObject?.productCollections
            // When productCollections is null, the brand label keeps whatever visibility the
            // recycled holder last had.
            if (productCollections != null) {
                // The brand is shown only when the showProductBrandLabel flag is on and at least
                // one collection exists. It uses the first collection's name.
                if (fragment.getResources().getBoolean(R.bool.showProductBrandLabel) && productCollections.isNotEmpty()) {
                    itemCellViewHolder.brandLabel?.setVisibility(View.VISIBLE)
                    itemCellViewHolder.brandLabel?.setText(productCollections.get(0).name)
                } else {
                    itemCellViewHolder.brandLabel?.setVisibility(View.GONE)
                }
            }
            // Without a service the price is blanked, so a recycled row never keeps a stale price.
            if (menuItemObject?.service != null) {
                itemCellViewHolder.priceText?.setText(menuItemObject.getPriceLabel(fragment))
            } else {
                itemCellViewHolder.priceText?.setText("")
            }
            // Falls back to the full image URL when there is no thumbnail URL. The result may
            // still be null.
            var itemThumbUrl: String? = menuItemObject?.getItemThumbUrl()
            if (itemThumbUrl == null) {
                itemThumbUrl = menuItemObject?.getItemImageUrl()
            }
            val thumbnail: ImageView? = itemCellViewHolder.thumbnail
            if (thumbnail != null) {
                // The placeholder shows while the image loads. The load is tied to the application
                // context rather than the activity.
                Glide.with(fragment.getApplicationContext()).load(itemThumbUrl).placeholder(R.drawable.placeholder).into(thumbnail)
            }
            val watermark: ImageView? = itemCellViewHolder.watermark
            if (watermark != null) {
                // The watermark is hidden when its URL is null or empty. Otherwise it is loaded
                // and shown.
                if (menuItemObject?.getWatermarkUrl().isNullOrEmpty()) {
                    watermark.setVisibility(View.GONE)
                } else {
                    Glide.with(watermark.getContext().getApplicationContext()).load(menuItemObject?.getWatermarkUrl()).into(watermark)
                    watermark.setVisibility(View.VISIBLE)
                }
            }
            val quickAddButton: RelativeLayout? = itemCellViewHolder.quickAddButton
            // Quick add is shown only when the item is neither selected nor out of stock. For
            // example, a selected item hides quick add and shows the counter below instead.
            if (menuItemObject?.isItemSelected() != true && menuItemObject?.isOutOfStock() != true) {
                hideQuickAdd = false
            }
            quickAddButton?.setVisibility(if (hideQuickAdd) View.GONE else View.VISIBLE)
            // The notify layout is always hidden here.
            itemCellViewHolder.notifyLayout?.setVisibility(View.GONE)
            itemCellViewHolder.outOfStockLayer?.setVisibility(if (menuItemObject?.isOutOfStock() == true) View.VISIBLE else View.GONE)

            // This block runs only if the layout has a counter view. Without one, addRemoveLayout
            // keeps its previous visibility.
            if (itemCellViewHolder.itemCounter != null) {
                if (menuItemObject?.isItemSelected() == true) {
                    itemCellViewHolder.itemCounter?.setVisibility(View.VISIBLE)
                    itemCellViewHolder.itemCounter?.setText(menuItemObject.itemsCountSimple())
                    itemCellViewHolder.addRemoveLayout?.setVisibility(View.VISIBLE)
                } else {
                    itemCellViewHolder.itemCounter?.setVisibility(View.GONE)
                    itemCellViewHolder.addRemoveLayout?.setVisibility(View.GONE)
                }
            }
            // A discount label takes precedence over a promo tag. The view is hidden only when
            // both are null or empty.
            if (itemCellViewHolder.discountText != null) {
                if (!Utilities.isNullOrEmpty(menuItemObject?.getDiscountLabel())) {
                    itemCellViewHolder.discountText?.setVisibility(View.VISIBLE)
                    itemCellViewHolder.discountText?.setText(menuItemObject?.getDiscountLabel())
                } else if (!Utilities.isNullOrEmpty(menuItemObject?.getPromoTag())) {
                    itemCellViewHolder.discountText?.setVisibility(View.VISIBLE)
                    itemCellViewHolder.discountText?.setText(menuItemObject?.getPromoTag())
                } else {
                    itemCellViewHolder.discountText?.setVisibility(View.GONE)
                }
            }
            // This runs after the selection block, so for customizable items a basket count above
            // zero shows the counter and the add/remove controls even when the item is not
            // selected. For example, a count of 3 shows "3". A count of 0 leaves the earlier state
            // unchanged.
            if (menuItemObject?.hasCustomizations() == true && fragment.getResources().getBoolean(R.bool.showProductRepeatSheet)) {
                val basketItemCountById: Int = servicesModel.getBasketItemCountById(menuItemObject.id)
                if (basketItemCountById > 0) {
                    itemCellViewHolder.addRemoveLayout?.setVisibility(View.VISIBLE)
                    itemCellViewHolder.itemCounter?.setVisibility(View.VISIBLE)
                    itemCellViewHolder.itemCounter?.setText(Integer.toString(basketItemCountById))
                }
            }
            // Plus and minus follow the add/remove container's visibility. The `!!` throws if the
            // layout has no addRemove view, so the layout must contain one.
            itemCellViewHolder.plusButton?.setVisibility(itemCellViewHolder.addRemoveLayout?.getVisibility()!!)
            itemCellViewHolder.minusButton?.setVisibility(itemCellViewHolder.addRemoveLayout?.getVisibility()!!)
            // Listeners are set again on every bind and replace the earlier ones. The handlers
            // read the position when tapped, so they follow the row after it moves.
            itemCellViewHolder.quickAddButton?.setOnClickListener { onCartClick(pagingItems, viewHolder) }
            // In the cell layout only the thumbnail opens the item. The list layout uses its root
            // view for this.
            itemCellViewHolder.thumbnail?.setOnClickListener { callback.handleClick(viewHolder.bindingAdapterPosition) }
            // Quick add and plus run the add action (pagingItems), minus the remove action (filteredItems).
            itemCellViewHolder.plusButton?.setOnClickListener { onCartClick(pagingItems, viewHolder) }
            itemCellViewHolder.minusButton?.setOnClickListener { onCartClick(filteredItems, viewHolder) }
            // Images are hidden after loading, so the load still happens while hideImages is true.
            itemCellViewHolder.thumbnail?.setVisibility(if (hideImages) View.GONE else View.VISIBLE)
        } else if (viewHolder is ItemListCellViewHolder) {
            // Mirrors the cell branch, adding the description and making the whole row tappable.
            val itemListCellViewHolder: ItemListCellViewHolder = viewHolder
            itemListCellViewHolder.label?.setText(menuItemObject?.getItemLabel())
            var hideQuickAdd: Boolean = true
            val productCollections: List<ProductCollection>? = menuItemObject?.productCollections
            // As in the cell branch, a null collection list leaves the brand label's visibility as
            // it was.
            if (productCollections != null) {
                if (fragment.getResources()
                                .getBoolean(R.bool.showProductBrandLabel) && productCollections.isNotEmpty()) {
                    itemListCellViewHolder.brandLabel?.setVisibility(View.VISIBLE)
                    itemListCellViewHolder.brandLabel?.setText(productCollections.get(0).name)
                } else {
                    itemListCellViewHolder.brandLabel?.setVisibility(View.GONE)
                }
            }
            // The price is blanked when there is no service.
            if (menuItemObject?.service != null) {
                itemListCellViewHolder.priceText?.setText(menuItemObject.getPriceLabel(fragment))
            } else {
                itemListCellViewHolder.priceText?.setText("")
            }
            // Uses the same thumbnail-then-image fallback as the cell branch.
            var itemThumbUrl: String? = menuItemObject?.getItemThumbUrl()
            if (itemThumbUrl == null) {
                itemThumbUrl = menuItemObject?.getItemImageUrl()
            }
            val thumbnail: ImageView? = itemListCellViewHolder.thumbnail
            if (thumbnail != null) {
                Glide.with(fragment.getApplicationContext())
                        .load(itemThumbUrl)
                        .placeholder(R.drawable.placeholder)
                        .into(thumbnail)
            }
            val watermark: ImageView? = itemListCellViewHolder.watermark
            if (watermark != null) {
                // The watermark is hidden when its URL is null or empty.
                if (menuItemObject?.getWatermarkUrl().isNullOrEmpty()) {
                    watermark.setVisibility(View.GONE)
                } else {
                    Glide.with(watermark.getContext().applicationContext)
                            .load(menuItemObject?.getWatermarkUrl())
                            .into(watermark)
                    watermark.setVisibility(View.VISIBLE)
                }
            }
            val quickAddButton: RelativeLayout? = itemListCellViewHolder.quickAddButton
            // Same rule: quick add is shown only for items that are neither selected nor out of
            // stock.
            if (menuItemObject?.isItemSelected() != true && menuItemObject?.isOutOfStock() != true) {
                hideQuickAdd = false
            }
            quickAddButton?.setVisibility(if (hideQuickAdd) View.GONE else View.VISIBLE)
            itemListCellViewHolder.notifyLayout?.setVisibility(View.GONE)
            itemListCellViewHolder.outOfStockLayer?.setVisibility(if (menuItemObject?.isOutOfStock() == true) View.VISIBLE else View.GONE)
            // Without a counter view, the add/remove container keeps its recycled visibility.
            if (itemListCellViewHolder.itemCounter != null) {
                if (menuItemObject?.isItemSelected() == true) {
                    itemListCellViewHolder.itemCounter?.setVisibility(View.VISIBLE)
                    itemListCellViewHolder.itemCounter?.setText(menuItemObject.itemsCountSimple())
                    itemListCellViewHolder.addRemoveLayout?.setVisibility(View.VISIBLE)
                } else {
                    itemListCellViewHolder.itemCounter?.setVisibility(View.GONE)
                    itemListCellViewHolder.addRemoveLayout?.setVisibility(View.GONE)
                }
            }
            // The discount label comes first, then the promo tag; otherwise the view is hidden.
            if (itemListCellViewHolder.discountText != null) {
                if (!Utilities.isNullOrEmpty(menuItemObject?.getDiscountLabel())) {
                    itemListCellViewHolder.discountText?.setVisibility(View.VISIBLE)
                    itemListCellViewHolder.discountText?.setText(menuItemObject?.getDiscountLabel())
                } else if (!Utilities.isNullOrEmpty(menuItemObject?.getPromoTag())) {
                    itemListCellViewHolder.discountText?.setVisibility(View.VISIBLE)
                    itemListCellViewHolder.discountText?.setText(menuItemObject?.getPromoTag())
                } else {
                    itemListCellViewHolder.discountText?.setVisibility(View.GONE)
                }
            }
            // An empty or null description hides the view, so the row collapses rather than
            // showing a blank line.
            if (menuItemObject?.getItemDescription().isNullOrEmpty()) {
                itemListCellViewHolder.description?.setVisibility(View.GONE)
            } else {
                itemListCellViewHolder.description?.setText(menuItemObject?.getItemDescription())
                itemListCellViewHolder.description?.setVisibility(View.VISIBLE)
            }
            // The basket count for customizable items overrides the selection state when it is
            // above zero.
            if (menuItemObject?.hasCustomizations() == true && fragment.getResources().getBoolean(R.bool.showProductRepeatSheet)) {
                val basketItemCountById: Int = servicesModel.getBasketItemCountById(menuItemObject.id)
                if (basketItemCountById > 0) {
                    itemListCellViewHolder.addRemoveLayout?.setVisibility(View.VISIBLE)
                    itemListCellViewHolder.itemCounter?.setVisibility(View.VISIBLE)
                    itemListCellViewHolder.itemCounter?.setText(Integer.toString(basketItemCountById))
                }
            }
            // The `!!` requires the list layout to have an addRemove view.
            itemListCellViewHolder.plusButton?.setVisibility(itemListCellViewHolder.addRemoveLayout?.getVisibility()!!)
            itemListCellViewHolder.minusButton?.setVisibility(itemListCellViewHolder.addRemoveLayout?.getVisibility()!!)
            itemListCellViewHolder.quickAddButton?.setOnClickListener { onCartClick(pagingItems, viewHolder) }
            // The whole row, not just the thumbnail, opens the item in this layout.
            itemListCellViewHolder.rootLayout?.setOnClickListener { callback.handleClick(viewHolder.bindingAdapterPosition) }
            itemListCellViewHolder.plusButton?.setOnClickListener { onCartClick(pagingItems, viewHolder) }
            itemListCellViewHolder.minusButton?.setOnClickListener { onCartClick(filteredItems, viewHolder) }
            // The thumbnail is hidden after its load was started when hideImages is set.
            itemListCellViewHolder.thumbnail?.setVisibility(if (hideImages) View.GONE else View.VISIBLE)
        }
    }

    /** A cart action on the tapped row's item as the model holds it; the row is read when tapped. */
    private fun onCartClick(action: ThrottledAction<MenuItemObject>, holder: RecyclerView.ViewHolder) =
        action.invokeThrottled(servicesModel.findMenuItemById(getItem(holder.bindingAdapterPosition)?.id), holder.bindingAdapterPosition)

    /**
     * i is the view type from getItemViewType, which this class does not override. GridCompact and
     * HorizontalScroll always get the cell layout. Otherwise, view types other than 1 and 11 get
     * the list row. Types 1 and 11 get the list row only when the mode is vertical. For example, a
     * null mode with type 1 gives `null == true`, which is false, so the cell is used.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val from: LayoutInflater = LayoutInflater.from(viewGroup.getContext())
        if (displayMode == ProductListViewType.GridCompact) {
            return ItemCellViewHolder(from.inflate(R.layout.items_gridview_cell, viewGroup, false))
        } else if (displayMode == ProductListViewType.HorizontalScroll) {
            return ItemCellViewHolder(from.inflate(R.layout.items_gridview_cell, viewGroup, false))
        } else if (i != 1 && i != 11) {
            return ItemListCellViewHolder(from.inflate(R.layout.items_gridview_list_cell, viewGroup, false))
        } else if (displayMode?.isVertical() == true) {
            // View types 1 and 11 follow the display mode's orientation
            return ItemListCellViewHolder(from.inflate(R.layout.items_gridview_list_cell, viewGroup, false))
        } else {
            return ItemCellViewHolder(from.inflate(R.layout.items_gridview_cell, viewGroup, false))
        }
    }

    /**
     * Looks up the cell's views once per holder. Any view missing from the layout stays null, and
     * the bind code skips it, except for addRemove, which must be present.
     */
    inner class ItemCellViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var addRemoveLayout: RelativeLayout?
        var brandLabel: TextView?
        var discountText: TextView?
        var itemCounter: TextView?
        var label: TextView?
        var minusButton: Button?
        var notifyLayout: RelativeLayout?
        var outOfStockLayer: RelativeLayout?
        var plusButton: Button?
        var priceText: TextView?
        var quickAddButton: RelativeLayout?
        var thumbnail: ImageView?
        var watermark: ImageView?

        init {
            // The image id comes from another module's resources, not the app's R.
            thumbnail = view.findViewById(com.dranebex.ui.R.id.image)
            watermark = view.findViewById(R.id.watermark)
            quickAddButton = view.findViewById(R.id.quickAddButton)
            notifyLayout = view.findViewById(R.id.notify_btn_layout)
            label = view.findViewById(R.id.label)
            brandLabel = view.findViewById(R.id.brand_label)
            outOfStockLayer = view.findViewById(R.id.oosLayer)
            discountText = view.findViewById(R.id.discountText)
            priceText = view.findViewById(R.id.priceText)
            view.findViewById<TextView>(R.id.unitType)
            // In this layout the add/remove container is a RelativeLayout, unlike the LinearLayout
            // in the list row.
            addRemoveLayout = view.findViewById(R.id.addRemove)
            itemCounter = view.findViewById(R.id.itemCounterText)
            // The minus and plus buttons are hit-area views, not the visible icons themselves.
            minusButton = view.findViewById(R.id.minusHitArea)
            plusButton = view.findViewById(R.id.plusHitArea)
        }
    }

    /**
     * Holds the list row's views. Compared with the cell holder, it adds a root layout for
     * whole-row taps and a description text.
     */
    inner class ItemListCellViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var addRemoveLayout: LinearLayout?
        var brandLabel: TextView?
        var description: TextView?
        var discountText: TextView?
        var itemCounter: TextView?
        var label: TextView?
        var minusButton: Button?
        var notifyLayout: RelativeLayout?
        var outOfStockLayer: RelativeLayout?
        var plusButton: Button?
        var priceText: TextView?
        var quickAddButton: RelativeLayout?
        var rootLayout: RelativeLayout?
        var thumbnail: ImageView?
        var watermark: ImageView?

        init {
            // This root view receives the tap that reports the row's position to callback.
            rootLayout = view.findViewById(com.dranebex.ui.R.id.layout)
            thumbnail = view.findViewById(com.dranebex.ui.R.id.image)
            watermark = view.findViewById(R.id.watermark)
            quickAddButton = view.findViewById(R.id.quickAddButton)
            notifyLayout = view.findViewById(R.id.notify_btn_layout)
            label = view.findViewById(R.id.label)
            brandLabel = view.findViewById(R.id.brand_label)
            outOfStockLayer = view.findViewById(R.id.oosLayer)
            discountText = view.findViewById(R.id.discountText)
            priceText = view.findViewById(R.id.priceText)
            view.findViewById<TextView>(R.id.unitType)
            // The bind code hides this view when the item has no description.
            description = view.findViewById(R.id.description)
            // Here the container is a LinearLayout, and the bind code copies its visibility to the
            // plus and minus buttons.
            addRemoveLayout = view.findViewById(R.id.addRemove)
            itemCounter = view.findViewById(R.id.itemCounterText)
            minusButton = view.findViewById(R.id.minusHitArea)
            plusButton = view.findViewById(R.id.plusHitArea)
        }
    }
}
