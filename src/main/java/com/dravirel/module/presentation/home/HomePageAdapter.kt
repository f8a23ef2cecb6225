/*
 * Drives the home screen's RecyclerView. Each row is an IListItem whose view-type code picks a
 * layout and holder in createViewHolder, and onBindViewHolder then fills that holder. Most holders
 * build a nested adapter once in init, and each bind hands that adapter the row's child items.
 * setItems diffs a new row list against displayItems and copies it in, and the Filter's results
 * reach the screen through the same call. Click listeners inside the holders read the bound row at
 * click time and route through ViewRouter, the HomeFragment host or shared servicesModel state.
 */
package com.dravirel.module.presentation.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.blocks.BaseListAdapter
import app.home.blocks.HomePageBlockAdapter
import app.home.blocks.ItemClickHandler
import app.home.blocks.ServiceListAdapter
import app.home.blocks.ThrottledClickListener
import app.list.ListAdapter
import app.listeners.DiffCallback
import app.ui.BannerPagerAdapter
import app.ui.PageChangeListener
import app.ui.TagAdapter
import app.ui.home.ProviderListAdapter
import app.ui.home.ServiceSortComparator
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.databinding.HomePageBannersBinding
import com.dravirel.module.databinding.HomePageBlockBinding
import com.dravirel.module.databinding.HomePageFullItemBinding
import com.dravirel.module.databinding.HomePageNoServiceStorePickupBinding
import com.dravirel.module.databinding.HomePageNoServicesBinding
import com.dravirel.module.databinding.HomePageProductsBinding
import com.dravirel.module.databinding.HomePageProvidersBinding
import com.dravirel.module.databinding.HomePageStoresBinding
import com.dravirel.module.databinding.ItemNoResultsBinding
import com.dravirel.module.databinding.ItemStoreTagsBinding
import com.dravirel.module.libs.SnappingGridLayoutManager
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.DefaultLocation
import com.dravirel.module.pojos.PickupStore
import com.dravirel.module.pojos.services.HomePageCategoryBean
import com.dravirel.module.pojos.services.SearchPageCategoryBean
import com.dravirel.module.pojos.services.HomePageItemBean
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.lists.items.NoResultsItem
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.IListItemGroup
import com.dravirel.module.ui.model.MarketTag
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvadex.barista.R
import java.util.Locale

/**
 * The fragment hosts the banner pages, and the no-service click listeners cast it to HomeFragment.
 * items3 is both the first row list and the list the filter searches. Filtered results replace
 * displayItems but never items3.
 */
