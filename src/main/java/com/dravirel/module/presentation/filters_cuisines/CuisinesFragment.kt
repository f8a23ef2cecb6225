/*
 * Shows every cuisine in the shared model as a list the user can act on, and reports each adapter
 * action through EventManager. The layout is inflated by data binding in onCreateView.
 * onViewCreated then wires the binding callback, the adapter and its listener, so it must run
 * after onCreateView because binding is lateinit.
 */
package com.dravirel.module.presentation.filters_cuisines

import adapters.CuisinesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.base.fragment.MainFragment
import com.dravirel.module.databinding.FragmentCuisinesBinding
import com.dravirel.module.ui.model.EventManager
import com.ixvadex.barista.R

class CuisinesFragment : MainFragment(FragmentTypes.CUISINE) {
    lateinit var binding: FragmentCuisinesBinding
    lateinit var adapter: CuisinesAdapter

    private val cache: MutableMap<Any?, Any?> = LinkedHashMap()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
           inflater,
            R.layout.fragment_cuisines,
            container,
            false
        )


        return binding.root
    }

    override fun inject() {}

    override fun getScreenName(): String {
        return "Cuisines"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.callback=this
        binding.executePendingBindings()
        // The adapter is handed model.cuisines directly, and FiltersFragment later rebuilds its
        // selection from that same model list by isSelected.
        adapter = CuisinesAdapter(mainActivity, model.cuisines, 1)

        binding.recyclerViewCuisines.layoutManager = LinearLayoutManager(activity)
        binding.recyclerViewCuisines.adapter = adapter

        adapter.actionListener = object : CuisinesAdapter.ActionListener {
            override fun onAction() {
                // The listener carries no data, so whatever reacts to it must read model.cuisines
                // again.
                EventManager.getInstance().updateCuisines()
            }
        }

    }

    override fun clearViewCache() {
        cache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }
}
