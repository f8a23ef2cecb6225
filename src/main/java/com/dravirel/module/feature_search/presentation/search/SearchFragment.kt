/*
 * Drives a product search screen: text typed into the search field is debounced, turned into a
 * paged query against the view model's search repository, and shown in a list or grid whose
 * adapter is rebuilt for each page stream. When the field is blank, the screen falls back to an
 * empty state with popular-search chips and a recently ordered list. Tapping a chip posts a
 * SearchTextEvent over EventBus that returns to updateSearchText, which refills the field and so
 * starts a new search. Cart changes arrive as UpdateCartEvent and refresh the counts in the loaded
 * rows. Events are only received between onStart and onStop, and configureLayoutManager must run
 * before getSearchAdapter is used.
 */
package com.dravirel.module.feature_search.presentation.search

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravirel.module.api.Market
import com.dravirel.module.components.AppRecyclerViewAdapter
import com.dravirel.module.components.AppViewHolder
import com.dravirel.module.components.IDiffItem
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.SearchFragmentBinding
import com.dravirel.module.feature_search.domain.model.request.SearchRequest
import com.dravirel.module.libs.SnappingGridLayoutManager
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.PopularSearchItem
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import app.dialogs.NokAlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.menu.listeners.ProductListViewType
import app.items.ui.ItemsAdapter
import app.items.ui.LoaderAdapter
import app.items.ui.ThrottledItemClickListener
import app.home.blocks.ThrottledAction

@AndroidEntryPoint
class SearchFragment : SearchBaseFragment(FragmentTypes.SEARCH) {
    /**
     * Scoped to the host activity, so the same view model, and the paging cache held in its
     * viewModelScope, outlives this fragment's view.
     */
    private val viewModel: SearchViewModel by activityViewModels()

    /**
     * Collection of type RECOMMENDATION handed to the recently ordered list; it is built in
     * onViewCreated.
     */
    private var promoCollection: CollectionData? = null
    /**
     * Captured from the model in onViewCreated; when set, it narrows searches to its id, changes
     * the hint and controls hideImages.
     */
    private var activeService: ServiceObject? = null
    /**
     * Main-thread handler that holds the single pending debounced search; it is emptied both on
     * each keystroke and in onDestroyView.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Coroutine of the latest search; it is cancelled before a new query starts or when the query
     * turns blank, which also cancels the load-state watcher launched inside it.
     */
    private var searchJob: Job? = null
    private val DEBOUNCE_MILLIS = 600 // 600ms debounce time

    lateinit var binding: SearchFragmentBinding

    /**
     * As a lateinit, reading it before the first configureLayoutManager call throws
     * UninitializedPropertyAccessException; every later call replaces it with a fresh adapter.
     */
    private lateinit var searchAdapter: ItemsAdapter // Unified adapter with mode support

    /**
     * These base-class flags are set at construction, but onCreateView overwrites showNavBar from
     * the arguments or the saved state.
     */
    init {
        showNavBar = false
        index = 1
    }

