package com.dravirel.module.presentation.product

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.ProductsCollectionFragmentBinding
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.ixvadex.barista.R
import com.google.gson.Gson

/**
 * Lists the products whose IDs arrive in the "products" argument, titled from the optional
 * "collectionData" JSON.
 */
@AndroidEntryPoint
class ProductCollectionFragment : BaseProductFragment(FragmentTypes.PRODUCT_COLLECTION) {
    lateinit var binding: ProductsCollectionFragmentBinding
    lateinit var products: ArrayList<MenuItemObject>
    private var collectionData: CollectionData? = null

    /**
     * binding must already be set by onCreateView. IDs with no menu item are skipped, so the list
     * keeps argument order but may be shorter.
     */
    override fun onViewCreated(v: View, b: Bundle?) {
        super.onViewCreated(v, b)

        // The collection data JSON is optional
        val collectionDataString = arguments?.getString("collectionData")

        // Retrieve the array list of product IDs; nothing to show without it
        val itemsList = arguments?.getStringArrayList("products") ?: return

        // Initialize an empty array list of menu items
        products = ArrayList()

        // Iterate through the array list of items and find their corresponding menu items
        itemsList.forEach { id ->
            servicesModel.findMenuItemById(id)?.let { item ->
                // Add the menu item to the array list if it exists
                products.add(item)
            }
        }

        // Parse the collection data JSON into a CollectionData object, if present
        if (collectionDataString != null) {
            // collectionData stays null without the argument, giving an empty title and a null
            // collection for the list.
            collectionData = Gson().fromJson(
                collectionDataString, CollectionData::class.java
            )
        }

        // Set the text of the title TextView to the collection name, or an empty string if it's null
        val title: String = collectionData?.name ?: ""
        binding.title.text = title

        // Hide the action button if the resource has the "hideSubcatButton" flag set to true
        if (resources.getBoolean(R.bool.hideSubcatButton)) {
            // The flag only ever sets hiding on, never back to off.
            binding.productListView.hideActionButton = true
        }

        // Initialize the product list view with an empty title and the products array list
        binding.productListView.showList(
            "",
            products,
            collectionData,
            false
        )
    }

    override fun refreshUi() {
        super.refreshUi()
        // The adapter is null until the list view has one, and then the refresh is skipped.
        binding.productListView.adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.products_collection_fragment, container, false
        )
        return binding.root
    }

    override fun getScreenName(): String {
        return "Product Collection"
    }

    companion object
}
