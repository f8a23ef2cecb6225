/*
 * Shows the user's recent orders in a list and lets them repeat one. onViewCreated asks
 * sharedDataViewModel for recent orders and collects its status flow; on Idle it submits the
 * orders to RecentOrdersAdapter or shows the empty view. Repeating runs through
 * loadServicesForOrder, which in multi-store mode waits for ServicesStoreViewModel to report
 * Loaded. It then goes to confirmRepeatOrder, which asks before clearing a used cart. Last comes
 * repeatOrder2, which checks the address, clears the cart, resolves the provider and hands the
 * order to EventManager.
 */
package com.dravirel.module.presentation.order.recent

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.blocks.ClickListener
import com.dravirel.module.components.AppRecyclerViewAdapter
import com.dravirel.module.components.AppViewHolder
import com.dravirel.module.components.IDiffItem
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentRecentOrdersBinding
import com.dravirel.module.pojos.RecentOrdersDto
import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.presentation.services.store.ServicesStoreViewModel
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import app.orders.recent.RecentOrderClickListener
import app.orders.recent.RecentOrdersAction
import app.orders.recent.ViewState
import servicesstore.ServicesStoreAction
import servicesstore.ServicesStoreState
import java.text.Format
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class RecentOrdersFragment : RecentOrdersBaseFragment(FragmentTypes.RECENT_ORDERS) {
    /**
     * Emptied by clearViewCache, which onDestroyView calls, so entries last only for one view
     * instance.
     */
    private val cache: MutableMap<Any, Any> = mutableMapOf()
    @JvmField
    var service: ServiceObject? = null
    private lateinit var binding: FragmentRecentOrdersBinding
    /**
     * activityViewModels scopes this view model to the host activity, so its state is shared with
     * other fragments and outlives this fragment's view.
     */
    private val viewModel by activityViewModels<ServicesStoreViewModel>()
    private var orders: MutableList<PurchaseOrderObject> = arrayListOf()

    /**
     * Null until onViewCreated builds it; the safe call in the Idle branch skips submission while
     * it is null.
     */
    private var adapter: RecentOrdersAdapter? = null

    /**
     * Kept so the next loadServicesForOrder call can cancel the old collector before starting a
     * new one.
     */
    private var serviceStateJob: Job? = null

    init {
        showNavBar = false
        index = -1
    }


    /**
     * In multi-store mode the order is repeated only after the store view model emits Loaded; in
     * single-store mode it goes straight to the UI thread.
     */
    fun loadServicesForOrder(order: PurchaseOrderObject) {
        if (!model.singleStore) {
            // Throws NullPointerException if service was never set.
            viewModel.handleAction(ServicesStoreAction.LoadService(service!!))
            // Each call replaces the previous collector in the view scope. Every Loaded emission after this
            // call starts the order runnable.
            serviceStateJob?.cancel()
            serviceStateJob = viewModel.exposedState.onEach { state ->
                when (state) {
                    is ServicesStoreState.Loaded -> {
                        // The flow may emit off the main thread, so the dialog work is posted to
                        // the UI thread.
                        mainActivity.runOnUiThread { repeatIfAvailable(order) }
                    }

                    is ServicesStoreState.Message -> Utilities.showMessage(state.message)
                    is ServicesStoreState.Error -> showUiComponent(state.uiComponent)
                    else -> {}
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        } else {
            mainActivity.runOnUiThread { repeatIfAvailable(order) }
        }
    }

    /**
     * Runs asynchronously after loading, so the availability check keeps a late callback from
     * showing dialogs for a fragment that can no longer host them.
     */
    private fun repeatIfAvailable(order: PurchaseOrderObject) {
        if (!isFragmentUnavailable()) {
            Utilities.hideLoader()
            confirmRepeatOrder(order)
        }
    }

    fun repeatOrder2(order: PurchaseOrderObject) {
        val address = model.currentAddress
        // A missing or invalid address only blocks delivery orders; the method returns before the
        // cart is touched.
        if ((address == null || !address.isValidAddress()) && model.isDelivery) {
            viewRouter.showAddressPopup(requireActivity(), R.string.title_select_address, null, false)
            return
        }

        model.run {
            // The cart is cleared before the provider lookup, so a failed lookup still leaves the
            // cart empty.
            clearCart(true)
            val orderService = if (ServicesModel.instance().singleStore) {
                singleStoreService
            } else {
                // First non-null wins: name match on serviceSlug, then id match on serviceSlug,
                // then name match on providerUid. For example, a slug that matches no name but
                // matches an id uses the second result.
                findProviderByName(order.serviceSlug)
                    ?: findProviderById(order.serviceSlug)
                    ?: findProviderByName(order.providerUid)
            }
            if (orderService == null) {
                Utilities.showAlert(getString(R.string.service_not_found), getString(R.string.service_not_found_description))
                // run is inline, so this return leaves repeatOrder2 itself and skips the
                // EventManager call.
                return
            }
            EventManager.instance.repeatOrder(order)
        }
    }

    fun confirmRepeatOrder(order: PurchaseOrderObject) {
        // With a used cart, repeatOrder2 runs only if the user accepts the warning; declining does
        // nothing.
        if (model.isCartUsed) {
            ViewRouter.getInstance().warnConfirm(mainActivity, R.string.clear_cart_subtitle, yes = {
                repeatOrder2(order)
            })
        } else repeatOrder2(order)
    }


    override fun getScreenName() = "recent orders"

    override fun clearViewCache() {
        cache.clear()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recent_orders, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utilities.hideKeyboard(requireActivity())

        // Passes 50 to CallRecentOrders.
        sharedDataViewModel.loadRecentOrders(RecentOrdersAction.CallRecentOrders(50))

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        sharedDataViewModel.status.onEach { state ->
            when (state) {
                is ViewState.Idle -> {
                    val orders = sharedDataViewModel.recentOrdersState.value.recentOrders
                    // The list is shown only when services are loaded and orders exist; otherwise
                    // the empty view appears, even if orders are present but services are not
                    // loaded yet.
                    if (model.servicesLoaded() && !orders.isNullOrEmpty()) {
                        adapter?.submitList(orders)
                        if (binding.orderHistoryEmpty.isVisible) binding.orderHistoryEmpty.visibility = View.GONE
                    } else {
                        binding.orderHistoryEmpty.visibility = View.VISIBLE
                    }
                }

                is ViewState.Loading -> showProgressBar(state.progressBarState)
                is ViewState.Error -> showUiComponent(state.uiComponent, state.type)
                is ViewState.Empty -> {

                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        val data = MutableLiveData<List<RecentOrdersDto>>()
        // postValue sets the value later on the main thread; this seeds the adapter once, and
        // later changes arrive through submitList in the Idle branch.
        data.postValue(sharedDataViewModel.recentOrdersState.value.recentOrders)

        val adapter = RecentOrdersAdapter(requireActivity(), this, data)
        this.adapter = adapter
        // Must be assigned before setAdapter, because createViewHolder reads this lateinit field
        // and would throw if it were unset.
        adapter.onRepeatOrderListener = RecentOrderClickListener(this)
        binding.recyclerViewOrders.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerViewOrders.setAdapter(adapter)

        // A boolean resource switches between the title text and a toolbar header.
        if (resources.getBoolean(R.bool.showCustomHeaderRecentOrdersScreen)) {
            binding.apply {
                titleText.visibility = View.GONE
                // Defaults to false when there are no arguments or the key is absent.
                val showBackButton = arguments?.getBoolean("showBackBtn") ?: false
                toolbar.visibility = View.VISIBLE
                if (model.defaultLocale.language == "ar") {
                    // For Arabic the navigation icon is auto-mirrored so it points the right way
                    // in right-to-left layout.
                    toolbar.navigationIcon?.isAutoMirrored = true
                }
                if (showBackButton) {
                    toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
                } else {
                    // Removing the icon removes the navigation button entirely.
                    toolbar.navigationIcon = null
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        const val defaultIndex = 0
    }

    class RecentOrdersAdapter(
        private val activity: FragmentActivity,
        owner: LifecycleOwner,
        data: LiveData<List<RecentOrdersDto>>,
    ) : AppRecyclerViewAdapter<RecentOrdersDto>(owner, data) {
        class OrderViewHolder(
            private val activity: FragmentActivity,
            parent: ViewGroup,
            repeatOrderListener: ClickListener<RecentOrdersDto>,
        ) : AppViewHolder<RecentOrdersDto>(R.layout.item_recent_order, parent) {
            private val providerName: TextView = itemView.findViewById(R.id.providerNameTextView)
            private val totalAmount: TextView = itemView.findViewById(R.id.textViewTotalAmount)
            private val date: TextView = itemView.findViewById(R.id.textViewDate)
            private val statusIcon: ImageView = itemView.findViewById(R.id.orderStatusIcon)
            private val reorderButton: Button = itemView.findViewById(R.id.buttonReorder)
            private val orderTime: TextView = itemView.findViewById(R.id.textViewOrderTime)
            private val description: TextView = itemView.findViewById(R.id.textViewDescription)
            private val statusGroup: View = itemView.findViewById(R.id.statusGroup)
            private val sequenceNumber: TextView = itemView.findViewById(R.id.orderSequenceNumber)

            init {
                reorderButton.setOnClickListener {
                    // The position is read at click time; a null item from getItem is ignored.
                    adapter.getItem(bindingAdapterPosition)?.let { repeatOrderListener.click(it) }
                }
            }

            override fun bind(item: RecentOrdersDto) {
                val recentOder = item as RecentOrdersDto
                // Single-store mode labels each row by address, otherwise by merchant.
                providerName.text = if (servicesModel.singleStore) recentOder.addressName else recentOder.merchantName
                val formatter: Format =
                    Utilities.getCurrencyFormat(context, recentOder.currencyIso, recentOder.currencyHideDecimals, false)
                // A null total is formatted as 0.
                formatter.format(recentOder.total?.toFloat() ?: 0).apply {
                    totalAmount.text = this
                }
                date.text = recentOder.createdOnLabel
                // Active orders get the time icon; finished ones get the check icon.
                if (recentOder.isActive) {
                    statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.time))
                } else statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.check))
                // The status row is shown only when an ETA string is present.
                if (!recentOder.eta.isNullOrEmpty()) {
                    orderTime.text = recentOder.eta
                    statusGroup.visibility = View.VISIBLE
                } else statusGroup.visibility = View.GONE
                description.text = recentOder.description
                // Reorder is hidden for active orders and for orders with zero-price items.
                if (recentOder.isActive || recentOder.hasZeroPriceItems()) {
                    reorderButton.visibility = View.GONE
                } else {
                    reorderButton.visibility = View.VISIBLE
                }
                sequenceNumber.text = recentOder.sequence
            }

            override fun onItemClick(item: RecentOrdersDto) {
                val rec = item as RecentOrdersDto
                // Tapping a row opens the order details for its orderUid.
                ViewRouter.getInstance().openOrderDetails(activity, rec.orderUid)
            }

            companion object {
                private const val defaultValue = 0
            }
        }

        /**
         * Read by createViewHolder for every holder, so it has to be set before the list first
         * lays out.
         */
        lateinit var onRepeatOrderListener: ClickListener<RecentOrdersDto>

        override fun createViewHolder(parent: ViewGroup): AppViewHolder<RecentOrdersDto> {
            return OrderViewHolder(activity, parent, onRepeatOrderListener)
        }
    }

}
