/*
 * Shows one store's favourite products on a ProductListView page. The "fav_object" argument
 * indexes model.favorites. loadPage looks up that store and asks FavoritesManager for its products
 * by the store's third-party uid, tagging the list as the favourites collection. The view
 * reference is held only between onCreateView and onDestroyView.
 */
package com.dravirel.module.presentation.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.favorites.ui.FavoritesManager
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.ui.components.ProductListView
import com.dravirel.module.ui.model.ServicesModel
import com.ixvadex.barista.R

/** A page of the favourites: the favourite products of the store at "fav_object" in model.favorites. */
class FavoritesPageObjectFragment : Fragment() {
    var pageView: ProductListView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (inflater.inflate(R.layout.favorites_page, container, false) as ProductListView).also { pageView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPage()
    }

    fun loadPage() {
        // An index outside the list returns early and leaves the page as it was inflated. For
        // example, an index of 3 when favorites holds three stores does this.
        val service = ServicesModel.instance().favorites.getOrNull(requireArguments().getInt("fav_object")) ?: return
        pageView?.showList(
            "", FavoritesManager.getMenuItemsByThirdPartyUid(service.thirdPartyUid),
            CollectionData("my_favorites", "Favorites", CollectionData.Type.FAVORITES)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the reference cleared, a later loadPage call skips showList.
        pageView = null
    }
}
