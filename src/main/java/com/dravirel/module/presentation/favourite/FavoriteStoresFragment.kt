/*
 * Shows a list of favourite stores, or an empty-state view when there are none. When the view is
 * created, it asks the inherited model to build favourite stores, reads the resulting list and
 * attaches an adapter over it once. While the fragment is started, it is subscribed to the default
 * EventBus. On the main thread, a favourites event rebuilds the list and redraws it, and an item
 * event only redraws it.
 */
package com.dravirel.module.presentation.favourite

import app.favorites.ui.FavoriteStoresAdapter
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentFavoriteStoresBinding
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager
import com.ixvadex.barista.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class FavoriteStoresFragment : FavoritesBaseFragment(FragmentTypes.FAVORITES) {
    lateinit var binding: FragmentFavoriteStoresBinding
    /**
     * Cleared both by clearViewCache and by onDestroyView, so nothing in it outlives the view.
     */
    val cachedItems = LinkedHashMap<Any, Any>()

    init {
        showNavBar = true
        index = -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_stores, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, so events posted while the fragment is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.buildFavoriteStores()
        // The empty check runs after buildFavoriteStores, so the choice between the empty view and
        // the list follows the freshly built data; on the empty branch no adapter is set at all.
        if (model.favoriteStores.isEmpty()) {
            binding.recyclerViewFavoriteStore.visibility = View.GONE
            binding.favoritesEmpty.visibility = View.VISIBLE
        } else {
            binding.recyclerViewFavoriteStore.layoutManager = LinearLayoutManager(activity)
            binding.recyclerViewFavoriteStore.adapter =
                FavoriteStoresAdapter(
                    requireActivity(), this,
                    model.favoriteStores as ArrayList<ServiceObject>
                )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFavorites(event: EventManager.UpdateFavoritesEvent) {
        model.buildFavoriteStores()
        // If the view was created with no favourites, no adapter exists, so the safe call does
        // nothing and the empty view stays shown.
        binding.recyclerViewFavoriteStore.adapter?.notifyDataSetChanged()
    }

    override fun clearViewCache() {
        cachedItems.clear()
    }

    override fun getScreenName(): String {
        return "FavoriteStores"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedItems.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(event: EventManager.UpdateItemEvent) {
        binding.recyclerViewFavoriteStore.adapter?.notifyDataSetChanged()
    }
}
