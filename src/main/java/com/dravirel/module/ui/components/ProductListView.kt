/*
 * A titled product list built on a RecyclerView, whose layout manager and ItemsGridViewAdapter are
 * chosen from the layoutType read out of XML attributes. The adapter is null until setupAdapter
 * runs. showList creates it only on its first call, while showEmptyAwareList creates a new one on
 * every call. Until then, data, attachListeners, updateItems and the adapter!! calls in the
 * quick-add handlers throw. Item clicks and the plus and minus controls go to listener objects
 * that hold this view. The handlers read collectionData back from the view, so it must be set
 * before they run.
 */
package com.dravirel.module.ui.components

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.menu.listeners.AddToCartListener
import app.menu.listeners.ProductItemClickListener
import app.menu.listeners.ProductListViewType
import app.menu.listeners.ViewCollectionListener
import app.home.blocks.ThrottledAction
import app.ui.ViewConstants
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.databinding.ProductListLayoutBinding
import com.dravirel.module.libs.SnappingGridLayoutManager
import com.dravirel.module.libs.SnappingLinearLayoutManager
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.utils.ItemsGridViewAdapter
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R

class ProductListView : RelativeLayout {
    // region Binding
    lateinit var binding: ProductListLayoutBinding
    //endregion Binding
    //region Init
    lateinit var layoutType: ProductListViewType
    /**
     * Custom row layout, used only by setupAdapter's HORIZONTAL branch, so it must be set before
     * the adapter is built.
     */
    private var itemLayout: Int? = null
    var activity: FragmentActivity? = null
    var collectionData: CollectionData? = null
    var showTitles: Boolean = true
    var hideText: Boolean = false
    var nested: Boolean = false
    var hideActionButton: Boolean = false

    /**
     * Stays null until setupAdapter runs, and setupAdapter replaces it with a fresh instance each
     * time it is called.
     */
    var adapter: ItemsGridViewAdapter<IListItem>?=null

    //endregion Init
    private val quickAddListener = QuickAddListener(this)
    private val addToCartListener = AddToCartListener(this)
    val itemClickListener: ThrottledAction<MenuItemObject> = ProductItemClickListener(this)

    private val viewCollectionListener = ViewCollectionListener(this)

    enum class ViewType {
        HORIZONTAL, // horizontal linear layout manager
        VERTICAL, // vertical, with snapping manager
        GRID, // grid view with 3 columns
        HORIZONTAL_GRID_MAX_3
    }

    /**
     * Both accessors require the adapter. The setter casts, so passing a list that is not an
     * ArrayList throws ClassCastException.
     */
    var data: List<IListItem>
        get() = adapter!!.displayItems
        set(newList) = adapter!!.setItems(newList as ArrayList<IListItem>)

    @SuppressLint("CustomViewStyleable")
    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        // Attributes are read by index into ViewConstants.LAYOUT_ATTRS: 0 hides the action button,
        // 1 hides text, 2 marks the list as nested, 3 is the type string and 4 shows titles
        // (default true).
        val styledAttributes = context.obtainStyledAttributes(attrs, ViewConstants.LAYOUT_ATTRS)
        val type = styledAttributes.getString(3) ?: ""
        hideText = styledAttributes.getBoolean(1, false)
        nested = styledAttributes.getBoolean(2, false)
        showTitles = styledAttributes.getBoolean(4, true)
        hideActionButton = styledAttributes.getBoolean(0, false)
        styledAttributes.recycle()

