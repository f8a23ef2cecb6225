/*
 * Hosts the favourites screen as sliding tabs over a view pager, with one page for each entry in
 * the inherited model's favorites list. onViewCreated creates the pager adapter on the child
 * fragment manager, configures the tabs and the optional toolbar, then calls setupPager. An
 * UpdateFavoritesEvent reruns setupPager. setupPager rebuilds the list, refreshes and reattaches
 * the adapter and tabs, selects the first page and reloads page fragments that already have a
 * view.
 */
package com.dravirel.module.presentation.favourite

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentFavoritesBinding
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.ixvadex.barista.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.core.PageAdapter

@AndroidEntryPoint
class FavoritesFragment : FavoritesTabBaseFragment(FragmentTypes.FAVORITES) {
    lateinit var binding: FragmentFavoritesBinding
    lateinit var favoritesPagerAdapter: FavoritesPagerAdapter
    val cachedItems = LinkedHashMap<Any, Any>()

    init {
        showNavBar = true
        // This runs at construction, before the fragment has a context, so the flag is read
        // through ServicesModel's app context instead of the fragment's own resources;
        // showWalletTab true gives index -1, false gives 2.
        index = if (ServicesModel.instance().appContext.resources.getBoolean(
                R.bool.showWalletTab
            )
        ) -1 else 2
    }

    fun setupPager() {
        model.buildFavorites()
        // Notified right after buildFavorites so the pager learns the new count before the adapter
        // is set again.
        favoritesPagerAdapter.notifyDataSetChanged()

        binding.favoritesPager.adapter = favoritesPagerAdapter
        binding.slidingTabs.setViewPager(binding.favoritesPager)
        val count: Int = favoritesPagerAdapter.count
        // A page is selected only when at least one exists; an empty list leaves the pager with no
        // pages.
        if (count > 0) {
            binding.favoritesPager.currentItem = 0
        }
        // Reload the pager's pages that already have a view
        for (position in 0 until count) {
            // Tags take the form android:switcher:<pager id>:<position>, so position 1 looks up
            // "android:switcher:" + favorites_pager id + ":1"; a missing tag yields null, and
            // pages whose pageView is null are skipped.
            val fragment =
                childFragmentManager.findFragmentByTag(
                    "android:switcher:" + R.id.favorites_pager
                            + ":" + position
                ) as FavoritesPageObjectFragment?
            if (fragment?.pageView != null) {
                fragment.loadPage()
            }
        }

        binding.model = model
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.favorites_fragment, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.callback = this
        binding.executePendingBindings()
        val childFragmentManager = childFragmentManager
        // Built on childFragmentManager, so the pages are nested in this fragment, and this is the
        // same manager setupPager searches by tag.
        favoritesPagerAdapter = FavoritesPagerAdapter(childFragmentManager)
        binding.favoritesPager.adapter = favoritesPagerAdapter
        binding.slidingTabs.tabViewLayoutId = R.layout.sliding_tab_view
        binding.slidingTabs.tabTitleId = R.id.textView
        binding.slidingTabs.tabImageId = R.id.imageView
        binding.slidingTabs.setTabImageViewHidden(true)
        binding.slidingTabs.setViewPager(binding.favoritesPager)

        if (resources.getBoolean(R.bool.showCustomHeaderInMyFavouritesScreen)) {
            binding.headerText.visibility = View.GONE
            // Falls back to false both when there are no arguments and when the key is absent.
            val showBackBtn = arguments?.getBoolean("showBackBtn") ?: false
            binding.toolbar.visibility = View.VISIBLE
            // For Arabic, the navigation icon is marked auto-mirrored so it flips in right-to-left
            // layouts.
            if (model.defaultLocale.language == "ar") {
                val navigationIcon = binding.toolbar.navigationIcon
                navigationIcon?.isAutoMirrored = true
            }
            if (showBackBtn) {
                binding.toolbar.setNavigationOnClickListener { handleBackPress() }
            } else {
                binding.toolbar.navigationIcon = null
            }
        }
        setupPager()
    }

    override fun clearViewCache() {
        cachedItems.clear()
    }

    override fun getScreenName(): String {
        return "Favorites"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedItems.clear()
    }

    companion object

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFavorites(event: EventManager.UpdateFavoritesEvent) {
        // Delivered on the main thread, so setupPager can update the views directly.
        setupPager()
    }

    inner class FavoritesPagerAdapter(fm: FragmentManager) :
        PageAdapter(fm) {

        override fun getCount(): Int {
            // Count and titles read model.favorites on every call, so after buildFavorites they
            // reflect the rebuilt list.
            return model.favorites.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return model.favorites[position].serviceTitle
        }

        override fun getItem(position: Int): Fragment {
            val fragment = FavoritesPageObjectFragment()
            val bundle = Bundle()
            // Each call returns a new page that carries only its position, under fav_object, not
            // the favourite itself.
            bundle.putInt("fav_object", position)
            fragment.arguments = bundle
            return fragment
        }

        override fun getPageTag(position: Int): String? {
            return null
        }
    }
}
