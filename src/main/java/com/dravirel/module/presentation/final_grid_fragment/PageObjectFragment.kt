/*
 * Builds one pager page of a store's product grid. onViewCreated reads the page index, the title
 * and the store slug from the arguments. It flattens the category at that index into one list and
 * hands it to a three-column grid adapter. The adapter's click, plus and minus listeners lead to
 * the product page, to NotifyClickListener or to a basket change. Basket changes go through
 * ServicesModel.addToCart and, when they succeed, are passed to EventManager. While started, the
 * page listens on the default EventBus for UpdateEvent and redraws all its rows. The companion
 * flags are single copies shared by every page in the process.
 */
package com.dravirel.module.presentation.final_grid_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.blocks.ThrottledAction
import app.menu.listeners.ProductListViewType
import app.ui.grid.ApplyGridPaddingRunnable
import app.ui.grid.SubcategoryTabListener
import com.dravirel.module.MainActivity
import com.dravirel.module.databinding.FragmentPageObjectBinding
import com.dravirel.module.pojos.services.MenuCategoryObject
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.utils.ItemsGridViewAdapter
import com.dravirel.module.utils.Utilities
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One page of a store's grid (FinalGridPagerAdapter's arguments): the products of the category at
 * "object" in the model's finalGridPagerList, each subcategory under its header and its tab.
 */
class PageObjectFragment : Fragment() {

    /** Posted when the selected page changes, so every page redraws its rows. */
    class UpdateEvent

    lateinit var binding: FragmentPageObjectBinding
    val model: ServicesModel = ServicesModel.instance()
    val mainActivity: MainActivity
        get() = requireActivity() as MainActivity
    /**
     * This is null until onViewCreated. The listeners and the span lookup dereference it with !!,
     * which works because they run only after it is assigned.
     */
    var adapter: ItemsGridViewAdapter<IListItem>? = null
    /**
     * Holds the GridLayoutManager built in onViewCreated. scrollToItem casts it back to that type,
     * so calling it before the view exists throws.
     */
    var currentPageView: RecyclerView.LayoutManager? = null
    /**
     * Found by the slug in the "activeService" argument; it is null when no store in servicesMap
     * has that slug.
     */
    var activeService: ServiceObject? = null
    /**
     * Empty when the category has no subcategories. Only a size above 1 shows the tabs.
     */
    var subcategoryList: List<MenuCategoryObject> = emptyList()
    var pageName: String? = null
    var fetchMore = false
    var scrollListener: RecyclerView.OnScrollListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPageObjectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val position = requireArguments().getInt("object")
        pageName = requireArguments().getString("pageTitle")
        activeService = model.findProviderByName(requireArguments().getString("activeService"))
        // FinalGridFragment finds the page on screen by this tag.
        view.tag = position
        // finalGridPagerList must already be filled, for example by initializeCategories, before
        // pages are built. An index past its end throws IndexOutOfBoundsException.
        val category = model.finalGridPagerList[position]
        subcategoryList = category.subcategories.orEmpty()
        val items = ArrayList<IListItem>()
        // Products are taken straight from the category only when it has no subcategories.
        // Otherwise the category's own items are not added.
        if (subcategoryList.isEmpty()) items.addAll(category.items)
        for (subcategory in subcategoryList) {
            // viewType 12 marks the subcategory as a header row. For example, subcategory A with
            // products a1 and a2 and subcategory B with b1 give [A, a1, a2, B, b1], with headers
            // at positions 0 and 3.
            subcategory.viewType = 12
            items.add(subcategory)
            items.addAll(subcategory.items)
        }
        adapter = ItemsGridViewAdapter(requireActivity(), items, ProductListViewType.GridCompact)
        // An out-of-stock product goes to NotifyClickListener instead of the product page.
        adapter!!.itemClickListener = object : ThrottledAction<MenuItemObject>() {
            override fun onAction(item: MenuItemObject, index: Int?) {
                if (item.isOutOfStock) NotifyClickListener(this@PageObjectFragment, item, index, null).click(null)
                else ViewProductAction(this@PageObjectFragment, item, null).invoke()
            }
        }
        // The cell's plus adds one (a product with options opens its page to choose them); its minus takes one away.
        adapter!!.plusClickListener = object : ThrottledAction<MenuItemObject>() {
            override fun onAction(item: MenuItemObject, index: Int?) {
                if (item.hasCustomizations()) ViewProductAction(this@PageObjectFragment, item, null).invoke()
                else changeCount(item, item.itemsOrdered + 1, index)
            }
        }
        adapter!!.minusClickListener = object : ThrottledAction<MenuItemObject>() {
            // At a count of 1, minus asks for 0, and addToCart removes the line. A negative count
            // is clamped to 0 there as well.
            override fun onAction(item: MenuItemObject, index: Int?) = changeCount(item, item.itemsOrdered - 1, index)
        }
        // Products three to a row; headers take the whole row.
        currentPageView = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Only view type 1 takes a single span, and every other type, including the header
                // type 12, fills all three. After a header, products p1 to p4 fill one row of
                // three, and p4 starts the next row.
                override fun getSpanSize(position: Int) = if (adapter!!.getItemViewType(position) == 1) 1 else 3
            }
        }
        // Posting runs the padding step after the grid's current layout pass, with 8 dp first
        // converted to pixels.
        binding.recyclerGridView.post(ApplyGridPaddingRunnable(this, Utilities.dpToPx(8), Ref.IntRef()))
        // With one subcategory, its header row is the only label and no tabs are added.
        if (subcategoryList.size > 1) {
            subcategoryList.forEach { binding.subcategoryTabs.addTab(binding.subcategoryTabs.newTab().setText(it.label)) }
            binding.subcategoryTabs.addOnTabSelectedListener(SubcategoryTabListener(this))
            binding.subcategoryTabs.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // This pairs with the unregister in onStop, so only started pages receive UpdateEvent.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, where adapter notifications must be made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdate(event: UpdateEvent) {
        updateTotalPrice()
    }

    /** Redraws the rows, for counts and prices changed elsewhere. */
    fun updateTotalPrice() {
        // Rebinds every row, not only the changed ones. Before the adapter exists, nothing
        // happens.
        adapter?.notifyDataSetChanged()
    }

    private fun changeCount(item: MenuItemObject, count: Int, index: Int?) {
        // addToCart returns false when it changed nothing, and then no row is refreshed. One case
        // is a product from another store, where it shows a dialog instead. Another is a count
        // above known stock, for example count 3 when stock is 2.
        if (model.addToCart(requireActivity(), item, count, null)) {
            // The index comes from the adapter's listener, and a null index throws here.
            adapter!!.notifyItemChanged(index!!)
            EventManager.instance.updateGridItem(item.id)
        }
    }

    fun scrollToItem(index: Int) {
        // A negative index, such as -1 for "not found", is ignored. Otherwise the row is placed at
        // the top with no offset.
        if (index >= 0) (currentPageView as GridLayoutManager).scrollToPositionWithOffset(index, 0)
    }

    companion object {
        @JvmField
        var suppressTabCallbacks = false
        @JvmField
        var programmaticTabChange = false
        @JvmField
        var userInitiatedTab = false
        @JvmField
        var subCategoryVisible = false
        @JvmField
        var subCategoryLoaded = false
    }
}
