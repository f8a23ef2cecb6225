/*
 * Binds favorite stores into rows showing image, label, comma-joined tags, optional discount and a
 * nested list of that store's favorite menu items. The menu items are looked up from
 * FavoritesManager by the store's thirdPartyUid on every bind. Header clicks go through
 * ClickActionListener with action 0, which casts this adapter back to FavoriteStoresAdapter to
 * reach its activity. Each view holder attaches a FavoriteDishesCheckListener to its products
 * toggle once, when the holder is created.
 */
package app.favorites.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.home.blocks.BaseListAdapter
import com.dravirel.module.databinding.ItemFavoriteStoreBinding
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.ServiceObject
import com.ixvadex.barista.R

class FavoriteStoresAdapter(
    val activity: FragmentActivity,
    fragment: Fragment,
    services: ArrayList<ServiceObject>
) : BaseListAdapter<ServiceObject>(activity, services, false, false) {

    /**
     * This is overwritten on every createViewHolder, so it only refers to the most recently
     * inflated row; binding a row uses the holder's own binding instead.
     */
    lateinit var binding: ItemFavoriteStoreBinding
    /**
     * This keeps the list given to the constructor, and onBindViewHolder indexes it by position.
     */
    val services = services

    override fun getDisplayItems(): ArrayList<ServiceObject> {
        return displayItems
    }

    override fun createViewHolder(inflater: LayoutInflater?, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater must be non-null, or !! throws NullPointerException.
        binding = DataBindingUtil.inflate<ItemFavoriteStoreBinding>(inflater!!, R.layout.item_favorite_store, parent, false)
        return FavoriteStoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as FavoriteStoreViewHolder
        // Rows are read from services, not from getDisplayItems().
        val serviceObject: ServiceObject = services[position]
        h.binding.image.setImageURI(serviceObject.getItemImageUrl())
        h.binding.providerNameTextView.text = serviceObject.label
        if(!serviceObject.storeTags.isNullOrEmpty()){
            // Tags are joined with a bare comma, so ["a","b"] shows as "a,b".
            h.binding.storeTagsTextView.text = TextUtils.join(",", serviceObject.storeTags!!)
        } else {
            // The text is cleared so a recycled row does not keep the previous store's tags.
            h.binding.storeTagsTextView.text = ""
        }
        // A new listener is set on each bind, so a click always carries the store currently bound
        // to the row.
        h.binding.storeHeader.setOnClickListener(ClickActionListener(this, serviceObject, 0))

        // inner area recyclerview favorite products
        // handle products ==============
        val productsPair = FavoritesManager.getMenuItemsByThirdPartyUid(serviceObject.thirdPartyUid)
        // A null or empty result hides both the list and its surrounding layout.
        if(productsPair.isNullOrEmpty()) { // Empty array Check
            h.binding.favoriteDishesView.visibility = View.GONE
            h.binding.layoutFavoriteDishes.visibility = View.GONE
        } else {
            h.binding.favoriteDishesView.visibility = View.VISIBLE
            h.binding.layoutFavoriteDishes.visibility = View.VISIBLE
            // The item layout is set only on a holder's first bind; a recycled holder with an
            // adapter is given this store's items and redrawn.
            if(h.binding.favoriteDishesView.adapter == null){ // first time init
                // recyclerview adapter initialization
                h.binding.favoriteDishesView.setItemLayout(R.layout.item_favorite_store_product)
            val products = productsPair
            // The same favorites CollectionData is passed here as in ClickActionListener's action
            // 0.
            h.binding.favoriteDishesView.showList("", products, CollectionData("my_favorites", "Favorites", CollectionData.Type.FAVORITES), false)

            } else { // Products recyclerview is already initialized
                h.binding.favoriteDishesView.showList("", productsPair, CollectionData("my_favorites", "Favorites", CollectionData.Type.FAVORITES), false)
                // products are drawn again from the beginning
                h.binding.favoriteDishesView.adapter?.notifyDataSetChanged()
            }
        }

        // An empty or null discount hides the label, so a recycled row does not show stale text.
        if(!serviceObject.discount.isNullOrEmpty()){
            h.binding.discountText.visibility = View.VISIBLE
            h.binding.discountText.text = serviceObject.discount
        } else {
            h.binding.discountText.visibility = View.GONE
        }
    }

    class FavoriteStoreViewHolder(val binding: ItemFavoriteStoreBinding) : RecyclerView.ViewHolder(
        binding.getRoot()
    ){

        init {
            // The listener is given this holder, so it can act on the same row's binding.
            binding.favoriteProductsToggle.setOnCheckedChangeListener(FavoriteDishesCheckListener(this))
        }
    }

}
