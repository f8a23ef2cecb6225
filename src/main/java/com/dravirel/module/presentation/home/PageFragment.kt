/*
 * Shows one market home page, chosen by a pageId, as a vertical list of items. onViewCreated looks
 * the page up in the shared model's homePages map, records it as the model's current page, then
 * builds a HomePageAdapter around the page's items. onResume records the page again, so the model
 * points at whichever page is showing. The cache map is emptied both on clearViewCache and when
 * the view is destroyed.
 */
package com.dravirel.module.presentation.home

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.PageFragmentBinding
import com.dravirel.module.pojos.MarketHomePage
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.utils.MLinearLayoutManger
import com.ixvadex.barista.R

@AndroidEntryPoint
class PageFragment : BaseHomeFragment(FragmentTypes.HOME_PAGE) {

    init {
        showNavBar = true
        index = -1
    }

    val cache = LinkedHashMap<Any, Any>()

    /**
     * The name is "Page <label>", or just "Page" when there is no page or no label.
     */
    override fun getScreenName(): String = homePage?.label?.let { "Page $it" } ?: "Page"

    var pageId: String? = null
    var homePage: MarketHomePage? = null

    lateinit var binding: PageFragmentBinding
    lateinit var homePageAdapter: HomePageAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.page_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The argument wins over saved state; with neither, setup stops before super.onViewCreated
        // and before the adapter is made, so homePageAdapter stays uninitialized.
        this@PageFragment.pageId = arguments?.getString("pageId")
            ?: savedInstanceState?.get("pageId")?.toString() ?: return

        // An id missing from homePages also ends setup early.
        this@PageFragment.homePage = model.homePages.let { map -> map[this@PageFragment.pageId] } ?: return
        model.currentHomePage = this@PageFragment.homePage
        super.onViewCreated(view, savedInstanceState)
        homePageAdapter = HomePageAdapter(requireActivity(), this@PageFragment, ArrayList())
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setItemViewCacheSize(100)
        binding.recyclerView.adapter = homePageAdapter
        binding.recyclerView.layoutManager = MLinearLayoutManger(activity).apply { this.orientation = LinearLayoutManager.VERTICAL }
        // The cast assumes the page's items list is an ArrayList.
        homePageAdapter.setItems(homePage!!.items as ArrayList<IListItem>)
        binding.title.text = this.homePage?.label
    }

    override fun onResume() {
        super.onResume()
        model.currentHomePage = this@PageFragment.homePage
    }

    override fun clearViewCache() {
        cache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }

    companion object
}
