/*
 * Shows the saved credit cards from the shared model as a list, lets the user delete a card after
 * a confirmation dialog, and can open the payment gateway picker to add a new card. The fragment
 * and its ListAdapter share one items list; refreshPaymentMethods rebuilds that list in place,
 * toggles the empty message, and notifies the adapter. The binding is created in onCreateView and
 * the adapter in onViewCreated, and both must exist before a refresh does its full work. A
 * confirmed delete posts to the server, updates the model, clears the REST cache, and leaves the
 * screen if no cards remain.
 */
package com.dravirel.module.activities

import app.list.ListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravirel.module.api.Rest
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentMyPaymentMethodsBinding
import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.pojos.toCreditCardLabel
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.PaymentService
import com.ixvadex.barista.R
import app.dialogs.NokAlertDialog
import app.home.blocks.ItemClickHandler
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyPaymentMethodsFragment : HiltFragment(FragmentTypes.PAYMENT_METHODS) {

    /**
     * The adapter is given this same instance, so it is cleared and refilled rather than
     * reassigned; a new list would leave the adapter showing stale rows.
     */
    private val items = ArrayList<IListItem>()
    private lateinit var binding: FragmentMyPaymentMethodsBinding
    /**
     * Stays null until onViewCreated, so the safe-call notify in refreshPaymentMethods does
     * nothing before then.
     */
    private var adapter: ListAdapter? = null

    init {
        showNavBar = false
        index = -1
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }


    /*
     * This method will update the adapter data set to make the list updated
     * */
    fun refreshPaymentMethods()  {
        // Rebuilding from scratch on every call drops deleted cards and keeps rows from being
        // added twice.
        items.clear()
        // If cards are disabled or the model has none, items stays empty and the not-found message
        // is shown instead.
        if (model.creditCardsEnabled) {
            model.creditCards?.let {
                for (item in it) {
                    items.add(
                        SearchResultItem().apply {

                            label = item.cardNumber.toCreditCardLabel(context)
                            description = item.expiryDateText
                            icon = R.drawable.creditcard_icon
                            // The click handler only reacts to items whose type matches this
                            // value, ignoring case, so both places must change together.
                            type = "CARD"
                            uid = item.uid
                            colorizeIcon = true
                        }
                    )
                }
            }
        }
        if (items.isEmpty()) {
            binding.paymentMethodsList.visibility = View.GONE
            binding.paymentMethodNotFoundMessage.visibility = View.VISIBLE
        } else {
            binding.paymentMethodsList.visibility = View.VISIBLE
            binding.paymentMethodNotFoundMessage.visibility = View.GONE
        }
        adapter?.notifyDataSetChanged()
    }

    override fun getScreenName() = "Payment List"


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_payment_methods, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the list each time the screen returns, so it matches whatever the model holds
        // at that point.
        refreshPaymentMethods()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.paymentMethodsList.layoutManager =
            LinearLayoutManager(requireActivity())

        adapter = ListAdapter(
            requireActivity(),
            items, false, false
        )
        adapter!!.clickHandler = object : ItemClickHandler<SearchResultItem>(adapter!!) {
            override fun onItemClick(item: SearchResultItem?, position: Int?) {
                if ("CARD".equals(item!!.type, ignoreCase = true)) {
                    // An item whose label equals the new_card string opens the gateway picker, and
                    // any other card asks for deletion. The rows built here take their labels from
                    // card numbers.
                    if (getString(R.string.new_card).equals(item.label, ignoreCase = true)) {
                        // The card argument is passed as null, so the gateway is opened only by
                        // name.
                        val paymentGatewayCallback: (String) -> Unit = { gatewayName ->
                            PaymentService.launchPaymentGateway(requireActivity(), null, gatewayName)
                        }
                        PaymentService.creditCardDialog(requireActivity(),paymentGatewayCallback)
                    } else {
                        val dlg = NokAlertDialog(requireActivity())
                        dlg.setTitle(getString(R.string.title_delete_credit_card))
                        dlg.setMessage(
                            getString(R.string.are_you_sure_to_delete_card) + " " + item.label!! + "?"
                        )
                        dlg.setCancelText(getString(R.string.nevermind))
                        dlg.setConfirmText(getString(R.string.confirm_yes_delete_it))
                        // The delete request is sent only when the user confirms; cancelling just
                        // closes the dialog.
                        dlg.onConfirmClick {
                            Rest
                                .request()
                                .uri("deleteCreditCard/" + item.uid)
                                .showLoader(getString(R.string.loading_text_deleting))
                                .response(ResponseBean::class.java) { result ->
                                    Rest.checkResponse(result) { _: ResponseBean ->
                                        model.removeCreditCard(item.uid ?: "")
                                        // Clears cached REST responses, so responses cached before
                                        // the deletion are not served again.
                                        Rest.cacheManager().clear()
                                        // When no cards remain, the screen is left. The refresh
                                        // below still runs afterwards.
                                        if (model.creditCards == null || model.creditCards!!.isEmpty()) {
                                            requireActivity().onBackPressed()
                                        }
                                        refreshPaymentMethods()
                                    }
                                }
                                .post()
                        }
                        dlg.show()
                    }
                }
            }
        }
        binding.paymentMethodsList.adapter = adapter
        refreshPaymentMethods()
        // The add button is hidden here, so its listener only fires if something else makes it
        // visible.
        binding.addCreditCard.visibility = View.GONE
        binding.addCreditCard.setOnClickListener {
            val paymentGatewayCallback: (String) -> Unit = { gatewayName ->
                PaymentService.launchPaymentGateway(requireActivity(), null, gatewayName)
            }
            PaymentService.creditCardDialog(requireActivity(),paymentGatewayCallback)
        }

        // A boolean resource chooses between the toolbar with a back button and the plain title
        // text.
        if (resources.getBoolean(R.bool.showCustomHeaderInPaymentMethodScreen)) {
            binding.titleText.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            // For Arabic, the navigation icon is auto-mirrored so the back arrow points the
            // correct way in right-to-left layouts.
            if (model.defaultLocale.language == "ar") {
                binding.toolbar.navigationIcon?.isAutoMirrored = true
            }
        }

    }
}
