/*
 * Shows the user's saved addresses in a list and sends taps either to an address edit screen or to
 * choosing a billing address. onViewCreated reads the isBillingAddress argument, builds the
 * adapter over a list this fragment owns and wires two click handlers. refreshAddressList then
 * rebuilds that list from model.locations, and it runs again on every onResume so changes made on
 * other screens appear on return. In billing mode a tap on a row asks for confirmation, then saves
 * that address's code to preferences and pops back.
 */
package com.dravirel.module.presentation.address.address_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.list.ListAdapter
import app.home.blocks.ItemClickHandler
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentMyAddressesBinding
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.preference.PreferencesEnums
import com.ixvadex.barista.R
import app.dialogs.NokAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import preferences.AppPreferences

@AndroidEntryPoint
class MyAddressesFragment : AddressListBaseFragment(FragmentTypes.ADDRESS_LIST) {

    // region Declaration

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private lateinit var binding: FragmentMyAddressesBinding
    lateinit var addressListAdapter: ListAdapter
    private lateinit var navController: NavController
    /**
     * Backing list handed to the adapter. refreshAddressList changes it in place and then
     * notifies, so it must stay the same instance that was given to the adapter in onViewCreated.
     */
    private lateinit var addressListItems: ArrayList<IListItem>

    /**
     * Emptied both by clearViewCache and when the view is destroyed.
     */
    private val itemCache = mutableMapOf<Any, Any>()
    /**
     * Stays false unless the navigation arguments carry isBillingAddress set to true. It decides
     * how rows are tagged, and so which branch of the tap handlers applies.
     */
    private var isBillingAddress: Boolean = false

    // endregion

    // region Default methods

    init {
        showNavBar = false
        // With DEFAULT_INDEX at 0 this sets index to -1.
        index = DEFAULT_INDEX - 1
    }

    /**
     * Reads addressListItems, binding and addressListAdapter, which are first set in
     * onViewCreated, so calling it earlier throws on an uninitialized lateinit property. For
     * example, two saved locations give two rows and a visible add button, while zero give one
     * placeholder row and a hidden button.
     */
    fun refreshAddressList() {
        addressListItems.clear()

        val addressList = model.locations
        for (address in addressList) {
            val item = SearchResultItem(address)
            if (isBillingAddress) {
                item.actionLabel = "Edit"
                item.type = "BILLING_ADDRESS"
            }
            item.colorizeIcon = true
            addressListItems.add(item)
        }
        // An empty address list gets a single placeholder row built without an address and tagged
        // DRAVIREL, so tapping it goes through the DRAVIREL branch of the click handler.
        if (addressList.isEmpty()) {
            val item = SearchResultItem()
            item.label = getString(R.string.new_address)
            item.description = getString(R.string.add_first_address)
            item.icon = R.drawable.plus_icon
            item.type = "DRAVIREL"
            item.colorizeIcon = true
            addressListItems.add(item)
            binding.addNewAddress.visibility = View.GONE
        } else {
            binding.addNewAddress.visibility = View.VISIBLE
        }
        // The whole list was rebuilt, so a full data-set notification is sent rather than per-item
        // updates.
        addressListAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_addresses, container, false)
        val window = activity?.window
        // clear FLAG_SECURE
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds on each return to the screen so address changes made elsewhere, such as on the
        // edit screen, are shown.
        refreshAddressList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments bundle, isBillingAddress keeps its default of false.
        arguments?.let {
            isBillingAddress = it.getBoolean("isBillingAddress")
        }
        navController = Navigation.findNavController(view)
        addressListItems = ArrayList()

        binding.profileList.layoutManager = LinearLayoutManager(requireActivity())
        addressListAdapter = ListAdapter(requireActivity(), addressListItems, false, false)
        addressListAdapter.clickHandler = object : ItemClickHandler<Any>(addressListAdapter) {

            override fun onItemClick(`object`: Any?, index: Int?) {
                `object`?.let { item ->
                    val obj = (item as SearchResultItem).type
                    // Type strings are compared ignoring case. A DRAVIREL row first stores false
                    // for CONTINUE_FINISH; with no data attached it opens a dialog, otherwise it
                    // stores the row's address in Utilities.selectedAddress before navigating to
                    // the edit screen.
                    if (obj.equals("DRAVIREL", true)) {
                        AppPreferences.put(PreferencesEnums.CONTINUE_FINISH.key, false)
                        if (item.data == null) {
                            Utilities.showDialog(
                                requireActivity(),
                                false,
                                false,
                                false,
                                null,
                                false,
                            )
                        } else {
                            // The cast requires any DRAVIREL row that has data to hold an
                            // AddressObject; other data throws ClassCastException.
                            Utilities.selectedAddress = item.data as AddressObject
                            navController.navigate(
                                R.id.action_myAddressFragment_to_editDravirelFragment,
                                null,
                                null
                            )
                        }
                    } else if (obj.equals("BILLING_ADDRESS", true)) {
                        // On confirm, the chosen address code is saved under the BILLING_ADDRESS
                        // key and the screen pops back to the previous destination.
                        NokAlertDialog(requireActivity()).apply {
                            setTitle(getString(R.string.confirm_billing_address))
                            setConfirmText(requireActivity().getString(R.string.proceed))
                            onConfirmClick {
                                val address = item.data as AddressObject
                                AppPreferences.put(UserKeys.BILLING_ADDRESS.key, address.code)
                                navController.navigateUp()
                            }
                        }.show()
                    }
                }
            }
        }
        // Handles taps on a row's action label, the Edit label set in billing mode, by opening the
        // edit screen for that address; rows of other types are ignored here.
        addressListAdapter.actionListener = object : ItemClickHandler<Any>(addressListAdapter) {
            override fun onItemClick(`object`: Any?, index: Int?) {
                `object`?.let { item ->
                    val obj = (item as SearchResultItem).type
                    if (obj.equals("BILLING_ADDRESS", true)) {
                        val address = item.data
                        Utilities.selectedAddress = address as AddressObject
                        navController.navigate(
                            R.id.action_myAddressFragment_to_editDravirelFragment,
                            null,
                            null
                        )
                    }
                }
            }
        }
        binding.profileList.adapter = addressListAdapter
        // Pops back to the previous destination.
        binding.addNewAddress.setOnClickListener {
            navController.navigateUp()
        }
        // Fills the list once here; the first onResume that follows refreshes it again.
        refreshAddressList()
        // custom header in My Addresses screen
        val showCustomHeaderInMyAddresses =
            resources.getBoolean(R.bool.showCustomHeaderInMyAddressesScreen)
        // A resource flag picks the header: when it is set, the plain title layout is hidden and a
        // toolbar with a back action is shown instead.
        if (showCustomHeaderInMyAddresses) {
            binding.titleLayout.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setNavigationOnClickListener {
                navController.navigateUp()
            }
            // for arabic language
            if (model.defaultLocale.language == "ar") {
                // An auto-mirrored drawable is flipped only when the layout direction is
                // right-to-left, so the back arrow points the right way when the model's default
                // locale is Arabic.
                binding.toolbar.navigationIcon?.isAutoMirrored = true
            }
        }
    }

    // endregion

    // region Base class overrides

    override fun clearViewCache() {
        itemCache.clear()
    }

    override fun getScreenName(): String {
        return "Address List"
    }

    // endregion

    // region App lifecycle methods

    override fun onDestroyView() {
        super.onDestroyView()
        itemCache.clear()
    }

    // endregion

}
