/*
 * Adapts a list of IListItem rows into RecyclerView cells for menu items, basket lines,
 * sub-headers, store (service) cards, a "show more" footer and a suggest row. The list style in
 * viewType and each item's own view-type code together pick the layout and holder in
 * createViewHolder, and onBindViewHolder then fills that holder from the item. Item, plus and
 * minus click handlers are attached once, inside each holder's init, and only when
 * itemClickListener is already set. So setItemClickListener and the plus and minus setters must be
 * called before the RecyclerView creates holders. Display flags such as imageSize, imageHidden and
 * detailsHidden are read on every bind, so a change shows only after the rows are bound again.
 */
package com.dravirel.module.ui.utils

import timber.log.Timber

import app.home.blocks.BaseListAdapter
import app.home.blocks.CollectionClickListener
import app.home.blocks.ThrottledAction
import app.home.blocks.ThrottledClickListener
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravirel.module.pojos.MarketStoreProduct
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.components.ProductListView
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import com.willy.ratingbar.ScaleRatingBar
import app.dialogs.NokAlertDialog
import imaging.ImageSize
import app.menu.listeners.ProductListViewType

/**
 * Passes false, false to BaseListAdapter for the header and footer options, so rows come only from
 * items unless the base class enables showHeader or showFooter elsewhere.
 */