        // Maps the type string to a layout. Both "4" and "6" give HorizontalPager, and a missing
        // or unknown value falls back to GridCompact.
        layoutType = when (type) {
            "1" -> ProductListViewType.GridCompact
            "2" -> ProductListViewType.VerticalList
            "3" -> ProductListViewType.HorizontalList
            "4" -> ProductListViewType.HorizontalPager
            "5" -> ProductListViewType.VerticalStack
            "6" -> ProductListViewType.HorizontalPager
            "7" -> ProductListViewType.GridWide
            "8" -> ProductListViewType.GridList

            else -> ProductListViewType.GridCompact
        }
        // Passing true as the attach flag adds the inflated product_list_layout to rootView, which
        // is this view while it has no parent.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.product_list_layout,
                rootView as ViewGroup?,
                true,
                null
        )

    }

    /**
     * Walks down the ContextWrapper chain until it reaches an Activity. The Activity check must
     * come first, because an Activity is itself a ContextWrapper. Any context that is not a
     * MyAppCompatActivity makes the cast throw.
     */
    fun findActivity(context: Context): MyAppCompatActivity {
        if (context is ContextWrapper) {
            return if (context is Activity) {
                context as MyAppCompatActivity
            } else
                findActivity(context.baseContext)
        }
        return context as MyAppCompatActivity
    }

    fun setupAdapter() {
        // Only HORIZONTAL uses a plain horizontal LinearLayoutManager and honours itemLayout.
        // VERTICAL gets a snapping linear manager, and every other view type gets a three-column
        // snapping grid.
        val lm = if (layoutType.viewType == ViewType.HORIZONTAL) {
            adapter = if (itemLayout != null) {
                // This branch casts context directly, so it needs the view to be inflated with a
                // FragmentActivity context rather than a wrapper.
                ItemsGridViewAdapter(
                        context as FragmentActivity, ArrayList(), layoutType, itemLayout!!
                )
            } else {
                ItemsGridViewAdapter(
                    findActivity(context) as FragmentActivity,
                    ArrayList(),
                    layoutType
                )
            }
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        } else {
            val lm: RecyclerView.LayoutManager = if (layoutType.viewType == ViewType.VERTICAL) {
                SnappingLinearLayoutManager(context, RecyclerView.VERTICAL)
            } else {
                val lm = SnappingGridLayoutManager(context, 3)
                lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Items of view type 1 take one column and all others take the full width
                        // of three. For example, three type-1 cells share a row, while a type-0
                        // item sits alone on its row. The adapter is read when layout happens, so
                        // this lookup sees the adapter assigned just below.
                        return if (adapter!!.getItemViewType(position) == 1) 1 else 3
                    }
                }
                lm
            }
            adapter = ItemsGridViewAdapter(
                findActivity(context), ArrayList(), layoutType, false, false
            )
            lm
        }
        binding.recyclerView.layoutManager = lm
        binding.recyclerView.adapter = adapter
        // When nested is set, nested scrolling is turned off, so the list can sit inside another
        // scrolling container.
        if (nested) binding.recyclerView.setNestedScrollingEnabled(false)
    }

    fun showList(
        titleText: String,
        newList: List<IListItem>,
        rootId: CollectionData?,
        hideImage: Boolean = false
    ) {
        // Setup, listeners and subtitle styling run only on the first call, so showTitles is
        // applied only then. Later calls just swap the items and settings.
        if (adapter == null) {
            this.setupAdapter()
            attachListeners()
            binding.subTitle
                    .setText(resources.getText(R.string.view_all))

            if (layoutType == ProductListViewType.GridWide) {
                binding.title.visibility = GONE
                binding.subTitle.visibility = VISIBLE
                // GridWide adds 16dp of top padding and 80dp of bottom padding, keeping the
                // existing left and right padding.
                binding.recyclerView.setPadding(binding.recyclerView.paddingLeft, Utilities.dpToPx(
                        16
                ), binding.recyclerView.paddingRight, Utilities.dpToPx(80))
            } else {
                binding.subTitle.visibility = VISIBLE
                binding.subTitle.setOnClickListener(viewCollectionListener)
            }

            if (!showTitles)
                binding.subTitle.visibility = GONE
        }
        adapter!!.setItems(ArrayList(newList))
        collectionData = rootId
        // This overwrites the field, so once hideText is set every later call also uses
        // HorizontalPager.
        if (hideText) layoutType = ProductListViewType.HorizontalPager

        adapter!!.viewType = layoutType
        adapter!!.detailsHidden = hideText
        adapter!!.imageHidden = hideImage
        // This runs on every call, after the first-call visibility choices, so hideActionButton
        // always wins over them.
        if (hideActionButton) binding.subTitle.visibility = GONE
        setTitle(titleText)


    }

    @SuppressLint("SetTextI18n")
    fun showEmptyAwareList(
        titleText: String,
        newList: List<IListItem>,
        rootId: CollectionData?
    ) {
        // collectionData is set before the listeners are attached, so a click sees the new
        // collection. Because the adapter is rebuilt here, the previous adapter's items and state
        // are dropped.
        collectionData = rootId
        setupAdapter()
        adapter?.setItems(ArrayList(newList))
        attachListeners()
        binding.subTitle
                .setText(resources.getText(R.string.view_all))

        if (layoutType == ProductListViewType.GridWide) {
            binding.title.visibility = GONE
            binding.subTitle.visibility = VISIBLE
            binding.recyclerView.setPadding(binding.recyclerView.paddingLeft, Utilities.dpToPx(
                    16
            ), binding.recyclerView.paddingRight, Utilities.dpToPx(80))
        } else {
            // An empty list shows a message only for FAVORITES and NOTIFY_ME. Any other type, or a
            // null rootId, leaves the subtitle and message as they were.
            if (data.isEmpty()) {
                when(rootId?.type) {
                    CollectionData.Type.FAVORITES -> {
                        binding.emptyTv.text = context.getString(R.string.msg_empty_favorites)
                        binding.emptyTv.visibility = VISIBLE
                        binding.subTitle.visibility = GONE
                    }

                    CollectionData.Type.NOTIFY_ME -> {
                        binding.emptyTv.text = context.getString(R.string.msg_empty_notify_me)
                        binding.emptyTv.visibility = VISIBLE
                        binding.subTitle.visibility = GONE
                    }

                    else ->{}
                }
            } else {
                binding.subTitle.visibility = VISIBLE
                binding.emptyTv.visibility = GONE
            }
            binding.subTitle.setOnClickListener(viewCollectionListener)
        }

        if (!showTitles)
            binding.subTitle.visibility = GONE
        if (hideText) layoutType = ProductListViewType.HorizontalPager

        adapter!!.viewType = layoutType
        adapter!!.detailsHidden = hideText
        // Unlike showList, images are never hidden here.
        adapter!!.imageHidden = false
        if (hideActionButton) binding.subTitle.visibility = GONE
        // Setting the size to 0 hides the scrollbar.
        binding.recyclerView.scrollBarSize = 0
        setTitle(titleText)
    }

    /**
     * Must be called before the first showList or setupAdapter call to take effect.
     */
    fun setItemLayout(layout: Int) {
        itemLayout = layout
    }

    fun setSubTitle(title: String, onClick: (Any) -> Unit) {
        binding.subTitle.visibility = VISIBLE
        binding.subTitle.text = title
        // Replaces the view-all listener with a throttled call to onClick.
        binding.subTitle.setOnClickListener(InvokeClickListener(onClick))
    }


    /**
     * Needs the adapter, so it only works after setupAdapter. Plus and minus map to
     * quickAddListener and addToCartListener respectively.
     */
    fun attachListeners() {
        adapter!!.setPlusClickListener(quickAddListener)
        adapter!!.setMinusClickListener(addToCartListener)
        adapter!!.setItemClickListener(itemClickListener)
    }

    fun updateItem(event: EventManager.UpdateItemEvent) {
        // A list never shown (the basket's without recommendations) has nothing to redraw.
        val dataList = adapter?.displayItems ?: return
        // Redraws only the first row whose non-null identifier matches the event id, then stops
        // scanning.
        for (i in dataList.indices) {
            val item = dataList[i]
            if (item.getIdentifier() != null && item.getIdentifier() == event.id) {
                adapter!!.notifyItemChanged(i)
                return
            }
        }
    }

    fun setTitle(title: String) {
        binding.title.text = title
        // An empty or whitespace-only title hides the title view.
        if (title.isBlank()) binding.title.visibility = GONE
        else binding.title.visibility = VISIBLE
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    fun updateItems(newData: List<IListItem>) {
        // Unlike showList, this passes the caller's list straight through. A list that is not an
        // ArrayList throws ClassCastException.
        adapter!!.setItems(newData as ArrayList<IListItem>)
    }
}
