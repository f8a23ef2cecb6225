/*
 * Shows the saved addresses as a list inside a sheet. onCreateView inflates the binding, and
 * onViewCreated then resolves the nav controller, binds the shared model and this sheet as the
 * layout's callback, and fills the list. Taps go to an AddressSheetAdapter that holds both the
 * sheet and the list adapter. The companion accessor gives Java code the nav controller, which has
 * a value only after onViewCreated has run.
 */
package com.dravirel.module.presentation.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.SectionedListAdapter
import com.dravirel.module.databinding.SheetAddressLayoutBinding
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.ixvadex.barista.R
import dagger.hilt.android.AndroidEntryPoint
import presentation.address.sheet.AddressSheetAdapter
import presentation.address.sheet.BaseAddressSheetFragment

/**
 * The saved addresses as a sheet: a tap hands the address back under the ADDRESS_SHEET result
 * (AddressSheetAdapter); the button opens the new-address screen.
 */
@AndroidEntryPoint
class AddressSheet : BaseAddressSheetFragment() {
    /**
     * This is set in onViewCreated, so reading it earlier, through onAction or getNavController,
     * throws because it is lateinit.
     */
    lateinit var navController: NavController
    private lateinit var binding: SheetAddressLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SheetAddressLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        binding.model = ServicesModel.instance()
        binding.callback = this
        binding.titleText.setText(R.string.select_address)
        // The adapter gets a new list copied from locations at this moment, not the model's own
        // list.
        val adapter = SectionedListAdapter(requireActivity(), ArrayList<IListItem>(ServicesModel.instance().locations), R.layout.list_popup_item)
        adapter.clickHandler = AddressSheetAdapter(this, adapter)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
    }

    fun onAction() {
        navController.navigate(R.id.createDravirelFragment)
    }

    companion object {
        @JvmStatic
        fun getNavController(sheet: AddressSheet) = sheet.navController
    }
}