class ItemsGridViewAdapter<T : IListItem>(
    context: FragmentActivity,
    items: ArrayList<T>,
    var viewType: ProductListViewType?,
) : BaseListAdapter<T>(context, items, false, false) {
    /**
     * Layout for default item cells, used only for item types 1 and 11 in non-vertical styles and
     * for unknown types. The named list styles ignore it and pick their own layouts.
     */
    var itemLayout: Int = R.layout.items_gridview_cell

    /**
     * Runs the primary constructor first and only then overrides the layout. Holders are created
     * later by the RecyclerView, so they always see the custom layout.
     */
    constructor(
        context: FragmentActivity,
        items: ArrayList<T>,
        viewType: ProductListViewType?,
        itemLayout: Int,
    ) : this(context, items, viewType) {
        this.itemLayout = itemLayout
    }

    // The two flags are accepted but not used
    constructor(
        context: FragmentActivity,
        newData: ArrayList<T>,
        viewType: ProductListViewType?,
        withHeader: Boolean,
        withFooter: Boolean,
    ) : this(context, newData, viewType)

    /**
     * The list style takes precedence over the item's view-type code. VerticalStack yields only
     * sub-header or basket holders, and HorizontalPager, HorizontalScroll and GridList always
     * yield plain item cells. So codes 13, 15 and 898 reach their service, label and suggest
     * holders only when viewType is none of these four, or is null.
     */
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        itemViewType: Int,
    ): RecyclerView.ViewHolder {
        // In VerticalStack every code except 12 becomes a BasketViewHolder, including the 999 and
        // 888 codes that getItemViewType returns for header and footer slots.
        return if (viewType == ProductListViewType.VerticalStack) {
            if (itemViewType == 12) {
                val view =
                    inflater.inflate(R.layout.items_checkout_category_header, parent, false)
                SubheaderViewHolder<Any>(view)
            } else {
                val view = inflater.inflate(R.layout.items_gridview_basket, parent, false)
                BasketViewHolder<Any>(view)
            }
        } else if (viewType == ProductListViewType.HorizontalPager) {
            val view = inflater.inflate(R.layout.items_gridview_cell, parent, false)
            ItemViewHolder<Any>(view)
        } else if (viewType == ProductListViewType.HorizontalScroll) {
            val view = inflater.inflate(R.layout.items_gridview_cell_large, parent, false)
            ItemViewHolder<Any>(view)
        } else if (viewType == ProductListViewType.GridList) {
            val view = inflater.inflate(R.layout.items_gridview_cell, parent, false)
            ItemViewHolder<Any>(view)
        } else if (itemViewType == 1 || itemViewType == 11) {
            if (viewType?.isVertical() == true) {
                val v =
                    inflater.inflate(R.layout.items_gridview_list_cell, parent, false)
                BasketViewHolder<Any>(v)
            } else {
                val view = inflater.inflate(itemLayout, parent, false)
                ItemViewHolder<Any>(view)
            }
        } else if (itemViewType == 13) {
            val view = inflater.inflate(R.layout.provider_cell_view, parent, false)
            ServiceViewHolder<Any>(view)
        } else if (itemViewType == 12) {
            if (viewType?.isVertical() == true) {
                val view =
                    inflater.inflate(R.layout.items_gridview_list_subheader, parent, false)
                SubheaderViewHolder<Any>(view)
            } else {
                val view = inflater.inflate(R.layout.items_gridview_subheader, parent, false)
                SubheaderViewHolder<Any>(view)
            }
        } else if (itemViewType == 15) {
            val view =
                inflater.inflate(R.layout.items_gridview_list_footer_show_more, parent, false)
            LabelViewHolder<Any>(view)
        } else if (itemViewType == 898) {
            val view = inflater.inflate(R.layout.grid_row_suggest, parent, false)
            SuggestViewHolder(context, view)
        } else {
            val view = inflater.inflate(itemLayout, parent, false)
            ItemViewHolder<Any>(view)
        }
    }

    /**
     * GridList shows at most three items whatever the list size, then adds one slot each for
     * header and footer. For example, ten items in GridList with showHeader true give 3 + 1 = 4
     * rows, and two items with both flags give 2 + 2 = 4.
     */
    override fun getItemCount(): Int {
        var listSize = if (viewType == ProductListViewType.GridList && displayItems.size > 3) {
            3
        } else {
            displayItems.size
        }

        if (showHeader) {
            listSize += 1
        }

        if (showFooter) {
            listSize += 1
        }

        return listSize
    }

    /**
     * When set, Glide resizes cell images to exactly this width and height. When null, Glide uses
     * its default sizing for the target view.
     */
    var imageSize: ImageSize? = null

    /**
     * The stable id is the hash code of the item's identifier, so two items with equal identifiers
     * get the same id. A missing item or a null identifier yields 0.
     */
    override fun getItemId(position: Int): Long {
        val item: IListItem? = getItem(position) as IListItem?
        return if (item?.getIdentifier() != null) item.getIdentifier()?.hashCode()?.toLong() ?: 0L else 0L
    }

    /**
     * Header and footer slots take precedence over the item at that position. An item reporting a
     * code of 0 or less is treated as code 1, the default cell. A missing item returns 999, the
     * same code as a header slot.
     */
    override fun getItemViewType(position: Int): Int {
        if (showHeader && position == 0) {
            return 999
        }
        if (showFooter && isLastPosition(position)) {
            return 888
        }
        val item = getItemAt(position)
        return if (item != null) {
            if (item.getItemViewType() > 0) item.getItemViewType() else 1
        } else {
            999
        }
    }

    /**
     * Replaces the contents of displayItems in place and sends no change notification, so callers
     * must notify the adapter themselves.
     */
    override fun setItems(items: ArrayList<T>) {
        displayItems.clear()
        displayItems.addAll(items)
    }

    override fun getDisplayItems(): ArrayList<T> {
        return displayItems
    }

    /**
     * A MarketStoreProduct is swapped for its productItem, so binding and click handlers see the
     * wrapped product rather than the wrapper. The cast to T is unchecked, so a wrong type only
     * fails later where the result is cast again.
     */
    fun getItemAt(position: Int): T? {
        var item: IListItem? = getItem(position) as IListItem?
        if (item is MarketStoreProduct) {
            item = item.productItem as T
        }
        return item as T?
    }

    /**
     * Read both when holders are created, to decide whether clicks are wired at all, and when a
     * click happens. Setting it after holders exist leaves those holders without item click
     * handlers.
     */
    @JvmField
    var itemClickListener: ThrottledAction<MenuItemObject>? = null

    @JvmField
    var plusClickListener: ThrottledAction<MenuItemObject>? = null

    @JvmField
    var minusClickListener: ThrottledAction<MenuItemObject>? = null

    // Never assigned, so a click on a store cell does nothing
    private var classListener: ThrottledAction<MenuItemObject>? = null

    /**
     * Must be called before the first layout pass; see itemClickListener.
     */
    fun setItemClickListener(itemClickListener: ThrottledAction<MenuItemObject>) {
        this.itemClickListener = itemClickListener
    }

    fun setPlusClickListener(itemClickListener: ThrottledAction<MenuItemObject>) {
        this.plusClickListener = itemClickListener
    }

    fun setMinusClickListener(itemClickListener: ThrottledAction<MenuItemObject>) {
        this.minusClickListener = itemClickListener
    }

    /**
     * Both flags are applied on every bind after the other visibility rules, so they win over
     * them. Changing either takes effect only when rows are bound again.
     */
    var imageHidden = false
    var detailsHidden = false
    /**
     * Handles each holder kind in turn. BasketViewHolder extends ItemViewHolder, so basket rows
     * pass through the item branch and then get extra rounding inside it. Many views are first set
     * from item state and then overridden by later steps, such as detailsHidden, the customization
     * count and the hit-area mirroring. Moving those steps earlier changes what the row shows.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (position < 0) {
            return
        }

        // Guards against a bind arriving while the list is empty, for example just after setItems
        // cleared it.
        if (getItemCount() == 0) {
            return
        }
        if (viewHolder is ItemViewHolder<*>) {
            val itemViewHolder = viewHolder
            // Item and basket holders require the row to be a MenuItemObject, or a
            // MarketStoreProduct wrapping one via getItemAt. Any other type fails this cast.
            val item = getItemAt(position) as MenuItemObject
            itemViewHolder.labelText?.setText(item.getItemLabel())

            // The brand label shows the first collection's name only when the
            // showProductBrandLabel resource is true and the list is non-empty. An empty list or a
            // false flag hides it, and a null productCollections leaves it as it is.
            val productCollections = item.productCollections
            productCollections?.let { collections ->
                if (context.resources.getBoolean(R.bool.showProductBrandLabel) && collections.isNotEmpty()) {
                    val brandName = collections[0].name
                    if (itemViewHolder.brandLabel != null) {
                        itemViewHolder.brandLabel?.visibility = View.VISIBLE
                        itemViewHolder.brandLabel?.text = brandName
                    }
                } else {
                    itemViewHolder.brandLabel?.visibility = View.GONE
                }
            }

            // The price is written only for items that have a service. VerticalStack (basket) rows
            // use getItemPrice, and every other style uses getPriceLabel.
            if (item.service != null) {
                itemViewHolder.priceText?.setText(
                    if (viewType == ProductListViewType.VerticalStack) {
                        item.getItemPrice(context)
                    } else {
                        item.getPriceLabel(
                            context,
                        )
                    },
                )
            }

            // Hides the price only when verified is explicitly false. A null verifiedUser or a
            // null verified value leaves it visible.
            if (servicesModel.verifiedUser?.verified == false) {
                itemViewHolder.priceText?.visibility = View.GONE
            }

            val flow = itemViewHolder.flow
            if (flow != null) {
                // With an Arabic default locale, bias 1.0 pushes the Flow's content to the end
                // side. Other locales keep whatever bias the layout or an earlier bind set.
                if (ServicesModel.instance().defaultLocale.language == "ar") {
                    flow.setHorizontalBias(1.0f)
                }
            }

            // Prefers the thumbnail URL and falls back to the full image URL only when the
            // thumbnail is null. An empty thumbnail string is still used.
            var imageUrl = item.getItemThumbUrl()
            if (imageUrl == null) {
                imageUrl = item.getItemImageUrl()
            }

            // Loads through the application context so the request is not tied to the activity
            // lifecycle. The placeholder shows until the image arrives or when the URL is null.
            if (imageSize != null) {
                Glide.with(context.applicationContext).load(imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .override(imageSize!!.width, imageSize!!.height)
                    .into(itemViewHolder.itemImage)
            } else {
                Glide.with(context.applicationContext).load(imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .into(itemViewHolder.itemImage)
            }

            // A watermark is loaded and shown only for a non-empty watermarkUrl, and is hidden
            // otherwise, so a recycled cell never keeps another item's watermark.
            if (itemViewHolder.watermarkImage != null) {
                if (!item.watermarkUrl.isNullOrEmpty()) {
                    Glide.with(itemViewHolder.watermarkImage!!.context.applicationContext)
                        .load(item.watermarkUrl)
                        .into(itemViewHolder.watermarkImage!!)
                    itemViewHolder.watermarkImage?.visibility = View.VISIBLE
                } else {
                    itemViewHolder.watermarkImage?.visibility = View.GONE
                }
            }

            // Quick-add controls depend on stock and selection. The label hides when out of stock,
            // and the button shows only when the item is both unselected and in stock.
            itemViewHolder.quickAddLabel?.visibility =
                if (item.isOutOfStock) View.GONE else View.VISIBLE
            itemViewHolder.quickAddButton?.visibility =
                if (item.isItemSelected.not() && item.isOutOfStock.not()) View.VISIBLE else View.GONE
            // The notify control appears only for out-of-stock items while the notify-me feature
            // is enabled. Its selected state mirrors whether the user already asked to be
            // notified.
            itemViewHolder.notifyButtonLayout?.visibility =
                if (item.isOutOfStock && servicesModel.enableNotifyMe) View.VISIBLE else View.GONE
            if (servicesModel.enableNotifyMe) {
                itemViewHolder.notifyButtonLayout?.isSelected = item.isNotifyMeProduct
            }

            itemViewHolder.outOfStockLayer?.let { outOfStockLayer ->
                outOfStockLayer.visibility =
                    if (item.isOutOfStock) View.VISIBLE else View.GONE
                if (item.isOutOfStock) {
                    Timber.tag("ItemsGridViewAdapter")
                    Timber.i("${item.id} && ${item.maxQty1}")
                    if (servicesModel.enableNotifyMe) {
                        if (item.isNotifyMeProduct) {
                            itemViewHolder.notifyMeButton?.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.notifyMeButtonColor
                                )
                            )
                            itemViewHolder.notifyMeButton?.background =
                                ContextCompat.getDrawable(
                                    context, R.drawable.add_item_product_background_selected
                                )
                        } else {
                            itemViewHolder.notifyMeButton?.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.notifyMeUnSelectedTextColor
                                )
                            )
                            itemViewHolder.notifyMeButton?.background =
                                ContextCompat.getDrawable(
                                    context, R.drawable.add_item_background
                                )
                        }
                        itemViewHolder.notifyMeButton?.text =
                            context.resources.getString(R.string.notify_me)
                    }
                }
                // With showAlternatives on, the out-of-stock text offers similar items when
                // alternativeItems is non-empty, and the notify-me prompt otherwise. This runs for
                // in-stock items too, although the layer is hidden then.
                if (itemViewHolder.outOfStockText != null && context.resources.getBoolean(
                        R.bool.showAlternatives
                    )
                ) {
                    itemViewHolder.outOfStockText?.setText(
                        if (item.alternativeItems != null && item.alternativeItems.isNotEmpty()) R.string.see_similar else R.string.notify_me,
                    )
                }
            }
            // The quick-add text is hidden once the item is in the basket, and the counter below
            // takes its place.
            itemViewHolder.quickAddTextLayout?.visibility =
                if (item.isItemSelected) View.GONE else View.VISIBLE

            // The counter and the add/remove controls are shown together only for selected items.
            // When the cell has no itemCounterText, addRemoveLayout is not touched here.
            itemViewHolder.itemCounterText?.let { counterText ->
                if (item.isItemSelected) {
                    counterText.visibility = View.VISIBLE
                    counterText.text = item.itemsCountSimple()
                    itemViewHolder.addRemoveLayout?.visibility = View.VISIBLE
                } else {
                    counterText.visibility = View.GONE
                    itemViewHolder.addRemoveLayout?.visibility = View.GONE
                }
            }

            itemViewHolder.quickAddButtonText?.visibility =
                if (item.isItemSelected) View.VISIBLE else View.GONE
            itemViewHolder.quickAddButtonImage?.visibility =
                if (item.isItemSelected) View.GONE else View.VISIBLE
            // In VerticalStack, chosen customizations replace the description. Otherwise,
            // showDescriptionOnBasket false hides it, and true writes the HTML description without
            // changing visibility. Other styles show the description only when it is non-empty.
            if (itemViewHolder.descriptionText != null) {
                if (viewType == ProductListViewType.VerticalStack) {
                    if (item.isCustomizationSelected) {
                        itemViewHolder.descriptionText?.visibility = View.VISIBLE
                        itemViewHolder.descriptionText?.text =
                            item.getSelectedCustomizations()
                    } else if (!context.resources.getBoolean(R.bool.showDescriptionOnBasket)) {
                        itemViewHolder.descriptionText?.visibility = View.GONE
                    } else {
                        itemViewHolder.descriptionText?.text =
                            Utilities.fromHtml(item.description)
                    }
                } else {
                    if (item.description != null && !item.description.isNullOrEmpty()) {
                        itemViewHolder.descriptionText?.visibility = View.VISIBLE
                        itemViewHolder.descriptionText?.text =
                            Utilities.fromHtml(item.description)
                    } else {
                        itemViewHolder.descriptionText?.visibility = View.GONE
                    }
                }
            }

            // A special note is shown only when the item flags special instructions and the text
            // is non-empty. Otherwise the view keeps its current visibility.
            if (itemViewHolder.specialNoteText != null && item.hasSpecialInstructions) {
                val specialInstructions = item.specialInstructions
                if (specialInstructions != null && specialInstructions.isNotEmpty()) {
                    itemViewHolder.specialNoteText?.visibility = View.VISIBLE
                    itemViewHolder.specialNoteText?.text = item.specialInstructions
                }
            }

            // discountLabel takes priority over promoTag. For example, a discount label with a
            // promo tag shows only the discount label, and with neither set the view is hidden.
            if (itemViewHolder.discountText != null) {
                if (!Utilities.isEmptyText(item.discountLabel)) {
                    itemViewHolder.discountText?.visibility = View.VISIBLE
                    itemViewHolder.discountText?.text = item.discountLabel
                } else if (!Utilities.isEmptyText(item.promoTag)) {
                    itemViewHolder.discountText?.visibility = View.VISIBLE
                    itemViewHolder.discountText?.text = item.promoTag
                } else {
                    itemViewHolder.discountText?.visibility = View.GONE
                }
            }

            // The unit type needs both a non-null unitLabel and the showUnitType resource. An
            // empty but non-null label is still shown.
            if (itemViewHolder.unitTypeText != null) {
                if (item.unitLabel != null && context.resources.getBoolean(R.bool.showUnitType)) {
                    itemViewHolder.unitTypeText?.visibility = View.VISIBLE
                    itemViewHolder.unitTypeText?.text = item.unitLabel
                } else {
                    itemViewHolder.unitTypeText?.visibility = View.GONE
                }
            }

            // Runs after the label, description, price and discount rules, so it hides those views
            // whatever they decided.
            if (detailsHidden) {
                itemViewHolder.labelText?.visibility = View.GONE
                itemViewHolder.descriptionText?.visibility = View.GONE
                itemViewHolder.priceText?.visibility = View.GONE
                itemViewHolder.discountText?.visibility = View.GONE
            }


            // In vertical lists of a multi-store setup, out-of-stock rows get a visible product
            // tag and are dimmed to 72% opacity. In-stock rows are reset to full opacity.
            if (viewType?.isVertical() == true && !servicesModel.singleStore) {
                itemViewHolder.productTagText?.visibility = if (item.isOutOfStock) View.VISIBLE else View.GONE
                itemViewHolder.itemView.setAlpha(if (item.isOutOfStock) 0.72f else 1.0f)
            }

            if (viewType?.isVertical() == true) {
                itemViewHolder.itemCounter?.apply {
                    visibility = if (item.isItemSelected) View.VISIBLE else View.GONE
                    text = item.itemsCountSimple()
                }
            }

            // Customizable items outside the basket view show the basket-wide count from
            // ServicesModel instead of the per-item selection. Any count above 0 swaps the
            // quick-add controls for the add/remove controls and the counter, overriding the
            // earlier selection-based choices.
            if (item.hasCustomizations() &&
                context.resources.getBoolean(R.bool.showProductRepeatSheet) &&
                viewType != ProductListViewType.VerticalStack
            ) {
                val totalCount = ServicesModel.instance().getBasketItemCountById(item.id)
                if (totalCount > 0) {
                    itemViewHolder.addRemoveLayout?.visibility = View.VISIBLE
                    itemViewHolder.quickAddTextLayout?.visibility = View.GONE
                    itemViewHolder.quickAddButton?.visibility = View.GONE
                    itemViewHolder.itemCounterText?.visibility = View.VISIBLE
                    itemViewHolder.itemCounterText?.text = totalCount.toString()
                }
            }

            // The plus and minus hit areas copy the final visibility of addRemoveLayout. This step
            // must stay after every rule that can change that layout, or the hit areas would not
            // match it. Nothing changes when the cell has no plusHitArea.
            itemViewHolder.addRemoveLayout?.let {
                itemViewHolder.plusHitArea?.let { plusHitArea ->
                    plusHitArea.visibility = it.visibility
                    itemViewHolder.minusHitArea?.visibility = it.visibility
                }
            }

            // Rounding is applied only to basket rows and only when the roundItems resource is on.
            // The rounded background and margins make consecutive rows between sub-headers (code
            // 12) look like one card.
            if (viewHolder is BasketViewHolder<*>) {
                if (context.resources.getBoolean(R.bool.roundItems)) {
                    // A row starts a group when it is first or follows a code-12 sub-header, and
                    // ends one when it is last or precedes one. For example, with types [12, 1, 1,
                    // 12, 1], position 1 gets top corners, position 2 gets bottom corners, and
                    // position 4 is both start and end, so it is rounded fully.
                    val roundStart =
                        position == 0 || getItemViewType(position - 1) == 12
                    val roundEnd = position == getItemCount() - 1 || position + 1 < getItemCount() &&
                            getItemViewType(position + 1) == 12
                    val layout = viewHolder.layoutContainer
                    val line = viewHolder.dividerLine
                    val params =
                        layout.layoutParams as RelativeLayout.LayoutParams
                    // A single-row group gets all corners rounded, 1dp margins and no divider. The
                    // first row gets top corners with no bottom margin, and the last row gets
                    // bottom corners with a 2dp bottom margin. Middle rows get a plain background.
                    // Only the last and middle rows show the divider.
                    if (roundStart && roundEnd) {
                        layout.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.rounded_corners_white_10
                        )
                        params.setMargins(
                            Utilities.dpToPx(1),
                            Utilities.dpToPx(1),
                            Utilities.dpToPx(1),
                            Utilities.dpToPx(1)
                        )
                        line.visibility = View.GONE
                    } else if (roundStart) {
                        layout.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.rounded_corners_white_10_top
                        )
                        params.setMargins(Utilities.dpToPx(1), Utilities.dpToPx(1), Utilities.dpToPx(1), 0)
                        line.visibility = View.GONE
                    } else if (roundEnd) {
                        layout.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.rounded_corners_white_10_bottom
                        )
                        params.setMargins(
                            Utilities.dpToPx(1),
                            0,
                            Utilities.dpToPx(1),
                            Utilities.dpToPx(2)
                        )
                        line.visibility = View.VISIBLE
                    } else {
                        layout.background = ContextCompat.getDrawable(
                            context,
                            R.color.backgroundColor
                        )
                        params.setMargins(Utilities.dpToPx(1), 0, Utilities.dpToPx(1), 0)
                        line.visibility = View.VISIBLE
                    }
                }
            }

            // Applied to every item cell, so toggling imageHidden needs a rebind to take effect on
            // visible rows.
            itemViewHolder.itemImage.visibility = if (imageHidden) View.GONE else View.VISIBLE

            itemViewHolder.additionalInfoLabel?.text = item.additionalInformation
            return
        } else if (viewHolder is SubheaderViewHolder<*>) {
            // Uses getItem rather than getItemAt, so a wrapper item supplies its own label. A
            // missing item or a null label gives empty text.
            val label = getItem(position) as IListItem?
            val label2: CharSequence = label?.getItemLabel() ?: ""
            viewHolder.labelView.text = label2
            return
        } else if (viewHolder is LabelViewHolder<*>) {
            // A new CollectionClickListener is attached on every bind so that it carries the
            // current position.
            viewHolder.labelView.setOnClickListener(
                CollectionClickListener(
                    this, position
                )
            )
        } else if (viewHolder is SuggestViewHolder) {
            // Suggest rows have nothing to bind
        } else if (viewHolder is ServiceViewHolder<*>) {
            // Service cards require the row to be a ServiceObject. getItem is used, so no
            // unwrapping happens.
            val `object` = getItem(position) as ServiceObject
            if (viewHolder.etaLabel != null) {
                viewHolder.etaLabel?.visibility = View.VISIBLE
                // A closed store shows the "closed" string in place of its ETA. The ETA view is
                // made visible in both cases.
                if (!`object`.isClosed1()) {
                    viewHolder.etaLabel?.text = `object`.getEtaText(context)
                } else {
                    viewHolder.etaLabel?.text = context.getString(R.string.closed)
                }
            }
            viewHolder.etaImage?.visibility = View.VISIBLE
            viewHolder.providerNameText.text = `object`.getItemLabel()

            // Tags are joined with a comma and no space, for example ["Pizza", "Grill"] becomes
            // "Pizza,Grill". With no tags, the text view is not touched.
            if (!`object`.storeTags.isNullOrEmpty()) {
                viewHolder.storeTagsText.text = TextUtils.join(",", `object`.storeTags!!)
            }
            Glide.with(context.applicationContext)
                .load(`object`.backgroundImageUrl)
                .apply(
                    com.bumptech.glide.request.RequestOptions.bitmapTransform(
                        com.bumptech.glide.load.resource.bitmap.RoundedCorners(
                            context.resources
                                .getDimension(R.dimen.cornerRadius).toInt()
                        )
                    )
                )
                .placeholder(R.drawable.provider_placeholder)
                .into(viewHolder.serviceImage)

            viewHolder.favoriteStoreIcon?.visibility =
                if (`object`.isFavoriteStore) View.VISIBLE else View.GONE

            // The rating is converted to text and parsed back to Float for the rating bar.
            viewHolder.ratingBar?.rating = "${`object`.rating}".toFloat()

            if (viewHolder.reviewsText != null) {
                // A rating of 0 or less hides the whole rating block. Otherwise the setRatingStyle
                // resource picks between the bare rating and a "4.5 (12 reviews)" form.
                if (`object`.rating > 0.0) {
                    viewHolder.ratingLayout.visibility = View.VISIBLE
                    if (context.resources.getBoolean(R.bool.setRatingStyle)) {
                        viewHolder.reviewsText.text =
                            `object`.rating.toString()
                    } else {
                        viewHolder.reviewsText.text = String.format(
                            "%s (%s reviews)", `object`.rating, `object`.reviews
                        )
                    }
                } else {
                    viewHolder.ratingLayout.visibility = View.GONE
                }
            }

            // The discount block shows only for a non-empty discount string and is hidden
            // otherwise.
            if (!`object`.discount.isNullOrEmpty()) {
                viewHolder.discountInfo?.visibility = View.VISIBLE
                viewHolder.discountText?.text = `object`.discount
            } else {
                viewHolder.discountInfo?.visibility = View.GONE
            }
        }
    }

    /**
     * Looks up every optional view by id once. Any view missing from the inflated layout stays
     * null, which is why binding accesses them with safe calls. Click handlers resolve the item
     * through bindingAdapterPosition at click time, so they act on the row's current item rather
     * than the one it had at creation.
     */
    open inner class ItemViewHolder<Y>(view: View) : BaseViewHolder(view) {
        var labelText: TextView? = null
        var brandLabel: TextView? = null
        var descriptionText: TextView? = null
        var specialNoteText: TextView? = null
        var priceText: TextView? = null
        lateinit var itemImage: ImageView
        var watermarkImage: ImageView? = null
        var itemCounterText: TextView? = null
        var itemCounter: TextView? = null
        var unitTypeText: TextView? = null
        var discountText: TextView? = null
        var quickAddTextLayout: View? = null
        var quickAddLabel: TextView? = null
        var quickAddButtonText: TextView? = null
        var quickAddButtonImage: View? = null
        var quickAddButton: View? = null
        var notifyButtonLayout: View? = null
        var outOfStockLayer: View? = null
        var notifyMeButton: TextView? = null
        var outOfStockText: TextView? = null
        var addRemoveLayout: View? = null
        var plusHitArea: View? = null
        var minusHitArea: View? = null
        var productTagText: TextView? = null
        var flow: Flow? = null
        var deleteButton: ImageButton? = null
        var additionalInfoLabel: TextView? = null

        init {
            labelText = view.findViewById<TextView>(R.id.label)
            brandLabel = view.findViewById<TextView>(R.id.brand_label)
            descriptionText = view.findViewById<TextView>(R.id.description)
            specialNoteText = view.findViewById<TextView>(R.id.specialNote)
            priceText = view.findViewById<TextView>(R.id.priceText)
            itemImage = view.findViewById<ImageView>(com.dranebex.ui.R.id.image)
            watermarkImage = view.findViewById<ImageView>(R.id.watermark)
            itemCounterText = view.findViewById<TextView>(R.id.itemCounterText)
            itemCounter = view.findViewById<TextView>(R.id.itemCounter)
            unitTypeText = view.findViewById<TextView>(R.id.unitType)
            discountText = view.findViewById<TextView>(R.id.discountText)
            val textBox =
                view.findViewById<LinearLayout>(R.id.textBox)
            quickAddTextLayout = view.findViewById<View>(R.id.quickAddText)
            quickAddLabel = view.findViewById<TextView>(R.id.quickAddLabel)
            quickAddButtonText = view.findViewById<TextView>(R.id.quickAddButtonText)
            quickAddButtonImage = view.findViewById<View>(R.id.quickAddButtonImage)
            quickAddButton = view.findViewById<View>(R.id.quickAddButton)
            notifyButtonLayout = view.findViewById<View>(R.id.notify_btn_layout)
            outOfStockLayer = view.findViewById<View>(R.id.oosLayer)
            notifyMeButton = view.findViewById<TextView>(R.id.notify_me_button)
            outOfStockText = view.findViewById<TextView>(R.id.oosText)
            addRemoveLayout = view.findViewById<View>(R.id.addRemove)
            view.findViewById<View>(R.id.minusImage)
            plusHitArea = view.findViewById<View>(R.id.plusHitArea)
            minusHitArea = view.findViewById<View>(R.id.minusHitArea)
            productTagText = view.findViewById<TextView>(R.id.productTag)
            flow = view.findViewById<Flow>(R.id.flow)
            additionalInfoLabel = view.findViewById<TextView>(R.id.additional_info_label)
            // The delete button is looked up only when the showDeleteItem resource is on.
            // Otherwise deleteButton stays null and no delete handling is set up.
            if (view.resources.getBoolean(R.bool.showDeleteItem)) {
                deleteButton = view.findViewById<ImageButton>(R.id.deleteItem)
            }
            // No item, image, or delete click handling is set up when itemClickListener is null at
            // creation time.
            if (itemClickListener != null) {
                if (viewType?.isVertical() == true) {
                    // In vertical lists the whole row is clickable. Outside single-store mode,
                    // clicks on out-of-stock items are swallowed before reaching the listener.
                    view.setOnClickListener(object : ThrottledClickListener() {
                        override fun onThrottledClick(view: View) {
                            val itemObject =
                                getItemAt(bindingAdapterPosition)
                            if (!ServicesModel.instance().singleStore) {
                                if (itemObject is MenuItemObject) {
                                    if (itemObject.isOutOfStock) {
                                        return
                                    }
                                }
                            }
                            itemClickListener?.invokeThrottled(
                                itemObject as? MenuItemObject,
                                adapterPosition
                            )
                        }
                    })
                } else {
                    // In other styles only the image opens the item, which leaves the quick-add
                    // and counter controls with their own handlers.
                    itemImage.setOnClickListener(object : ThrottledClickListener() {
                        override fun onThrottledClick(view: View) {
                            itemClickListener!!.invokeThrottled(
                                getItemAt(bindingAdapterPosition) as? MenuItemObject,
                                adapterPosition
                            )
                        }
                    })
                }
                // Deleting asks for confirmation in a dialog. On confirm, the current item is
                // passed to addToCart with 0 and two nulls, and then the whole list is refreshed
                // with notifyDataSetChanged.
                deleteButton?.let {
                    if (view.resources.getBoolean(R.bool.showDeleteItem)) {
                        it.visibility = View.VISIBLE
                        it.setOnClickListener(object : ThrottledClickListener() {
                            override fun onThrottledClick(view: View) {
                                val adapterContext = this@ItemsGridViewAdapter.context
                                val dialog = NokAlertDialog(adapterContext, 2)
                                with(dialog) {
                                    setTitle(adapterContext.getString(R.string.clear_product_title))
                                    setMessage(adapterContext.getString(R.string.clear_product_message))
                                    setConfirmText(adapterContext.getString(R.string.confirm))
                                    setCancelVisible(true)
                                    setCancelText(adapterContext.getString(R.string.cancel))
                                    onConfirmClick {
                                        (getItemAt(bindingAdapterPosition) as? MenuItemObject)?.let { menuItem ->
                                            ServicesModel.instance().addToCart(adapterContext, menuItem, 0, null, null)
                                        }
                                        notifyDataSetChanged()
                                    }
                                    show()
                                }
                            }
                        })
                    }
                }
            }

            // The plus and minus handlers check itemClickListener but call plusClickListener and
            // minusClickListener, so all three need to be set for these taps to work.
            plusHitArea?.setOnClickListener {
                if (itemClickListener != null) {
                    val item =
                        getItemAt(bindingAdapterPosition)
                    plusClickListener!!.invokeThrottled(item as MenuItemObject?, adapterPosition)
                }
            }

            minusHitArea?.setOnClickListener {
                if (itemClickListener != null) {
                    val item =
                        getItemAt(bindingAdapterPosition)
                    minusClickListener!!.invokeThrottled(item as MenuItemObject?, adapterPosition)
                }
            }

            // The width is fixed when the holder is created: 200dp for HorizontalScroll and 120dp
            // for other horizontal types.
            if (viewType?.viewType == ProductListView.ViewType.HORIZONTAL) {
                view.layoutParams.width = Utilities.dpToPx(
                    if (viewType == ProductListViewType.HorizontalScroll) {
                        200
                    } else {
                        120
                    },
                )
            }
            // Exactly one quick-add target gets the item click. It is the text layout when the
            // layout has one, and the button only when it does not.
            if (quickAddTextLayout != null) {
                quickAddTextLayout?.setOnClickListener {
                    itemClickListener!!.invokeThrottled(
                        getItemAt(bindingAdapterPosition) as? MenuItemObject,
                        adapterPosition
                    )
                }
            } else {
                quickAddButton?.let {
                    it.setOnClickListener {
                        itemClickListener!!.invokeThrottled(
                            getItemAt(bindingAdapterPosition) as? MenuItemObject,
                            adapterPosition
                        )
                    }
                }
            }
            // Both notify-me controls forward to itemClickListener, so the receiver must tell a
            // notify tap from an item tap by the item's stock state.
            notifyButtonLayout?.setOnClickListener {
                if (itemClickListener != null) {
                    val item = getItemAt(bindingAdapterPosition)
                    itemClickListener!!.invokeThrottled(item as MenuItemObject?, adapterPosition)
                }
            }
            notifyMeButton?.setOnClickListener {
                if (itemClickListener != null) {
                    val item =
                        getItemAt(bindingAdapterPosition)
                    itemClickListener!!.invokeThrottled(item as MenuItemObject?, adapterPosition)
                }
            }
        }
    }

    /**
     * Basket rows add the container and divider that onBindViewHolder restyles for rounding. These
     * two views are required, since lateinit makes a layout without them fail when the rows are
     * rounded. The superclass init runs first, so every item click handler is already attached
     * here.
     */
    inner class BasketViewHolder<Y>(view: View) : ItemViewHolder<Y?>(view) {
        lateinit var layoutContainer: RelativeLayout
        lateinit var dividerLine: View

        init {
            layoutContainer = view.findViewById<RelativeLayout>(com.dranebex.ui.R.id.layout)
            dividerLine = view.findViewById<View>(R.id.line)
            if (view.resources.getBoolean(R.bool.showDeleteItem)) {
                deleteButton = view.findViewById<ImageButton>(R.id.deleteItem)
            }
        }
    }

    /**
     * Holder for the "show more" footer row (code 15). Its click listener is attached during
     * binding, not here.
     */
    inner class LabelViewHolder<Y>(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var labelView: TextView

        init {
            labelView = view.findViewById<TextView>(R.id.label)
            val background =
                view.findViewById<RelativeLayout>(R.id.background)
            // With showItemBox on, the row keeps no background. With it off, the row gets the
            // plain background colour and 12dp padding on both sides to match the item rows.
            background?.let {
                if (context.resources
                        .getBoolean(R.bool.showItemBox)
                ) {
                    background.background = null
                } else {
                    background.background =
                        ContextCompat.getDrawable(
                            context,
                            R.color.backgroundColor
                        )
                    background.setPadding(Utilities.dpToPx(12), 0, Utilities.dpToPx(12), 0)
                }
            }
        }
    }

    /**
     * Holder for code-12 sub-header rows. Both the vertical and the grid sub-header layouts must
     * contain a label view.
     */
    inner class SubheaderViewHolder<Y>(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var labelView: TextView

        init {
            labelView = view.findViewById<TextView>(R.id.label)
            val background =
                view.findViewById<RelativeLayout>(R.id.background)
            background?.let {
                if (context.resources
                        .getBoolean(R.bool.showItemBox)
                ) {
                    background.background = null
                } else {
                    background.background =
                        ContextCompat.getDrawable(
                            context,
                            R.color.backgroundColor
                        )
                    background.setPadding(Utilities.dpToPx(12), 0, Utilities.dpToPx(12), 0)
                }
            }
        }
    }

    /**
     * Holder for store cards (code 13). ratingLayout, serviceImage, providerNameText and
     * storeTagsText must exist in the layout, while the ETA, favourite and discount views are
     * optional.
     */
    inner class ServiceViewHolder<Y>(view: View) : RecyclerView.ViewHolder(view) {
        val ratingBar: ScaleRatingBar?
        lateinit var serviceImage: ImageView
        lateinit var providerNameText: TextView
        lateinit var storeTagsText: TextView
        val reviewsText: TextView?
        val ratingLayout: RelativeLayout
        var etaLabel: TextView? = null
        var etaImage: ImageView? = null
        var favoriteStoreIcon: ImageView? = null
        var discountInfo: ConstraintLayout? = null
        var discountText: TextView? = null

        init {
            ratingBar = view.findViewById<ScaleRatingBar>(R.id.ratingBar)
            reviewsText = view.findViewById<TextView>(R.id.textViewReviews)
            ratingLayout = view.findViewById<RelativeLayout>(R.id.layoutRating)
            serviceImage = view.findViewById<ImageView>(R.id.serviceImage)
            etaLabel = view.findViewById<TextView>(R.id.etaLabel)
            providerNameText = view.findViewById<TextView>(R.id.providerNameTextView)
            storeTagsText = view.findViewById<TextView>(R.id.storeTagsTextView)
            val imageBox: RelativeLayout =
                view.findViewById<RelativeLayout>(R.id.imageBox)
            etaImage = view.findViewById<ImageView>(R.id.etaImage)
            favoriteStoreIcon = view.findViewById<ImageView>(R.id.favoriteStoreIcon)
            discountInfo = view.findViewById<ConstraintLayout>(R.id.discountInfo)
            discountText = view.findViewById<TextView>(R.id.discountText)

            itemView.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    classListener?.invokeThrottled(
                        null,
                        adapterPosition
                    )
                }
            })
        }
    }


    /**
     * Declared as a nested rather than inner class, so it takes the context explicitly. The button
     * route requires that context to be a FragmentActivity.
     */
    class SuggestViewHolder(context: Context, view: View) :
        RecyclerView.ViewHolder(view) {
        init {
            val button = view.findViewById<TextView>(R.id.suggestButton)
            button.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(view: View) {
                    ViewRouter.getInstance()
                        .suggestItems(context as FragmentActivity)
                }
            })
        }
    }
}
