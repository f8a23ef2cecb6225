/*
 * Shows the user's past orders in a vertical list, driven by the view model's UI-state flow. When
 * the view is created, it may swap the title label for a toolbar with a back action. It then keeps
 * a reference to the view model's data-state object, starts the load, and collects UI states for
 * as long as the view lives. Success builds a list adapter over that object's order list, Progress
 * and Error go to base-class helpers, and Idle does nothing.
 */
package com.dravirel.module.presentation.order.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.OrderHistoryAdapter
import com.dravirel.module.components.AppRecyclerViewAdapter
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.base.fragment.MainFragment
import com.dravirel.module.databinding.OrderHistoryFragmentBinding
import com.ixvadex.barista.R
import dagger.hilt.android.AndroidEntryPoint
import app.orders.state.OrderHistoryDataState
import state.OrderHistoryUiState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class OrderHistoryFragment : MainFragment(FragmentTypes.ORDER_HISTORY) {

    /**
     * Set at construction, so these values are in place before onCreateView or onViewCreated runs.
     */
    init {
        showNavBar = false
        index = -1
    }

    private lateinit var binding : OrderHistoryFragmentBinding
    private lateinit var viewModelState: OrderHistoryDataState

    private val viewModel: OrderHistoryViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attaching because the fragment manager adds the returned root to the
        // container itself.
        binding = OrderHistoryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before touching the binding or view model when the base class reports the
        // fragment unavailable, so no load starts in that case.
        if (isFragmentUnavailable()) return

        // A resource flag chooses between the plain title label and a toolbar header with back
        // navigation.
        if (resources.getBoolean(R.bool.showCustomHeaderInOrderHistoryScreen)) {
            binding.titleLabel.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE

            binding.toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }

            // Mirror the navigation arrow for right-to-left Arabic layouts
            if (model.defaultLocale.language == "ar") {
                binding.toolbar.navigationIcon?.isAutoMirrored = true
            }
        }

        // Read only once, before loading starts. This works because the view model writes the
        // loaded list into this same object rather than publishing a new one, so when Success
        // arrives this reference holds the list.
        viewModelState = viewModel.historyStateFlow.value

        // Each call starts a new collection in the view model's scope, so every view creation,
        // such as returning from the back stack, triggers another load.
        viewModel.loadOrderHistory()


        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed.
        // Because a StateFlow replays its latest value, a recreated view immediately receives the
        // current state, for example Success.
        viewModel.uiStateFlow.onEach {
            when (it) {
                is OrderHistoryUiState.Success -> {
                    // A new adapter is built on every Success, with the current list wrapped in a
                    // fresh MutableLiveData.
                    val adapter = OrderHistoryAdapter(
                        activity = this@OrderHistoryFragment.requireActivity(), callback = this@OrderHistoryFragment,
                        orderHistoryList = MutableLiveData(viewModelState.listPurchaseOrderObject)
                    )
                    val list = binding.list
                    // The layout is fixed to VERTICAL, so only the LinearLayoutManager branch
                    // runs.
                    val layout = AppRecyclerViewAdapter.Layout.VERTICAL
                    list.adapter = adapter
                    when (layout) {
                        AppRecyclerViewAdapter.Layout.HORIZONTAL -> TODO()
                        AppRecyclerViewAdapter.Layout.VERTICAL -> {
                            list.layoutManager = LinearLayoutManager(list.context)
                        }
                        AppRecyclerViewAdapter.Layout.GRID -> TODO()
                    }
                }
                is OrderHistoryUiState.Progress ->{
                    showProgressBar(progressBarState = it.progressBarState)

                }
                is OrderHistoryUiState.Error ->{
                    showUiComponent(it.uiComponent, it.errorType)

                }
                is OrderHistoryUiState.Idle ->{

                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)




    }

    override fun inject() {}

    /**
     * Returns the label this screen reports to the base class.
     */
    override fun getScreenName(): String {
        return "Order History"
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
