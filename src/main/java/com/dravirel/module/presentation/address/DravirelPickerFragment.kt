/*
 * Lists the saved addresses and stores the tapped one on the shared model as the pickup or the
 * delivery address, then removes itself. onViewCreated reads the mode flag from the arguments.
 * That flag picks the title, and the anonymous click handler reads it again at tap time to choose
 * which model field to set. The list is filled from a copy of model.locations, so every row is an
 * AddressObject.
 */
package com.dravirel.module.presentation.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.blocks.ItemClickHandler
import app.list.ListAdapter
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentDravirelPickerBinding
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.ui.model.IListItem
import com.ixvadex.barista.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Picks the pickup address ("isPickup" argument) or the delivery address from the saved ones;
 * the button opens the new-address screen.
 */
@AndroidEntryPoint
class DravirelPickerFragment : AddressBaseFragment(FragmentTypes.ADDRESS_LIST) {
    @JvmField
    var isPickup = false
    private lateinit var binding: FragmentDravirelPickerBinding

    override fun getScreenName() = "Address picker"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDravirelPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or a missing key leaves the picker in delivery mode.
        isPickup = arguments?.getBoolean("isPickup") ?: false
        binding.setHandler(this)
        binding.titleLabel.setText(if (isPickup) R.string.select_pick_up_location else R.string.select_address)
        val adapter = ListAdapter(requireActivity(), ArrayList<IListItem>(model.locations))
        adapter.clickHandler = object : ItemClickHandler<Any?>(adapter) {
            override fun onItemClick(item: Any?, position: Int?) {
                // The cast holds because the list is built only from model.locations. The address
                // is stored before removeFromActivity runs.
                if (isPickup) model.pickupDravirel = item as AddressObject else model.deliveryDravirel = item as AddressObject
                removeFromActivity()
            }
        }
        binding.searchResultList.layoutManager = LinearLayoutManager(requireContext())
        binding.searchResultList.adapter = adapter
    }

    fun onAddNewAddressClick() {
        findNavController().navigate(R.id.createDravirelFragment)
    }
}