    /**
     * Builds a new ItemsAdapter for the given view type and installs a matching layout manager, so
     * each call discards the previous adapter and any data it held.
     */
    private fun configureLayoutManager(
        viewType: ProductListViewType
    ) {
        searchAdapter = ItemsAdapter(
            requireActivity(),
            model,
            viewType,
        )

        // Grid only when the config flag is on and dimen is not -1; dimen then gives the span
        // count. For example, value true and dimen 2 gives a two-column grid, while dimen -1 or a
        // false flag gives a plain vertical list.
        if (model.config?.searchScreen?.searchLayoutTypeEnabled?.value == true && model.config?.searchScreen?.searchLayoutTypeEnabled?.dimen != -1) {
            val layoutManager = SnappingGridLayoutManager(
                context,
                model.config?.searchScreen?.searchLayoutTypeEnabled?.dimen!!,
            )

            // With a span count of 2, a row of view type 898 spans both columns and any other row
            // fills one column.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (getSearchAdapter().getItemViewType(position)) {
                        898 -> layoutManager.spanCount // Grid item view type
                        else -> 1 // Default: for list mode
                    }
                }
            }
            binding.searchList.layoutManager = layoutManager
        } else
            binding.searchList.layoutManager =
                LinearLayoutManager(activity)

    }

    /**
     * Switches between the empty state (true) and the results state (false or null); the clear
     * button is updated from the field's text in both cases.
     */
    private fun updateViewVisibility(showNoSearch: Boolean?) {
        if (showNoSearch == true) {
            // Trigger the empty state in the adapter

            val data = getSearchAdapter()
            // Submitting empty PagingData drops the rows of the previous query, so old results
            // don't flash back when the list is shown again.
            data.submitData(lifecycle, PagingData.empty())

            // Set popularSearchesLayout visibility based on actual content
            binding.popularSearchesLayout.visibility =
                if (popularSearchesIsEmpty()) GONE
                else VISIBLE
            // The recently ordered section is shown only for a single-store setup that has recent
            // items.
            binding.promoListView.visibility =
                if (!model.recentlyOrdered.isEmpty() && model.singleStore) VISIBLE
                else GONE
            binding.searchList.visibility = GONE
            binding.errorMessage.visibility = GONE

            // The view may be asked for the empty state while text is still present, for example
            // when a refresh returns nothing, so the wrapper and chips depend on the actual text.
            val isSearchEmpty = binding.searchProducts.text.isNullOrBlank()

            // noSearchWrapper should only be VISIBLE if the search input is EMPTY
            binding.noSearchWrapper.visibility = if (isSearchEmpty) VISIBLE else GONE

            // In the empty-state (not searching), popularSearches should be visible if data exists
            val shouldShowPopularSearches = isSearchEmpty && !popularSearchesIsEmpty()
            binding.popularSearchesLayout.visibility =
                if (shouldShowPopularSearches) VISIBLE else GONE

        } else {
            // Results state: chips, recent items and any old error are hidden, and the list is
            // shown.
            binding.popularSearchesLayout.visibility = GONE
            binding.promoListView.visibility = GONE
            binding.errorMessage.visibility = GONE
            binding.searchList.visibility = VISIBLE
            // When product suggestions are enabled or there are several stores, the suggestion
            // wrapper is hidden as well, and the recent items follow the same single-store rule as
            // the empty state.
            if (resources.getBoolean(R.bool.showProductSuggestions) || !model.singleStore) {
                binding.noSearchWrapper.visibility = GONE
                binding.popularSearchesLayout.visibility = GONE
                binding.promoListView.visibility =
                    if (!model.recentlyOrdered.isEmpty() && model.singleStore) VISIBLE
                    else GONE
            }
        }
        binding.clearSearch.visibility =
            if (binding.searchProducts.text.isNullOrBlank()) GONE else VISIBLE
    }

    /**
     * True when the LiveData has no value yet or holds an empty list.
     */
    private fun popularSearchesIsEmpty(): Boolean {
        return model.popularSearchesData.value.isNullOrEmpty()
    }

    /**
     * Click handler for a row's add button; position is the row index used to refresh just that
     * row.
     */
    inner class AddToCartListener : ThrottledAction<MenuItemObject>() {
        override fun onAction(
            item: MenuItemObject,
            position: Int
        ) {
            // Items with customizations go to the product screen instead of being added directly.
            if (item.hasCustomizations())
                ViewRouter.instance.viewProduct(
                    mainActivity,
                    item
                    ,
                    createSearchCollection(),
                    false,
                    true
                )
            else {
                // Check if we should show alternatives for out-of-stock items
                if (resources.getBoolean(R.bool.showAlternatives) && 
                    item.itemsOrdered + 1 > item.stock) {
                    // Show alternatives screen when quantity exceeds stock
                    viewRouter.showAlternatives(mainActivity, item)
                } else {
                    // Requests the count to rise by one; the row is redrawn only when addToCart
                    // reports success.
                    val result = model.addToCart(
                        requireActivity(),
                        item,
                        item.itemsOrdered + 1,
                        createSearchCollection(),
                        ItemChangedClicker(
                            this@SearchFragment,
                            position
                        )
                    )
                    if (result)
                        getSearchAdapter().notifyItemChanged(position)
                }
            }

        }
    }

    /**
     * Click handler for a row's remove button; it requests one fewer of the item.
     */
    inner class RemoveFromCartListener : ThrottledAction<MenuItemObject>() {
        override fun onAction(
            item: MenuItemObject,
            position: Int
        ) {
            // The count is first taken from the basket, so the decrement starts from the basket's
            // number and not from the row's copy. For example, if the basket holds 2 and the row
            // shows 1, the request is for 1.
            if (createSearchCollection().type == CollectionData.Type.SEARCH) {
                val cartItem = model.findInBasket(item)
                if (cartItem != null)
                    item.itemsOrdered = cartItem.itemsOrdered
            }
            val result = model.addToCart(
                requireActivity(),
                item,
                item.itemsOrdered - 1,
                createSearchCollection(),
                SafeItemChangedClicker(
                    this@SearchFragment,
                    position
                )
            )
            // The row is redrawn only when the change succeeded and the fragment can still reach
            // its adapter.
            if (result && !isFragmentUnavailable())
                getSearchAdapter().notifyItemChanged(position)
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Arguments take priority over the saved state, and true is the default when neither holds
        // the key.
        showNavBar =
            (arguments?.getBoolean("showNavBar") ?:
                    savedInstanceState?.getBoolean("showNavBar") ?:
                    true)
        binding = DataBindingUtil.inflate(inflater, R.layout.search_fragment, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested now and again after the field is laid out, because a request made
        // before layout may not take.
        if (resources.getBoolean(R.bool.homeSearchMerchantsOnly)) {
            focusSearchInput()

            // Force update after the layout is ready
            binding.searchProducts.post {
                focusSearchInput()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration here, paired with unregistering in onStop, limits the event subscribers
        // below to the time the fragment is started.
        EventBus.getDefault().register(this)
        // The recent-items list is refreshed only for a single store or an active service, and it
        // is hidden when there are no services or no recent orders.
        if (model.singleStore || activeService != null) {
            if (model.servicesMap.isEmpty() || model.recentlyOrdered.isEmpty())
                binding.promoListView.visibility = GONE
            else binding.promoListView.updateItems(model.recentlyOrdered)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // Drops any pending debounced search so that its runnable cannot touch the binding after
        // the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activeService = model.activeService
        // The promo collection must exist before promoListView.showList below receives it.
        promoCollection =
            CollectionData("basket_items", getString(R.string.search_promo_items), CollectionData.Type.RECOMMENDATION)
        binding.run {
            // In marketplace mode, an active service gives a hint such as "Search in" followed by
            // its title; otherwise the hint names shops and products. Outside marketplace mode, it
            // names brands and products.
            searchProducts.hint = if (Utilities.isMarketplace())
                if (activeService != null)
                    getString(R.string.search_in) + " " + activeService!!.serviceTitle
                else
                    getString(R.string.search_shops_and_products)
            else
                getString(R.string.search_brands_and_products)

            clearSearch.setOnClickListener {
                // Clearing the text goes through the text watcher, so after the debounce the
                // blank-query path restores the empty state.
                searchProducts.text.clear()
            }

            // Uses the same rule as configureLayoutManager: GridCompact for a grid configuration,
            // VerticalList otherwise, so the view type matches the layout manager.
            if (model.config?.searchScreen?.searchLayoutTypeEnabled?.value == true) {
                if (model.config?.searchScreen?.searchLayoutTypeEnabled?.dimen == -1) {
                    configureLayoutManager(ProductListViewType.VerticalList)
                } else {
                    configureLayoutManager(ProductListViewType.GridCompact)
                }
            } else {
                configureLayoutManager(ProductListViewType.VerticalList)
            }

            // The chips adapter observes popularSearchesData through this fragment's lifecycle.
            popularSearchesView.adapter =
                PopularSearchAdapter(this@SearchFragment, model.popularSearchesData)
            val flowLayoutManager = FlowLayoutManager()
            flowLayoutManager.isAutoMeasureEnabled = true
            popularSearchesView.layoutManager = flowLayoutManager
            // For an Arabic locale, the chips flow right to left.
            if (model.locale.language == "ar") {
                popularSearchesView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
            binding.popularSearchesLayout.visibility =
                if (popularSearchesIsEmpty()) GONE
                else VISIBLE

            // Both listeners are created once and attached to every adapter built for later
            // queries.
            val addToCartListener = AddToCartListener().apply { minIntervalMillis = 0 }
            val removeFromCartListener = RemoveFromCartListener().apply { minIntervalMillis = 0 }

            searchProducts.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Show search list when user focuses on search input
                    binding.searchList.visibility = VISIBLE
                }
            }

            // Returning false leaves every touch to the list's own handling.
            searchList.setOnTouchListener { v, event ->
                false
            }

            searchProducts.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    // Each keystroke cancels the pending run and schedules a new one, so only the
                    // text present 600 ms after the last change is searched. For example, typing
                    // "tea" quickly produces one search, for "tea".
                    handler.removeCallbacksAndMessages(null) // Cancel any previous searches
                    handler.postDelayed({
                        val query = editable.toString()
                        // Any search still running for older text is cancelled before the blank
                        // check, so clearing the field also stops it.
                        searchJob?.cancel()
                        if (query.isBlank()) {
                            binding.loadingLayout.visibility = GONE
                            updateViewVisibility(true)
                            return@postDelayed
                        }
                        // The search runs in the fragment's lifecycle scope, which cancels it when
                        // the fragment is destroyed.
                        searchJob = lifecycleScope.launch {
                            val searchFlow = viewModel.searchRepository
                                .createPager(SearchRequest(query, storeId = activeService?.id)).flow
                                .cachedIn(viewModel.viewModelScope)
                            var loadStateJob: Job? = null
                            // These are per query: one watcher job, and one analytics event for
                            // each search job.
                            var searchTracked = false
                            // collectLatest abandons the work for an older PagingData as soon as a
                            // newer one arrives.
                            searchFlow.collectLatest { data ->
                                if (model.config?.searchScreen?.searchLayoutTypeEnabled?.value == true) {
                                    if (model.config?.searchScreen?.searchLayoutTypeEnabled?.dimen == -1) {
                                        // A fresh adapter and layout manager are built for each
                                        // PagingData, so everything below is wired to the new
                                        // adapter.
                                        configureLayoutManager(ProductListViewType.VerticalList)
                                    } else {
                                        configureLayoutManager(ProductListViewType.GridCompact)
                                    }
                                } else {
                                    configureLayoutManager(ProductListViewType.VerticalList)
                                }

                                // Track loading state of the new adapter on the main thread
                                loadStateJob?.cancel()
                                // This is launched in the search job's scope, so cancelling
                                // searchJob also stops it; it is restarted for every new adapter.
                                loadStateJob = launch(Dispatchers.Main) {
                                    getSearchAdapter().loadStateFlow.collectLatest { loadStates ->
                                        if (loadStates.refresh is LoadState.Loading) {
                                            binding.loadingLayout.visibility = VISIBLE
                                        } else {
                                            binding.loadingLayout.visibility = GONE
                                            // A finished refresh with no rows shows the suggestion
                                            // wrapper instead of the list, but only when product
                                            // suggestions are enabled.
                                            if (getSearchAdapter().itemCount == 0 &&
                                                resources.getBoolean(R.bool.showProductSuggestions)
                                            ) {
                                                binding.noSearchWrapper.visibility = VISIBLE
                                                binding.searchList.visibility = GONE
                                            }
                                            // The query is reported to Segment only once per
                                            // search job, at the first refresh that is not
                                            // loading.
                                            if (!searchTracked) {
                                                searchTracked = true
                                                Segment.productsSearched(query)
                                            }
                                        }
                                    }
                                }

                                activeService?.let {
                                    // Without an active service, the adapter keeps its own
                                    // hideImages value.
                                    getSearchAdapter().hideImages = it.hideImages
                                }
                                // The add and remove handlers are attached through these adapter
                                // properties.
                                getSearchAdapter().pagingItems = addToCartListener
                                getSearchAdapter().filteredItems = removeFromCartListener
                                binding.searchList.setHasFixedSize(true)
                                getSearchAdapter().callback =
                                    object : ThrottledItemClickListener(getSearchAdapter()) {
                                        override fun onItemClicked(item: MenuItemObject) {
                                            ViewRouter.instance.viewProduct(
                                                mainActivity,
                                                item,
                                                createSearchCollection(),
                                                true,
                                                true
                                            )
                                        }
                                    }.apply { throttleInterval = 50 }
                                // The list shows the adapter wrapped with loader rows at both
                                // ends, so paging progress appears above and below the items.
                                binding.searchList.adapter =
                                    getSearchAdapter().withLoadStateHeaderAndFooter(
                                        LoaderAdapter(),
                                        LoaderAdapter()
                                    )
                                // A refresh error shows its localized message and hides the list;
                                // any other state only hides the error text.
                                getSearchAdapter().addLoadStateListener { loadState ->
                                    val refreshState = loadState.refresh
                                    if (refreshState is LoadState.Error) {
                                        binding.errorMessage.text = refreshState.error.localizedMessage
                                        binding.errorMessage.visibility = VISIBLE
                                        binding.searchList.visibility = GONE
                                    } else {
                                        binding.errorMessage.visibility = GONE
                                    }
                                }
                                // submitData is bound to the fragment lifecycle, and the results
                                // state is applied right after it.
                                getSearchAdapter().submitData(lifecycle, data)
                                updateViewVisibility(false)
                            }
                        }
                    }, DEBOUNCE_MILLIS.toLong())
                }

                override fun beforeTextChanged(
                    charSequernce: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

            val hideImages = activeService?.hideImages == true
            promoListView.showList(
                getString(R.string.frequently_ordered),
                ArrayList(),
                promoCollection, hideImages
            )

            promoListView.setSubTitle(getString(R.string.clear)) {
                // Confirmation dialog for clearing the recently ordered list; it appears only
                // after the subtitle is tapped.
                val dialog =
                    NokAlertDialog(requireActivity(), 2)
                dialog.setMessage(getString(R.string.are_you_sure_clear_recent))
                dialog.setConfirmText(getString(R.string.clear))
                dialog.setCancelVisible(true)
                dialog.setCancelText(getString(R.string.nevermind))
                dialog.onConfirmClick {
                    // The local list is cleared and its section hidden right away, as an empty list
                    // is on start. The server call follows, and its result is not used to update the
                    // screen.
                    model.recentlyOrdered.clear()
                    mainActivity.runOnUiThread {
                        binding.promoListView.visibility = GONE
                    }
                    Market.api.clearRecentlyOrdered().process { _, _ ->
                        isFragmentUnavailable()
                    }
                }
                dialog.show()
            }

            // The adapter was just created by configureLayoutManager, so its snapshot is empty
            // here and the screen opens in the empty state.
            if (getSearchAdapter().snapshot().items.isEmpty()) {
                updateViewVisibility(true)
            }

            // The nav bar is refreshed once the view has been set up.
            EventManager.instance.updateNavBar(true)

            // The suggest button only moves focus to the search field.
            suggestButton.setOnClickListener {
                focusSearchInput()
            }
        }
    }

    /**
     * Runs on the main thread whenever a cart update event is posted while the fragment is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(event: EventManager.UpdateCartEvent) {
        CoroutineScope(Dispatchers.Main).launch {
            with(getSearchAdapter()) {
                val items = servicesModel.cart
                // Example: if the cart holds id 7 with 2 ordered, the loaded row with id 7 gets 2,
                // and every other loaded row is reset to 0.
                val itemsMap = items.associateBy { it.id } // Convert list to map for quick lookup

                // Only rows that are already loaded are updated; pages loaded later carry whatever
                // counts the repository gives them.
                val data = snapshot().items

                data.forEachIndexed { index, item ->
                    itemsMap[item.id]?.let { item.itemsOrdered = it.itemsOrdered }
                        ?: run { item.itemsOrdered = 0 }

                    // Every loaded row is redrawn, whether or not its count changed.
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Receives the text posted when a popular-search chip is tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSearchText(event: SearchTextEvent) {
        focusSearchInput()
        // Clearing and then appending leaves the cursor after the text; the watcher fires twice,
        // but the handler keeps only the last run, so one search is made.
        binding.searchProducts.setText("")
        binding.searchProducts.append(event.text)
    }

    override fun refreshNavBar() {
        super.refreshNavBar()
        // After the base refresh, the cart update is also requested through EventManager.
        EventManager.instance.updateCart()
    }

    /**
     * Event that carries a popular-search value from a chip to updateSearchText.
     */
    class SearchTextEvent(value: String) {
        var text: String = value
    }

    /**
     * A new collection is built on each call with the fixed id "main_search" and type SEARCH; it
     * is passed to the product screen and to addToCart.
     */
    private fun createSearchCollection(): CollectionData {
        return CollectionData(
            "main_search",
            "Search",
            CollectionData.Type.SEARCH
        )
    }

    /**
     * Always returns the adapter made by the latest configureLayoutManager call, so callers must
     * not keep a reference across queries.
     */
    fun getSearchAdapter(): ItemsAdapter {
        return searchAdapter
    }

    /**
     * Chip adapter that draws each popular search item from the LiveData it is given.
     */
    class PopularSearchAdapter(owner: LifecycleOwner, data: LiveData<List<PopularSearchItem>>) :
        AppRecyclerViewAdapter<PopularSearchItem>(owner, data) {
        override fun createViewHolder(parent: ViewGroup): AppViewHolder<PopularSearchItem> =
            PopularSearchViewHolder(parent)

        class PopularSearchViewHolder(parent: ViewGroup) :
            AppViewHolder<PopularSearchItem>(
                R.layout.popular_search_item,
                parent
            ) {
            val label: TextView = itemView.findViewById(R.id.label)
            // The label shows the item's value.
            override fun bind(item: PopularSearchItem) {
                item as PopularSearchItem
                label.text = item.value
            }

            override fun onItemClick(item: PopularSearchItem) {
                item as PopularSearchItem
                // The tap is routed over EventBus rather than called directly, so it reaches the
                // fragment only while it is registered between onStart and onStop.
                EventBus.getDefault().post(SearchTextEvent(item.value))
            }
        }
    }

    /**
     * Used on resume, by the suggest button and before chip text is filled in.
     */
    private fun focusSearchInput() {
        binding.searchProducts.requestFocus()
    }

    /**
     * The screen name reported for this fragment.
     */
    override fun getScreenName(): String {
        return "Search"
    }

    companion object {

    }

}
