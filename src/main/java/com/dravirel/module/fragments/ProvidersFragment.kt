/*
 * Shows a titled list of stores picked either by a market tag or by a list of service slugs taken
 * from the fragment arguments. onViewCreated builds the list from servicesModel, sorts it and
 * binds it to a StoresAdapter. A click on a store routes to that store and carries any
 * collectionData parsed from the arguments. While started, the fragment listens on the default
 * EventBus for favorite updates and redraws the list.
 */
package com.dravirel.module.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravirel.module.base.fragment.BaseFragment
import com.dravirel.module.base.fragment.FragmentTypes
import com.dravirel.module.databinding.ProvidersFragmentBinding
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.views.adapters.stores.list.StoresAdapter
import com.dravirel.module.views.listeners.ItemClickListener
import com.google.gson.Gson
import com.ixvadex.barista.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProvidersFragment : BaseFragment(FragmentTypes.STORE_GROUP, true) {

    /**
     * Stays null on the marketTag path; it is set only when the store list comes from the
     * "services" argument.
     */
    var collectionData: CollectionData? = null
    lateinit var binding: ProvidersFragmentBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.providers_fragment, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so refreshFavorites only receives
        // events between onStart and onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val stores: MutableList<ServiceObject> = arrayListOf()
        // A "marketTag" argument takes priority; "collectionData" and "services" are read only
        // when it is absent.
        if (requireArguments().containsKey("marketTag")) {
            val marketTag = requireArguments().getString("marketTag")
            // Matching stores are added in servicesMap iteration order with no duplicate check,
            // since each map value is visited once.
            for (provider in servicesModel.servicesMap.values) {
                if (provider.tagsContain(marketTag))
                    stores.add(provider)
            }
        } else {
            val serializedCollection: String? =
                requireArguments().getString("collectionData")
            // Gson returns null for a null string, so a missing "collectionData" argument leaves
            // collectionData null.
            collectionData = Gson().fromJson(
                serializedCollection,
                CollectionData::class.java
            )
            val storesSlugList: ArrayList<String>? =
                requireArguments().getStringArrayList("services")
            // With no slugs the method returns before the title, adapter and layout manager are
            // set, leaving the list empty.
            if (storesSlugList.isNullOrEmpty())
                return
            for (slug in storesSlugList) {
                val provider = servicesModel.findProviderByName(slug)
                // Unknown slugs are skipped and repeated slugs add the store only once, so ["a",
                // "a", "x"] yields a single store when only "a" resolves.
                if (provider != null && !stores.contains(provider))
                    stores.add(provider)
            }
        }

        val label = requireArguments().getString("label")
        binding.title.text = label


        // closed stores last, then by item sorting
        val comparator: Comparator<IListItem> =
            compareBy({ (it as ServiceObject).isClosed }, { (it as ServiceObject).itemSorting ?: 0 })

        // false sorts before true, so open stores come first, and a null itemSorting counts as 0;
        // an open store with sorting 5 precedes a closed one with sorting 1.
        val orderedStores = stores.sortedWith(comparator)
        val adapter = StoresAdapter(requireActivity(), ArrayList(orderedStores))
        // Clicks route by the clicked store's slug and pass collectionData, which is null on the
        // marketTag path.
        adapter.itemClickListener = object : ItemClickListener<ServiceObject>(adapter) {
            override fun onItemClick(
                    item: ServiceObject, position: Int
            ) {
                viewRouter.goToServiceProvider(
                        mainActivity(), item.slug, null, null, null,
                collectionData
                )
            }
        }

        val layoutManager = LinearLayoutManager(mainActivity())

        with(binding) {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        }
    }


    /**
     * Runs on the main thread, so the adapter can be notified directly after buildFavoriteStores
     * updates the favorites.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFavorites(updateFavoritesEvent: EventManager.UpdateFavoritesEvent) {
        servicesModel.buildFavoriteStores()
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override val label: String
        get() = "Stores Collection"
}