class HomePageAdapter(
    context: FragmentActivity,
    val fragment: Fragment,
    val items3: ArrayList<IListItem>
) : BaseListAdapter<IListItem>(context, items3, false, false), Filterable {

    init {
        // Loads the first rows through the same diff-and-copy path as later updates, so
        // displayItems is filled before the first bind.
        setItems(items3)
    }

    override fun getDisplayItems(): ArrayList<IListItem> {
        return displayItems
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            /**
             * Keyed by itemId, so an item matched by its whole label and again by a word, or found
             * in two categories under one id, is kept once. HashMap also accepts a null id as a
             * key.
             */
            private val matches = HashMap<String?, HomePageItemBean>()

            override fun performFiltering(query: CharSequence): FilterResults {
                var text = query.toString()
                // Strips every character at or below a space from both ends, so a query of only
                // spaces counts as empty and takes the fallback at the end.
                text = text.trim { it <= ' ' }
                if (text.isNotEmpty()) {
                    for (item in items3) {
                        if (item is HomePageCategoryBean) {
                            // Only categories of type STORES are searched, so no other kind of row
                            // can appear in the results.
                            if (item.type == SearchPageCategoryBean.Type.STORES) {
                                for (temp in item.items) {
                                    // This first check is case-sensitive and runs on the whole
                                    // label, so it can match across a space ("Green Mar" in "Green
                                    // Market"), which the per-word check below cannot.
                                    if (temp.itemLabel.contains(text, false)) {
                                        if (!matches.containsKey(temp.itemId)) {
                                            matches[temp.itemId] = temp
                                        }
                                        continue
                                    }
                                    val label = temp.itemLabel
                                    // Word fallback: the label is split on single spaces and each
                                    // word is compared in lower case using the default locale. For
                                    // query "market" and label "Green Market", the first check
                                    // fails on case, but the word "market" matches.
                                    val segments = label.split(" ".toRegex()).toTypedArray()
                                    for (chunk in segments) {
                                        if (chunk.lowercase(Locale.getDefault()).contains(
                                                text.lowercase(Locale.getDefault()),
                                                false
                                            )
                                        ) {
                                            if (!matches.containsKey(temp.itemId)) {
                                                matches[temp.itemId] = temp
                                            }
                                            // One matching word is enough, so the loop stops at
                                            // the first match.
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val items: ArrayList<IListItem> = ArrayList()
                    // All matches go into one synthetic vertical STORES category with sortOrder
                    // -100. Its order follows HashMap iteration, not the order in items3.
                    if (!matches.values.isEmpty()) {
                        val categoryBean = HomePageCategoryBean()
                        categoryBean.sortOrder = -100
                        categoryBean.label = context.getString(R.string.search_results)
                        categoryBean.type = SearchPageCategoryBean.Type.STORES
                        categoryBean.items.addAll(matches.values)
                        categoryBean.layout = SearchPageCategoryBean.Layout.VERTICAL
                        items.add(categoryBean)
                    } else {
                        // With no match, the whole list becomes a single NoResultsItem row.
                        val noResult = NoResultsItem()
                        items.add(noResult)
                    }
                    // The new rows are returned here, and publishResults shows them on the main
                    // thread.
                    return FilterResults().also { it.values = items }
                }
                // An empty query returns displayItems itself, and publishResults recognises it by
                // identity.
                val results = FilterResults()
                results.values = displayItems
                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // The identity check matters: passing displayItems to setItems would clear the
                // very list it is about to copy from and leave it empty.
                if (results.values !== displayItems) {
                    setItems(results.values as ArrayList<IListItem>)
                }
                notifyDataSetChanged()
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        var itemType: Int
        // Header and footer positions get the fixed codes 999 and 888 only when their flags are
        // on. Every other position uses the row's own code, so getItem must not return null there.
        itemType = if (showHeader && position == 0) {
            999
        } else if (showFooter && isLastPosition(position)) {
            888
        } else {
            getItem(position)!!.getItemViewType()
        }
        return itemType
    }

    /**
     * This is one field for the whole adapter. Each new StoreTagsViewHolder replaces it; the
     * bind step writes to the tag adapter of the holder being bound.
     */
    var storeTagsAdapter: TagAdapter? = null

    override fun setItems(list: ArrayList<IListItem>) {
        // The diff runs before clear() because the callback is given this same displayItems
        // object, which the next line empties. The diff is dispatched, and then a full refresh
        // follows.
        val diffCallback: DiffUtil.Callback = DiffCallback(this.displayItems,list)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        this.displayItems.clear()
        this.displayItems.addAll(list)
        diffResult.dispatchUpdatesTo(this)
        this.notifyDataSetChanged()
    }
    /**
     * Maps codes to layouts. All eight 500-family codes share the block layout, and the holder
     * gets the code to choose its column count. Any unlisted code falls back to the stores layout
     * and passes its code on to ServiceListAdapter.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 800) {
            val bannerBinding = DataBindingUtil.inflate<HomePageBannersBinding>(
                inflater,
                R.layout.home_page_banners,
                parent,
                false
            )
            BannersViewHolder(bannerBinding)
        } else if (viewType == 200) {
            val noServicesBinding = DataBindingUtil.inflate<HomePageNoServicesBinding>(
                inflater,
                R.layout.home_page_no_services,
                parent,
                false
            )
            NoServiceViewHolder(noServicesBinding)
        } else if (viewType == 1200) {
            val noServiceStorePickupBinding =
                DataBindingUtil.inflate<HomePageNoServiceStorePickupBinding>(
                    inflater,
                    R.layout.home_page_pickup_no_service,
                    parent,
                    false
                )
            NoServiceStorePickupViewHolder(
                noServiceStorePickupBinding
            )
        } else if (viewType == 300) {
            val storesBinding = DataBindingUtil.inflate<HomePageStoresBinding>(
                inflater,
                R.layout.home_page_stores,
                parent,
                false
            )
            // The code goes along because the holder's click handler routes only for codes 300 and
            // 400.
            StoresViewHolder(storesBinding, viewType)
        } else if (viewType == 400) {
            val providersBinding =
                DataBindingUtil.inflate<HomePageProvidersBinding>(
                    inflater,
                    R.layout.home_page_providers,
                    parent,
                    false
                )
            ProvidersViewHolder(providersBinding)
        } else if (viewType == 700) {
            val productsBinding = DataBindingUtil.inflate<HomePageProductsBinding>(
                inflater,
                R.layout.home_page_products,
                parent,
                false
            )
            ProductsViewHolder(productsBinding)
        } else if (viewType == 11) {
            val fullItemBinding = DataBindingUtil.inflate<HomePageFullItemBinding>(
                inflater,
                R.layout.home_page_full_item,
                parent,
                false
            )
            FullItemViewHolder(fullItemBinding)
        } else if (viewType == 9022) {
            val storeTagsBinding =
                DataBindingUtil.inflate<ItemStoreTagsBinding>(
                    inflater,
                    R.layout.item_store_tags,
                    parent,
                    false
                )
            StoreTagsViewHolder(storeTagsBinding)
        } else if (viewType == 9021) {
            val noResultsBinding = DataBindingUtil.inflate<ItemNoResultsBinding>(
                inflater,
                R.layout.item_no_results,
                parent,
                false
            )
            NoResultsViewHolder(noResultsBinding)
        } else if (viewType == 500
            || viewType == 502
            || viewType == 503
            || viewType == 504
            || viewType == 600
            || viewType == 5021
            || viewType == 5031
            || viewType == 5041) {
            val blockBinding =
                DataBindingUtil.inflate<HomePageBlockBinding>(
                    inflater,
                    R.layout.home_page_block,
                    parent,
                    false
                )
            BlockViewHolder(blockBinding, viewType)
        } else {
            val noServicesBinding = DataBindingUtil.inflate<HomePageStoresBinding>(
                inflater,
                R.layout.home_page_stores,
                parent,
                false
            )
            StoresViewHolder(noServicesBinding,viewType)
        }
    }

    override fun createFooterViewHolder(inflater: LayoutInflater, parent: ViewGroup) {}

    /**
     * Chooses the branch by holder class. NoResultsViewHolder and NoServiceStorePickupViewHolder
     * have no branch and keep whatever their init set up.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is StoresViewHolder) {
            val data = getItem(position) as IListItemGroup?
            if (data != null) {
                // A non-empty label gets 20dp of top padding unless removeHomePadding is set. An
                // empty label is hidden with alpha 0 and no padding, so the view keeps its place
                // in the layout, unlike the block header further down.
                if (!data.getItemLabel().isNullOrEmpty()) {
                    if (!context.resources.getBoolean(R.bool.removeHomePadding)) {
                        viewHolder.binding.headerText.setPadding(
                            0,
                            Utilities.dpToPx(20),
                            0,
                            0
                        )
                    }
                    viewHolder.binding.headerText.alpha = 1f
                    viewHolder.binding.headerText.text = data.getItemLabel()
                } else {
                    viewHolder.binding.headerText.setPadding(0, 0, 0, 0)
                    viewHolder.binding.headerText.alpha = 0f
                }
                val adapter = viewHolder.storesAdapter
                // The cast requires the row's children to be an ArrayList of IListItem.
                val list = data.getItems() as ArrayList<IListItem>
                adapter.items = list
                adapter.notifyDataSetChanged()
                adapter.displayItems = list
            }
        } else if (viewHolder is BannersViewHolder) {
            val item = getItem(position) as IListItemGroup?
            val created = viewHolder.bannerAdapter == null
            if (created) {
                viewHolder.bannerAdapter = BannerPagerAdapter(viewHolder.outerFragment())
                // Keeps one page on each side of the current one alive.
                viewHolder.binding.viewPager.offscreenPageLimit = 1
                if (viewHolder.bannerAdapter != null) {
                    viewHolder.bannerAdapter!!.viewPager = viewHolder.binding.viewPager
                    viewHolder.binding.viewPager.registerOnPageChangeCallback(
                        PageChangeListener(viewHolder.bannerAdapter!!)
                    )
                }
                viewHolder.binding.viewPager.adapter = viewHolder.bannerAdapter
                // The mediator's per-tab callback sets nothing, so the tabs only mirror the pager
                // position.
                TabLayoutMediator(
                    viewHolder.binding.tabLayout, viewHolder.binding.viewPager
                ) { _, _ -> }.attach()
            }
            val banners = ArrayList<BannerDto>()
            // Every child must be a HomePageItemBean. Children with a null bannerDto are skipped.
            for (temp in item!!.getItems()!!) {
                val bannerDto = (temp as HomePageItemBean).bannerDto
                if (bannerDto != null) {
                    banners.add(bannerDto)
                }
            }
            // Diffed against the pager's current banner list before that list is cleared, for the
            // same reason as in setItems.
            val callback1: DiffUtil.Callback = DiffCallback(
                viewHolder.bannerAdapter!!.banners,
                banners
            )
            val diffResult1 = DiffUtil.calculateDiff(callback1)
            viewHolder.bannerAdapter!!.banners.clear()
            viewHolder.bannerAdapter!!.banners.addAll(banners)
            diffResult1.dispatchUpdatesTo(viewHolder.bannerAdapter!!)
            viewHolder.bannerAdapter!!.notifyDataSetChanged()
            // Auto-scroll starts only on the first bind, so rebinding a recycled holder does not
            // start it again.
            if (created) viewHolder.bannerAdapter?.startAutoScroll()
            // Counts children, not the banners kept. Three children with one null bannerDto give
            // two banners and visible tabs. Two children with one null give one banner, and the
            // tabs still show.
            if (item.getItems()!!.size < 2) {
                viewHolder.binding.tabLayout.visibility = View.GONE
            } else {
                viewHolder.binding.tabLayout.visibility = View.VISIBLE
            }
        } else if (viewHolder is NoServiceViewHolder) {
            // Locations are rebuilt from servicesModel.defaultLocations on every bind, as well as
            // when the holder is created.
            val item = getItem(position) as IListItemGroup?
            viewHolder.bindLocations()
        } else if (viewHolder is ProductsViewHolder) {
            val item = getItem(position) as IListItemGroup?
            val binding: HomePageProductsBinding = viewHolder.binding
            val view = binding.productListView
            // Passes the row's label (empty if null), its children and its collection data to the
            // product list view.
            view.showList(
                item!!.getItemLabel().orEmpty(), item.getItems()!!, item.getCollectionData(), false
            )
        } else if (viewHolder is FullItemViewHolder) {
            val item = getItem(position) as IListItemGroup?
            val itemSubItem = item!!.getItems()!![0]
            viewHolder.binding.image.setImageURI(itemSubItem.getItemImageUrl())
            viewHolder.binding.label.text = itemSubItem.getItemLabel()
            val discount = itemSubItem.discount
            // A null or empty discount hides the discount text.
            if ((discount) == null || (discount).isEmpty()) {
                viewHolder.binding.discountText.visibility = View.GONE
            } else {
                viewHolder.binding.discountText.visibility = View.VISIBLE
                viewHolder.binding.discountText.text = itemSubItem.discount
            }
        } else if (viewHolder is BlockViewHolder) {
            // The cast requires block rows to be HomePageCategoryBean.
            val item = (getItem(position) as HomePageCategoryBean?)!!
            val items: ArrayList<IListItem> = ArrayList()
            // The header shows only when the label is non-empty and showLabel is set. Otherwise it
            // is GONE and takes no space.
            if (item.getItemLabel().isNotEmpty() && item.showLabel) {
                if (!context.resources.getBoolean(R.bool.removeHomePadding)) {
                    viewHolder.binding.headerText.setPadding(
                        0,
                        Utilities.dpToPx(20),
                        0,
                        0
                    )
                }
                viewHolder.binding.headerText.visibility = View.VISIBLE
                viewHolder.binding.headerText.alpha = 1f
                viewHolder.binding.headerText.text = item.getItemLabel()
            } else {
                viewHolder.binding.headerText.setPadding(0, Utilities.dpToPx(0), 0, 0)
                viewHolder.binding.headerText.alpha = 0f
                viewHolder.binding.headerText.visibility = View.GONE
            }
            val textAlignment = item.textAlignment
            if (textAlignment != null) {
                // The alignment is written only when set. A recycled holder keeps the previous
                // row's value when this row's is null, because blockAdapter lives as long as the
                // holder.
                viewHolder.blockAdapter.labelPosition = textAlignment
            }
            for (temp in item.items) {
                // Non-COLLECTION children (null type included) are always kept, and COLLECTION
                // children only with a serviceSlug. For [STORE, COLLECTION without slug,
                // COLLECTION with slug "x"], the first and last are kept.
                if ((temp.type) == null
                    || (temp.type) != null && (temp.type) != "COLLECTION"
                ) {
                    items.add(temp)
                } else if ((temp.serviceSlug) != null) {
                    items.add(temp)
                }
            }
            val adapter = viewHolder.blockAdapter
            adapter.items = items
            adapter.notifyDataSetChanged()
            adapter.displayItems = items
            // View-all visibility comes from one resource flag, so it is the same for every block
            // row.
            if (viewHolder.itemView.context.resources.getBoolean(R.bool.showViewAllInHomePageBlock)) {
                viewHolder.binding.viewAll.visibility = View.VISIBLE
            } else {
                viewHolder.binding.viewAll.visibility = View.GONE
            }
        } else if (viewHolder is ProvidersViewHolder) {
            val item = getItem(position) as IListItemGroup?
            viewHolder.binding.headerText.text = item!!.getItemLabel()
            val providers = ArrayList<IListItem>()
            // Each child id is looked up in servicesModel, and ids with no provider are dropped.
            // The kept providers are then ordered by ServiceSortComparator.
            for (temp in item.getItems()!!) {
                val id = (temp as HomePageItemBean).itemId
                if (servicesModel.findProviderById(id) != null) {
                    providers.add(servicesModel.findProviderById(id)!!)
                }
            }
            providers.sortWith(ServiceSortComparator())
            val adapter = viewHolder.providersAdapter
            adapter.items = providers
            adapter.notifyDataSetChanged()
            adapter.displayItems = providers
        } else if (viewHolder is StoreTagsViewHolder) {
            val item = getItem(position) as HomePageCategoryBean?
            viewHolder.binding.headerText.text = item!!.getItemLabel()
            val tags = ArrayList<MarketTag>()
            for (temp in item.getItems()) {
                // Every child id must be a key in servicesModel.tagsMap; a missing one makes the
                // !! throw.
                tags.add(servicesModel.tagsMap[(temp as HomePageItemBean).itemId]!!)
            }
            val textAlignment = item.textAlignment
            if (textAlignment != null) {
                viewHolder.tagsAdapter.alignment = textAlignment
            }
            // The tag list is refilled in place because the TagAdapter owns this list object.
            viewHolder.tagsAdapter.tags.clear()
            viewHolder.tagsAdapter.tags.addAll(tags)
            viewHolder.tagsAdapter.notifyDataSetChanged()
        }
    }

    inner class NoResultsViewHolder(binding: ItemNoResultsBinding) :
        BaseViewHolder(binding.getRoot())

    inner class StoreTagsViewHolder(val binding: ItemStoreTagsBinding) :
        BaseViewHolder(binding.getRoot()) {
        /**
         * Starts empty and is filled on each bind.
         */
        val tagsAdapter = TagAdapter(context, ArrayList())

        init {
            storeTagsAdapter = tagsAdapter
            binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.list.adapter = tagsAdapter
        }
    }

    inner class FullItemViewHolder(
        val binding: HomePageFullItemBinding
    ) : RecyclerView.ViewHolder(
        binding.getRoot()
    ) {

        init {
            // Only a tap on the image navigates.
            binding.image.setOnClickListener(FullItemClickListener())
        }

        inner class FullItemClickListener : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                // The row is read at click time through bindingAdapterPosition, and only its first
                // child is used. A non-empty storeGroupList opens the group screen; otherwise the
                // provider opens by slug and category. context must be a MyAppCompatActivity.
                val item = getItem(bindingAdapterPosition) as HomePageCategoryBean?
                val data = item!!.items[0]
                if (data.storeGroupList != null && data.storeGroupList!!.isNotEmpty()) {
                    ViewRouter.getInstance()
                        .goToServiceGroup(
                            context as MyAppCompatActivity, data.itemLabel,
                            data.storeGroupList!!, data.collectionData
                        )
                    return
                }
                ViewRouter.getInstance()
                    .goToServiceProvider(
                        context as MyAppCompatActivity, data.serviceSlug,
                        data.serviceCategory, null, null, data.collectionData
                    )
            }
        }
    }

    inner class BannersViewHolder(val binding: HomePageBannersBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Stays null until the first bind creates it.
         */
        var bannerAdapter: BannerPagerAdapter? = null
        private val bannerIndex = 0
        /**
         * Returns the adapter's fragment, which the bind step uses as the host of
         * BannerPagerAdapter.
         */
        fun outerFragment(): Fragment {
            return fragment
        }
    }

    inner class NoServiceViewHolder(val binding: HomePageNoServicesBinding) :
        BaseViewHolder(
            binding.root
        ) {
        /**
         * Backs locationsAdapter and is rebuilt in place by bindLocations.
         */
        val locations: ArrayList<IListItem> = ArrayList()
        val locationsAdapter: ListAdapter = ListAdapter(context, locations, false, false)

        init {

            // Checked once, when the holder is created. Rebinding does not change it.
            if (Utilities.isLocationEnabled(context)) {
                binding.changeLocationButton.visibility = View.VISIBLE
            } else {
                binding.changeLocationButton.visibility = View.GONE
            }
            locationsAdapter.clickHandler = DefaultLocationClickListener(locationsAdapter)
            binding.defaultLocationsList.layoutManager = LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
            )
            binding.defaultLocationsList.adapter = locationsAdapter
            // Opens the address popup with a callback that holds this adapter.
            binding.changeLocationButton.setOnClickListener {
                ViewRouter.getInstance()
                    .showAddressPopup(
                        context, R.string.select_an_address, null, false, true, NoServiceViewHolderAddressCallback(this@HomePageAdapter)
                    )
            }
            bindLocations()
        }

        fun bindLocations() {
            locations.clear()
            // Each default location becomes one row: its label, its country as the description, a
            // tinted pin icon, and the DefaultLocation itself in data for the click listener.
            for (temp in servicesModel.defaultLocations) {
                val item = SearchResultItem()
                item.label = temp.label
                item.description = temp.country
                item.icon = R.drawable.pin_simple
                item.colorizeIcon = true
                item.data = temp
                locations.add(item)
            }
            // This method only ever makes the note visible; it never hides it.
            if (context.resources.getBoolean(R.bool.showSorryNoteOnNoService)) {
                binding.layoutNote.visibility = View.VISIBLE
            }
            if (locations.size > 0) {
                var title = context.getString(R.string.header_available_areas)
                // When runOperation is on and IS_OPERATIONS is true in the "dravirel_preferences"
                // file, the header becomes header_available_areas, a space, then
                // header_operation_country.
                if (context.resources.getBoolean(R.bool.runOperation)) {
                    val key = PreferencesEnums.IS_OPERATIONS.key
                    val appContext = ServicesModel.instance().appContext
                    val sharedPreferences =
                        appContext.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
                    if (sharedPreferences.getBoolean(key, false)) {
                        title += " " + context.getString(R.string.header_operation_country)
                    }
                }
                binding.tvHeader.text = title
                binding.tvHeader.visibility = View.VISIBLE
            } else {
                binding.tvHeader.visibility = View.GONE
            }
            locationsAdapter.notifyDataSetChanged()
        }

        inner class DefaultLocationClickListener(adapter: ListAdapter?) :
            ItemClickHandler<Any?>(adapter) {
            override fun onItemClick(data: Any?, position: Int?) {
                // The tapped row's data must hold a DefaultLocation; a null item makes the !!
                // below throw.
                val item = data as SearchResultItem?
                val location = (if (item != null) item.data else null) as DefaultLocation?
                val address = AddressObject()
                address.lat = location!!.lat
                address.lon = location.lon
                address.locality = location.label
                // The location's label serves as both locality and code.
                address.code = location.label
                address.isDefaultLocation = true
                // The cart is cleared and servicesInitialized is reset before the address goes to
                // the HomeFragment host.
                ServicesModel.instance().clearCart(false)
                servicesModel.servicesInitialized = false
                (fragment as HomeFragment).selectAddress(address)
            }
        }
    }

    inner class NoServiceStorePickupViewHolder(
        val binding: HomePageNoServiceStorePickupBinding
    ) : BaseViewHolder(
        binding.root
    ) {

        init {
            // Content is built only when the holder is created. An empty pickupStores shows the
            // note; otherwise it shows a list of the stores.
            if (servicesModel.pickupStores.isEmpty()) {
                binding.pickupStoresLayout.visibility = View.GONE
                binding.layoutNote.visibility = View.VISIBLE
            } else {
                binding.pickupStoresLayout.visibility = View.VISIBLE
                binding.layoutNote.visibility = View.GONE
                val items = ArrayList<IListItem>()
                for (temp in servicesModel.pickupStores) {
                    items.add(SearchResultItem(temp))
                }
                // Each holder gets its own single-line ListAdapter, which owns the items list
                // built above.
                val adapter: ListAdapter = ListAdapter(context, items)
                adapter.singleLine = true
                adapter.clickHandler = PickupStoreClickListener(adapter)
                binding.storesList.setLayoutManager(
                    LinearLayoutManager(
                        context,
                        RecyclerView.VERTICAL,
                        false
                    )
                )
                binding.storesList.setAdapter(adapter)
            }
        }

        inner class PickupStoreClickListener(adapter: ListAdapter) :
            ItemClickHandler<Any?>(adapter) {

            override fun onItemClick(data: Any?, position: Int?) {
                val item = data as SearchResultItem?
                val store = (if (item != null) item.data else null) as PickupStore
                // Location state is reset, the current address cleared and the current location
                // set to the store's coordinates before services are fetched for that store id.
                Utilities.resetLocationState()
                servicesModel.currentAddress = null
                servicesModel.currentLocation = LatLng(store.lat, store.long)
                (fragment as HomeFragment).fetchServices(store.id)
            }
        }
    }

    inner class ProductsViewHolder(val binding: HomePageProductsBinding) : BaseViewHolder(
        binding.getRoot()
    )

    inner class BlockViewHolder(val binding: HomePageBlockBinding,v: Int) : BaseViewHolder(
        binding.getRoot()
    ) {
        /**
         * v is the block code from createViewHolder and is also passed to HomePageBlockAdapter.
         */
        var blockAdapter = HomePageBlockAdapter(context, ArrayList(),v)

        init {
            // Column count from the block code: 502 and 5021 give 2, 503 and 5031 give 3, 504 and
            // 5041 give 4, and anything else gives 1.
            val spanSize = when (v) {
                502 -> {
                    2
                }
                503 -> {
                    3
                }
                504 -> {
                    4
                }
                5021 -> {
                    2
                }
                5031 -> {
                    3
                }
                5041 -> {
                    4
                }
                400 -> {
                    1
                }
                else -> {
                    1
                }
            }
            val layoutManager = SnappingGridLayoutManager(context, spanSize)
            binding.list.setLayoutManager(
                layoutManager
            )
            binding.list.adapter = blockAdapter
            val listener = BlockItemClickListener(blockAdapter)
            // One listener instance handles both item taps and the view-all button.
            blockAdapter.onItemClickListener = listener
            binding.viewAll.setOnClickListener(listener)
            val defaultSpan = spanSize
            // Child type 1 takes one cell and every other child type takes the full width. In a
            // 503 block, type-1 children sit three to a row, while a type-11 or type-100 child
            // fills a row alone.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (blockAdapter.getItemViewType(position)) {
                        11, 100 -> {
                            defaultSpan
                        }

                        1 -> {
                            1
                        }

                        else -> {
                            defaultSpan
                        }
                    }
                }
            }
        }

        inner class BlockItemClickListener(adapter: HomePageBlockAdapter) :
            ItemClickHandler<HomePageItemBean>(adapter), View.OnClickListener {

            override fun onItemClick(data: HomePageItemBean?, position: Int?) {
                // The parent row is read at click time. The final provider route below requires it
                // to be non-null.
                val parent = getItem(bindingAdapterPosition) as IListItem?
                if (data != null && data.type != null &&
                    "PAGE" == (data.type) && data.itemId != null
                ) {
                    ViewRouter.getInstance()
                        .gotToPage(context as MyAppCompatActivity, (data.itemId)!!)
                    return
                }

                if (data?.webViewUrl != null &&
                    ((data?.webViewUrl)!!.isNotEmpty())
                ) {
                    ViewRouter.getInstance().loadWebview(
                        context as MyAppCompatActivity, (data.webViewUrl)!!
                    )
                    return
                }

                if (data?.storeGroupList != null &&
                    (data?.storeGroupList)!!.isNotEmpty())
                {
                    ViewRouter.getInstance()
                        .goToServiceGroup(
                            context as MyAppCompatActivity, data.itemLabel,
                            (data.storeGroupList)!!, (data.collectionData)
                        )
                    return
                }
                ViewRouter.getInstance().goToServiceProvider(
                    context as MyAppCompatActivity,
                    data?.serviceSlug,
                    data?.serviceCategory,
                    parent!!.getIdentifier(),
                    null,
                    (if (data != null) data.collectionData else null)
                )
            }

            override fun onClick(view: View?) {
                var item: HomePageItemBean? = null
                var position: Int? = null
                // Scans every displayed item and keeps the last HomePageItemBean and its index.
                // For [bean A, other, bean B], view-all acts as a tap on B at index 2. With no
                // bean, nothing happens.
                for (d in blockAdapter.displayItems.withIndex()) {
                    if (d.value is HomePageItemBean){
                        position = d.index
                        item = d.value as HomePageItemBean
                    }
                }


                if (item != null && position != null) {
                    this.onItemClick(item, position)
                }
            }
        }

    }

    inner class StoresViewHolder(
        val binding: HomePageStoresBinding,
        viewType: Int
        ) : BaseViewHolder(
        binding.getRoot()
    ) {
        var storesAdapter: ServiceListAdapter
        init {
                binding.list.layoutManager = LinearLayoutManager(
                    context, RecyclerView.HORIZONTAL, false
                )

                // The holder's view-type code goes to ServiceListAdapter.
                storesAdapter = ServiceListAdapter(context, ArrayList(),viewType)
                storesAdapter.clickHandler = object : ItemClickHandler<Any?>(
                    storesAdapter
                ) {
                    override fun onItemClick(data: Any?, position: Int?) {
                        // Reads this holder's own itemViewType. Codes 300 and 400 open the
                        // provider by slug; any other code ignores the click.
                        if (itemViewType == 300
                            || itemViewType == 400
                        ) {
                            val data0 = data as HomePageItemBean?
                            ViewRouter.getInstance().goToServiceProvider(
                                context as MyAppCompatActivity, data0?.serviceSlug,
                                null, null, null, data0?.collectionData
                            )
                        }
                    }
                }
                binding.list.adapter = storesAdapter

        }
    }

    inner class ProvidersViewHolder(val binding: HomePageProvidersBinding) :
        BaseViewHolder(
            binding.root
        ) {
        var providersAdapter: ProviderListAdapter

        init {
                // A vertical provider list, starting empty and filled on each bind.
                providersAdapter =
                    ProviderListAdapter(context, ArrayList())
                providersAdapter.clickHandler = ProviderClickListener(providersAdapter)
                binding.providersListView.layoutManager = LinearLayoutManager(
                    context, RecyclerView.VERTICAL, false
                )
                binding.providersListView.adapter = providersAdapter

        }

        inner class ProviderClickListener(adapter: ProviderListAdapter?) :
            ItemClickHandler<Any?>(adapter) {
            override fun onItemClick(data: Any?, position: Int?) {
                // Every provider tap sends the same fixed home-page-stores collection data along
                // with the provider's slug.
                val provider = data as ServiceObject?
                ViewRouter.getInstance().goToServiceProvider(
                    context as MyAppCompatActivity, provider?.slug, null, null, null,
                    CollectionData("home_page_stores", "Home page stores", CollectionData.Type.HOME_PAGE)
                )
            }
        }
    }
}
