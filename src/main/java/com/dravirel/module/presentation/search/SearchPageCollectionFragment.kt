/*
 * Shows a titled, vertical list of the items of the inherited model's currentSearchPage.
 * onCreateView inflates the data-binding layout. onViewCreated sets the title from the "title"
 * argument, then either hides the list or builds the adapter and gives it the page items. The
 * adapter exists only in that second case, so refreshUi checks it before rebinding.
 */
package com.dravirel.module.presentation.search

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchPageAdapter
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.SearchPageCollectionFragmentBinding
import com.dravirel.module.pojos.services.SearchPageCategoryBean
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.utils.MLinearLayoutManger
import com.ixvadex.barista.R

@AndroidEntryPoint
class SearchPageCollectionFragment : HiltSearchPageCollectionFragment(FragmentTypes.PRODUCT_COLLECTION) {
    lateinit var binding: SearchPageCollectionFragmentBinding
    lateinit var popularCategoriesAdapter: SearchPageAdapter

    init {
        // Set at construction, so these values are in place before any lifecycle callback reads
        // them.
        navBarCategory = true
        searchTabPosition = -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.search_page_collection_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString("title")
        // A missing argument gives null, which leaves the title empty.
        binding.title.text = title
        // A null page or an empty item list hides the list and leaves the adapter unassigned.
        // Otherwise the page is non-null here, which is what the !! further down relies on.
        if (model.currentSearchPage?.items.isNullOrEmpty()) {
            binding.popularCollectionList.visibility = View.GONE
        } else {
            binding.apply {
                popularCategoriesAdapter = SearchPageAdapter(
                    requireActivity(),
                    this@SearchPageCollectionFragment,
                    ArrayList(),
                    SearchPageCategoryBean.Layout.VERTICAL
                )
                popularCollectionList.setHasFixedSize(true)
                // Keeps up to 100 off-screen rows bound, so scrolling back to them does not rebind
                // them.
                popularCollectionList.setItemViewCacheSize(100)
                popularCollectionList.adapter = popularCategoriesAdapter
                popularCollectionList.layoutManager = MLinearLayoutManger(activity).apply {
                    orientation = RecyclerView.VERTICAL
                }
                popularCategoriesAdapter.displayItems.clear()
                // The cast needs currentSearchPage.items to be an ArrayList at runtime; any other List
                // type throws ClassCastException.
                popularCategoriesAdapter.setItems(model.currentSearchPage!!.items as ArrayList<IListItem>)
                popularCategoriesAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun refreshUi() {
        super.refreshUi()
        // Without this check, a refresh after the list was hidden would throw
        // UninitializedPropertyAccessException.
        if (::popularCategoriesAdapter.isInitialized) popularCategoriesAdapter.notifyDataSetChanged()
    }

    override fun getScreenName(): String {
        return "Product Collection"
    }

    companion object
}
