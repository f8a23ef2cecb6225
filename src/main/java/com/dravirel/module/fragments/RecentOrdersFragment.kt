/*
 * Lists recent orders from the view model's LiveData and lets the user repeat one of them.
 * onViewCreated starts the load, observes the results and binds a RecentOrdersAdapter whose rows
 * report repeat requests to RepeatOrderListener. confirmRepeatOrder asks for confirmation when the
 * cart is in use and then calls repeatOrder2. repeatOrder2 checks the address, clears the cart,
 * resolves the order's store and only then posts the repeat event.
 */
package com.dravirel.module.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravirel.module.base.fragment.BaseFragment
import com.dravirel.module.base.fragment.FragmentTypes
import com.dravirel.module.components.AppRecyclerViewAdapter
import com.dravirel.module.databinding.FragmentRecentOrdersBinding
import com.dravirel.module.pojos.RecentOrdersDto
import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.recycler.AppViewHolder
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Alerts
import com.dravirel.module.views.listeners.ItemActionListener
import com.ixvadex.barista.R

class RecentOrdersFragment : BaseFragment(FragmentTypes.RECENT_ORDERS, true) {
    var items: MutableList<Any> = ArrayList()
    var service: ServiceObject? = null
    lateinit var binding: FragmentRecentOrdersBinding
    lateinit var adapter: RecentOrdersAdapter

    /**
     * Builds every row holder with onRepeatOrderListener, so that listener must be set before any
     * row is created.
     */
    class RecentOrdersAdapter(owner: LifecycleOwner, liveData: LiveData<List<RecentOrdersDto>>) :
            AppRecyclerViewAdapter<RecentOrdersDto>(owner, liveData) {

        lateinit var onRepeatOrderListener: ItemActionListener<RecentOrdersDto>

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder<RecentOrdersDto> {
            return RecentOrderViewHolder(parent, onRepeatOrderListener)
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recent_orders, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel().load(50)
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed,
        // even if the fragment itself lives on.
        viewModel().recentOrders.observe(viewLifecycleOwner, RecentOrdersObserver(this))


        // The adapter receives the fragment itself as its lifecycle owner, not viewLifecycleOwner.
        adapter = RecentOrdersAdapter(this, viewModel().recentOrders)
        // Set before the adapter is attached to the RecyclerView, so the lateinit listener exists
        // when the first row holders are created.
        adapter.onRepeatOrderListener = RepeatOrderListener(this)

        binding.recyclerView.apply {
            setLayoutManager(LinearLayoutManager(requireContext()))
            setAdapter(this@RecentOrdersFragment.adapter)
        }
    }

    fun confirmRepeatOrder(order: PurchaseOrderObject) {
        // When the cart is in use, the repeat runs only after the user accepts the clear-cart
        // warning; otherwise it runs at once.
        if (servicesModel.isCartUsed) {
            ViewRouter.getInstance().warnConfirm(mainActivity(), R.string.clear_cart_subtitle) {
                repeatOrder2(this, order)
            }
        } else {
            repeatOrder2(this, order)
        }
    }

    override val label: String
        get() = "recent orders"

    companion object {
        const val defaultIndex = 0

        fun repeatOrder2(fragment: RecentOrdersFragment, order: PurchaseOrderObject) {
            val address = fragment.servicesModel.currentAddress
            // A missing or invalid address opens the address popup and stops before the cart is
            // touched.
            if (address == null || !address.isValidAddress) {
                fragment.viewRouter.showAddressPopup(fragment.context, R.string.title_select_address, null, false, true)
                return
            }

            fragment.servicesModel.clearCart(true)

            var service: ServiceObject? = null
            // In single-store mode the order's own slug is ignored and the one configured store is
            // used.
            if (ServicesModel.instance().singleStore) {
                service = fragment.servicesModel.singleStoreService
            } else {
                // Lookup falls back in order: the serviceSlug as a name, then the serviceSlug as
                // an id, then the providerUid as a name.
                service = fragment.servicesModel.findProviderByName(order.serviceSlug)
                if (service == null) {
                    service = fragment.servicesModel.findProviderById(order.serviceSlug)
                    if (service == null) {
                        service = fragment.servicesModel.findProviderByName(order.providerUid)
                    }
                }
            }

            // If no store resolves, the user gets an alert and no repeat event is posted.
            if (service == null) {
                Alerts.showAlert(fragment.getString(R.string.service_not_found),
                        fragment.getString(R.string.service_not_found_description)
                )
                return
            }

            // The resolved service is not passed along; it only gates whether the event is sent.
            EventManager.getInstance().repeatOrder(order)
        }
    }
}
