/*
 * Shows the products the user asked to be notified about, rebuilt from the ids held in the shared
 * model. onViewCreated prepares the binding and a NOTIFY_ME collection descriptor, then fills the
 * list. After that, any EventManager.UpdateItemEvent posted while the fragment is started triggers
 * the same rebuild on the main thread. A boolean resource can swap the title layout for a toolbar
 * with its own back handling.
 */
package com.dravirel.module.presentation.notify_me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.base.fragment.MainFragment
import com.dravirel.module.databinding.NotifyMeItemsFragmentBinding
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.EventManager
import com.ixvadex.barista.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotifyMeItemsFragment : MainFragment(FragmentTypes.NOTIFY_ME) {

    lateinit var binding: NotifyMeItemsFragmentBinding
    lateinit var products: ArrayList<MenuItemObject>
    var collectionData: CollectionData? = null

    init {
        showNavBar = false
        index = -1
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Rebuilds products from scratch on every call, so the list follows model.notifyProductsIds in
     * that order. An id with no matching menu item is dropped: ids [4, 9, 12] where 9 is unknown
     * give two products. binding must already be inflated, so this cannot run before onCreateView.
     */
    fun refreshProductList() {
        products = ArrayList()
        val ids = model.notifyProductsIds
        for(id in ids){
            val productObject = model.findMenuItemById(id)
            if(productObject != null){
                products.add(productObject)
            }
        }
        binding.productListView.showList("",products, collectionData,false)
        if(products.isNotEmpty()){
            binding.notifyItems.visibility = View.GONE
        } else {
            binding.notifyItems.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.notify_me_items_fragment, container,false)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // Registration comes after onViewCreated, so updateGridItem never runs before binding and
        // collectionData are set. onStop unregisters, so a stopped fragment receives no update
        // events.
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
        collectionData = CollectionData(
            "notify_items", getString(R.string.notify_me),
            CollectionData.Type.NOTIFY_ME
        )
        refreshProductList()

        if (resources.getBoolean(R.bool.showCustomHeaderInNotifyMeScreen)) {
            binding.titleLayout.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setNavigationOnClickListener { handleBackPress() }
            // Only for an Arabic default locale is the navigation icon auto-mirrored, so it
            // follows the right-to-left layout.
            if (model.defaultLocale.language == "ar") {
                binding.toolbar.navigationIcon?.isAutoMirrored = true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateGridItem(event: EventManager.UpdateItemEvent) {
        refreshProductList()

    }

    override fun getScreenName(): String? {
        return "Notify Me"
    }

    override fun inject() {}

}
