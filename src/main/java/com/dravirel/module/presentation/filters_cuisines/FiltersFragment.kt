/*
 * Lists the cuisines already chosen in the shared model and, on a first visit with nothing chosen,
 * opens the cuisine list. Each new view gets a fresh list in the binding, which onViewCreated
 * fills from model.cuisines by isSelected and shares with the adapter. From onStart to onStop the
 * fragment is registered on the default EventBus. While registered, each CuisineEvent refills that
 * same list on the main thread and refreshes the adapter and the bound model.
 */
package com.dravirel.module.presentation.filters_cuisines

import adapters.CuisinesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.base.fragment.MainFragment
import com.dravirel.module.databinding.FragmentFiltersBinding
import com.dravirel.module.ui.model.EventManager
import com.ixvadex.barista.R
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class FiltersFragment : MainFragment(FragmentTypes.FILTERS) {
    lateinit var binding: FragmentFiltersBinding
    lateinit var navController: NavController
    var adapter: CuisinesAdapter? = null

    private val cache: MutableMap<Any?, Any?> = LinkedHashMap()
    /**
     * This flag is held on the fragment rather than the view, so it lasts when the view is rebuilt
     * on return from the cuisine list and blocks a second automatic trip.
     */
    private var cuisinesShown = false

    init {
        showNavBar = false
        index = -1

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_filters,
            container,
            false
        )
        // The cuisines chosen so far, listed under the filters.
        binding.selectedCuisinesList = ArrayList()

        return binding.root
    }

    override fun inject() {}

    override fun getScreenName(): String {
        return "Filters"
    }


    override fun onStart() {
        super.onStart()
        // Events posted while the fragment is stopped are not delivered here, but a rebuilt view
        // reads the model again in onViewCreated.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()

        if (binding.selectedCuisinesList == null) return
        // The list is new for each view, so this cannot add duplicates. For example, with five
        // cuisines of which two are selected, it holds those two.
        binding.selectedCuisinesList?.addAll(model.cuisines.filter { it.isSelected }.toMutableList())
        binding.callback = this

        // This is the same list instance the binding holds, so updateCuisines can change it in
        // place and then only needs notifyDataSetChanged.
        this.adapter = CuisinesAdapter(mainActivity, binding.getSelectedCuisinesList()!!, 2)
        binding.recyclerViewCuisines.apply {
            layoutManager = LinearLayoutManager(mainActivity)
            adapter = this@FiltersFragment.adapter
        }


        // With no cuisine chosen yet the cuisines are listed to choose from once; coming back
        // shows the choice, if any, to apply or skip.
        if (binding.selectedCuisinesList!!.isEmpty() && !cuisinesShown && savedInstanceState == null) {
            cuisinesShown = true
            navController.navigate(R.id.cuisinesFragment, null, null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCuisines(event: EventManager.CuisineEvent) {
        // Cleared first because the whole selection is rebuilt from the model; the event's own
        // contents are not read.
        binding.selectedCuisinesList?.clear()
        binding.selectedCuisinesList?.addAll(model.cuisines.filter { it.isSelected }.toMutableList())
        adapter?.notifyDataSetChanged()
        binding.model = model
    }


    override fun clearViewCache() {
        cache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()

    }
}
