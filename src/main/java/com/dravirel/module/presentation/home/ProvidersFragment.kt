/*
 * Shows a titled list of service providers chosen from the fragment arguments. The list holds
 * either every model service whose tags contain a market tag, or the named services of a
 * collection whose JSON is parsed into CollectionData. The gathered services are sorted and handed
 * to a ProviderListAdapter, whose click handler routes to the provider screen together with any
 * collection data. While started, the fragment is registered on the EventBus, so favourite updates
 * rebuild the model's favourites and redraw the list.
 */
package com.dravirel.module.presentation.home

import app.ui.home.ProviderListAdapter
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravirel.module.MainActivity
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.ProvidersFragmentBinding
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager
import com.ixvadex.barista.R
import app.home.blocks.ItemClickHandler
import com.google.gson.Gson
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.dravirel.module.ui.model.IListItem

@AndroidEntryPoint
class ProvidersFragment : HomeBaseFragment(FragmentTypes.STORE_GROUP) {
    lateinit var binding: ProvidersFragmentBinding
    val itemCache = LinkedHashMap<Any, Any>()
    /**
     * Set only on the collection path of onViewCreated. It stays null for market-tag lists, and in
     * that case clicks pass null as the collection data.
     */
    var collectionData: CollectionData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.providers_fragment, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means refreshFavorites only runs
        // while the fragment is started and its binding exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val servicesList: MutableList<ServiceObject> = ArrayList()

        // The marketTag argument takes precedence, so when it is present the collectionData and
        // services arguments are ignored.
        if (requireArguments().containsKey("marketTag")) {
            val marketTag = requireArguments().getString("marketTag")!!
            for (service in model.servicesMap.values) {
                if (service.tagsContain(marketTag)) servicesList.add(service)
            }
        } else {
            val jsonCollection = requireArguments().getString("collectionData")
            collectionData = Gson().fromJson(jsonCollection, CollectionData::class.java)

            val stores = requireArguments().getStringArrayList("services")
            // If the services argument is missing or empty, the method returns before the title
            // and adapter are set, which leaves the inflated layout blank.
            if (stores == null || stores.isEmpty()) return

            for (slug in stores!!) {
                val service = model.findProviderByName(slug)
                // Slugs that resolve to no provider are dropped, and a provider reached twice is
                // added only once. For example, slugs [a, b, a] give two rows when both resolve.
                if (service != null && !servicesList.contains(service)) {
                    servicesList.add(service)
                }
            }
        }

        val title = requireArguments().getString("label")

        binding.title.text = title

        // open services first, then by item sorting
        val sortedList: List<ServiceObject> = servicesList.sortedWith(
            compareBy<ServiceObject>({ it.isClosed1() }, { it.itemSorting ?: 0 })
        )
        // The sorted services are copied into a list typed as IListItem, which is the element type
        // the adapter is built with.
        val listItems: ArrayList<IListItem> = ArrayList(sortedList)
        val adapter = ProviderListAdapter(
            requireActivity(),
            listItems
        )
        adapter.clickHandler = ServiceClickListener(adapter, this)

        val fragmentActivity: MainActivity? = mainActivity
        val layoutManager = LinearLayoutManager(fragmentActivity)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFavorites(event: EventManager.UpdateFavoritesEvent) {
        // Because the event does not say which rows changed, the favourites are rebuilt and every
        // row is redrawn.
        model.buildFavoriteStores()
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun clearViewCache() {
        itemCache.clear()
    }

    override fun getScreenName(): String {
        return "Stores Collection"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here as well as in clearViewCache, so entries do not outlive the view.
        itemCache.clear()
    }

    companion object {
    }

    class ServiceClickListener(adapter: ProviderListAdapter, val fragment: ProvidersFragment) : ItemClickHandler<ServiceObject>(adapter) {
        override fun onItemClick(item: ServiceObject, position: Int?) {
            // The click passes the fragment's collectionData, which is null when the list was
            // built from a market tag.
            fragment.viewRouter.goToServiceProvider(
                fragment.mainActivity,
                item.slug,
                null,
                null,
                null,
                fragment.collectionData
            )
        }
    }
}
