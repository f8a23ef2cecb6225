/*
 * Shows search page categories in a RecyclerView, with each category row holding its own
 * horizontal or grid list of store items, and filters the store categories by a typed query.
 * getFilter collects matching store items into one search results category, or a NoResultsItem
 * when nothing matches. publishResults then pushes that list through setItems, which diffs it
 * against displayItems. onBindViewHolder fills each StoresViewHolder from an IListItemGroup and
 * gives its children to a nested CollectionItemAdapter, whose clicks StoreItemClickCallback routes
 * to a page, web view, service group or service provider.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.blocks.BaseListAdapter
import app.home.blocks.CollectionItemAdapter
import app.home.blocks.ItemClickHandler
import app.home.blocks.ThrottledClickListener
import app.listeners.DiffCallback
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.databinding.SearchPageStoresBinding
import com.dravirel.module.libs.SnappingGridLayoutManager
import com.dravirel.module.libs.SnappingLinearLayoutManager
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.SearchPageCategoryBean
import com.dravirel.module.pojos.services.SearchPageCategoryBean.Layout
import com.dravirel.module.pojos.services.SearchPageCategoryBean.Type
import com.dravirel.module.pojos.services.SearchPageItemBean
import com.dravirel.module.ui.lists.items.NoResultsItem
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.IListItemGroup
import com.dravirel.module.ui.model.ViewRouter
import com.ixvadex.barista.R
import java.util.Locale

class SearchPageAdapter(
    context: FragmentActivity,
    private val fragment: Fragment,
    private val items: ArrayList<IListItem>,
    private val layout: Layout
) : BaseListAdapter<IListItem>(context, items, false, false), Filterable {
    /**
     * Filtering searches items, the list given at construction, not the currently displayed list,
     * so each query starts from the full data.
     */
    override fun getFilter(): Filter {
        // shared by every filtering run of the returned filter
        val filteredItems = HashMap<String, SearchPageItemBean>()
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                // The trim drops leading and trailing characters up to and including space, so a
                // query made only of spaces takes the blank path below.
                val filteredString = constraint.toString().trim { it <= ' ' }
                if (filteredString.isNotEmpty()) {
                    //search and filter the items
                    for (item in items) {
                        if (item is SearchPageCategoryBean) {
                            // Only categories of type STORES are searched; other categories and
                            // items that are not categories never appear in the results.
                            if (item.type == Type.STORES) {
                                for (storeItem in item.items) {
                                    // The first test is a case-sensitive substring match on the
                                    // full label. Only when it fails is the label split on single
                                    // spaces and each word compared in lower case. For example,
                                    // the query cafe fails against the label Best Cafe, then the
                                    // word Cafe lowercases to cafe and matches.
                                    if (storeItem.itemLabel.contains(filteredString)) {
                                        // Matches are keyed by itemId, so an item found in several
                                        // categories is added once, keeping the first instance
                                        // seen.
                                        if (!filteredItems.containsKey(storeItem.itemId))
                                            filteredItems[storeItem.itemId] = storeItem
                                    } else if (storeItem.itemLabel.split(" ".toRegex())
                                            .toTypedArray()
                                            .any {
                                                //test words in store name
                                                it.lowercase(Locale.getDefault()).contains(
                                                    filteredString.lowercase(
                                                        Locale.getDefault()
                                                    )
                                                )
                                            }
                                    ) {
                                        if (!filteredItems.containsKey(storeItem.itemId))
                                            filteredItems[storeItem.itemId] = storeItem
                                    }

                                }
                            }
                        }
                    }

                    //create filtered list
                    val filtered = ArrayList<IListItem>()
                    // The HashMap's iteration order, not label order, decides the order of results
                    // inside the category.
                    if (filteredItems.values.isNotEmpty()) {
                        // This bean gets sortOrder -100 and a VERTICAL layout, but the view holder
                        // takes its layout from the adapter constructor, not from the bean.
                        val searchResults = SearchPageCategoryBean().apply {
                            sortOrder = -100
                            label = context.getString(R.string.search_results)
                            type = Type.STORES
                            this.items.addAll(filteredItems.values)
                            layout = Layout.VERTICAL
                        }
                        filtered.add(searchResults)
                    } else {
                        filtered.add(NoResultsItem())
                    }
                    return FilterResults().apply { values = filtered }
                }
                val results = FilterResults()
                // A blank constraint keeps the current list. publishResults leaves it in place and
                // only refreshes.
                results.values = displayItems
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                @Suppress("UNCHECKED_CAST")
                val filtered = results?.values as? ArrayList<IListItem>
                // The identity check matters because the blank-query path returns displayItems
                // itself, and setItems would clear that list before copying it into itself,
                // leaving it empty.
                if (filtered != null && filtered !== displayItems) setItems(filtered)
                notifyDataSetChanged()
            }
        }
    }


    override fun getItemViewType(position: Int): Int {
        return when {
            // The header takes 999 at position 0 and the footer takes 888 at the last position
            // when each is enabled. Other rows use the item's own view type, and a null item
            // throws.
            showHeader && position == 0 -> 999
            showFooter && isLastPosition(position) -> 888
            else -> getItem(position)!!.getItemViewType()
        }
    }


    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Type 600 and every other type build the same stores holder, so unknown types still
        // render as store rows.
        if (viewType == 600) {
            val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.search_page_stores,
                parent,
                false
            ) as SearchPageStoresBinding
            return StoresViewHolder(itemBinding, viewType, layout)
        } else { //fall back to stores
            val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.search_page_stores,
                parent,
                false
            ) as SearchPageStoresBinding
            return StoresViewHolder(itemBinding, viewType, layout)
        }
    }

    /**
     * Left empty, so this adapter builds no footer holder of its own.
     */
    override fun createFooterViewHolder(inflater: LayoutInflater, parent: ViewGroup) {}

    override fun setItems(items: ArrayList<IListItem>) {
        // The diff is computed before displayItems is cleared and refilled, so the callback still
        // sees the old rows.
        val diff = DiffUtil.calculateDiff(DiffCallback(displayItems, items))
        displayItems.clear()
        displayItems.addAll(items)
        diff.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is StoresViewHolder -> {
                (getItem(position) as IListItemGroup?)?.let { searchPageCategory ->
                    with(viewHolder) {
                        binding.headerText.text = searchPageCategory.getItemLabel()
                        // Each bind replaces the nested adapter's items with this category's
                        // children, so a recycled holder shows the new category.
                        adapter.setItems(searchPageCategory.getItems() as ArrayList<IListItem?>)

                        //set click to search stores page
                        binding.viewAll.setOnClickListener(object : ThrottledClickListener() {
                            override fun onThrottledClick(v: View?) {
                                ViewRouter.instance
                                    .viewSearchPageCollection(
                                        fragment.activity as MyAppCompatActivity,
                                        searchPageCategory.getItemLabel()
                                    )
                            }

                        })
                    }
                }
            }
        }
    }

    override fun getDisplayItems(): ArrayList<IListItem> {
        return displayItems
    }

    inner class StoresViewHolder(
        val binding: SearchPageStoresBinding,
        viewType: Int,
        layoutType: Layout
    ) : BaseViewHolder(binding.root) {

        //Store items click listener
        private inner class StoreItemClickCallback(
            adapter: CollectionItemAdapter,
            private val viewHolder: StoresViewHolder
        ) :
            ItemClickHandler<Any>(adapter) {

            override fun onItemClick(item: Any?, sourcePosition: Int?) {

                // The smart cast lets the branches below read SearchPageItemBean fields; a
                // non-null item of another type throws here.
                item as SearchPageItemBean?

                val parent =
                    this@SearchPageAdapter.getItem(viewHolder.bindingAdapterPosition) as IListItem?
                val collectionData: CollectionData? = null
                // Routing order: a PAGE item with an id opens that page, otherwise a non-empty web
                // view URL opens a web view, otherwise a non-empty store group list opens the
                // group, and otherwise the item goes to the service provider screen.
                if ("PAGE" == item?.type && item.itemId != null) {
                    ViewRouter.instance.gotToPage(context as MyAppCompatActivity, item.itemId!!)
                } else if (item?.webViewUrl != null && item.webViewUrl!!.isNotEmpty()) {
                    ViewRouter.instance
                        .loadWebview(context as MyAppCompatActivity, item.webViewUrl!!)
                } else if (item?.storeGroupList != null && item.storeGroupList!!.isNotEmpty()) {
                    ViewRouter.instance.goToServiceGroup(
                        context as MyAppCompatActivity,
                        item.itemLabel,
                        item.storeGroupList!!,
                        item.collectionData
                    )
                } else {
                    // Only this last branch uses parent, which is looked up from the holder's
                    // adapter position at click time and passes on its identifier. collectionData
                    // falls back to the local null when the item has none.
                    ViewRouter.instance.goToServiceProvider(
                        context as MyAppCompatActivity,
                        item?.serviceSlug,
                        item?.serviceCategory,
                        parent!!.getIdentifier(),
                        null,
                        item?.collectionData ?: collectionData
                    )
                }

            }
        }

        /**
         * Assigned in init, so it is set before the holder is ever bound.
         */
        var adapter: CollectionItemAdapter

        init {
            when (layoutType) {
                // HORIZONTAL rows scroll sideways with the header and viewAll shown. VERTICAL rows
                // use a three-column grid with both hidden, and any other layout leaves the
                // inflated defaults.
                Layout.HORIZONTAL -> {
                    binding.list.layoutManager =
                        SnappingLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL)
                    binding.headerText.visibility = View.VISIBLE
                    binding.viewAll.visibility = View.VISIBLE
                }
                Layout.VERTICAL -> {
                    binding.list.layoutManager = SnappingGridLayoutManager(context, 3)
                    binding.headerText.visibility = View.GONE
                    binding.viewAll.visibility = View.GONE
                }
                else -> {}
            }
            // The nested adapter starts empty and is filled on each bind. The click callback
            // receives this holder so it can find the parent category when an item is clicked.
            adapter = CollectionItemAdapter(context, ArrayList(), viewType, layoutType)
            binding.list.adapter = adapter
            adapter.itemClickListener = StoreItemClickCallback(adapter, this)
        }
    }
}
