/*
 * Shows the saved credit cards as a vertical list and lets the user delete a card or add one
 * through a payment gateway. The adapter is built over the items list, which refreshItems refills
 * from servicesModel on creation and on every resume. Tapping a card asks for confirmation and
 * then sends a delete request. The new-card row and the add button open the gateway chooser
 * instead.
 */
package com.dravirel.module.activities

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.core.callbacks.DeleteCardCallback
import app.common.core.network.ApiRequest
import app.common.core.ui.base.BaseActivity
import app.common.core.views.listeners.ItemClickListener
import app.common.core.views.lists.adapters.payment.PaymentMethodsAdapter
import app.common.core.widgets.dialogs.ConfirmDialog
import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.PaymentService
import com.ixvadex.barista.R
import com.ixvadex.barista.databinding.ActivityMyPaymentMethodsBinding

class MyPaymentMethodsActivity : BaseActivity() {

    /**
     * Assigned in onCreate before the first refreshItems call, which dereferences it with !! and
     * so must never run earlier.
     */
    var adapter: PaymentMethodsAdapter? = null
    lateinit var binding: ActivityMyPaymentMethodsBinding
    /**
     * Cleared and refilled in place by refreshItems rather than replaced, so the object given to
     * the adapter stays the one that changes.
     */
    val items = mutableListOf<IListItem>()

    companion object {
        val REQUEST_CODE = 0
    }

    override fun screenTitle(): String {
        return "Payment List"
    }

    /**
     * Clearing first means the screen ends up empty when cards are disabled or the card list is
     * null or empty. Each card becomes one row typed CARD and keyed by the card's uid.
     */
    private fun refreshItems() {
        items.clear()
        if (servicesModel.creditCardsEnabled) {
            if (servicesModel.creditCards != null && servicesModel.creditCards.size > 0) {
                for (cc in servicesModel.creditCards) {
                    val item = SearchResultItem()
                    item.label = cc.cardNumber
                    item.description = cc.expiryDateText
                    item.icon = R.drawable.creditcard_icon
                    item.type = "CARD"
                    item.uid = cc.uid
                    item.colorizeIcon = true
                    items.add(item)
                }
            }
        }
        adapter!!.notifyDataSetChanged()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_payment_methods)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // mutableListOf returns a java.util.ArrayList, so this cast succeeds and the adapter
        // receives the items object itself.
        adapter = PaymentMethodsAdapter(context, items as ArrayList<IListItem>?,false,false)
        adapter!!.setItemClickListener(object : ItemClickListener(adapter) {
            override fun onClick(clicked: Any, position: Int) {
                val item = clicked as SearchResultItem
                // Only rows typed CARD react to taps. A label equal to the new-card string,
                // ignoring case, opens the gateway chooser, and any other card goes to delete
                // confirmation.
                if ("CARD".equals(item.type, ignoreCase = true)) {
                    if (getString(R.string.new_card).equals(item.label, ignoreCase = true)) {
                        // The chosen name is looked up in paymentGatewayNames, and a name missing
                        // from that map passes null on.
                        PaymentService.creditCardDialog(this@MyPaymentMethodsActivity) { gatewayName: String ->
                            PaymentService.launchPaymentGateway(
                                this@MyPaymentMethodsActivity,
                                servicesModel.paymentGatewayNames[gatewayName]
                            )
                        }
                    } else {
                        val dialog = ConfirmDialog(this@MyPaymentMethodsActivity)
                        dialog.title(getString(R.string.title_delete_credit_card))
                        // This throws if the row has no label.
                        val msg = getString(R.string.are_you_sure_to_delete_card) + item.label!! + "?"
                        dialog.message(msg)
                        dialog.negative(getString(R.string.nevermind))
                        dialog.positive(getString(R.string.confirm_yes_delete_it))
                        // The request is sent only on confirm. Its path ends with the row's uid,
                        // and DeleteCardCallback receives the row and this activity.
                        dialog.onPositive {
                            val request = ApiRequest<ResponseBean>()
                            request.url("deleteCreditCard/" + item.uid)
                            getString(R.string.loading_text_deleting)
                            request.showProgress = true
                            request.callback = DeleteCardCallback(item, this@MyPaymentMethodsActivity)
                            request.responseType = ResponseBean::class.java
                            request.execute(1)
                        }
                        dialog.show()
                    }
                }
            }
        })
        binding.recyclerView.adapter = adapter
        refreshItems()
        // While hidden, the button's listener below can fire only once it is made visible.
        binding.addButton.visibility = View.GONE
        binding.addButton.setOnClickListener {
            PaymentService.creditCardDialog(this@MyPaymentMethodsActivity) { gatewayName: String ->
                PaymentService.launchPaymentGateway(
                    this@MyPaymentMethodsActivity,
                    servicesModel.paymentGatewayNames[gatewayName]
                )
            }
        }
    }

    /**
     * Cards changed while the screen was away show up on return. On first start, this repeats the
     * refresh from onCreate.
     */
    override fun onResume() {
        super.onResume()
        refreshItems()
    }
}
